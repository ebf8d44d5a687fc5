/*
 * Activity that shows the user's own families above a paged list of recommended families, both in
 * one RecyclerView through a ConcatAdapter. Resume and pull-to-refresh call loadPage, which pushes
 * the paging offset into FamilyVM and asks it to fetch. Results come back through LiveData
 * observers registered in initObservers. The shared offset field decides the flag passed to each
 * adapter's setData, so it has to be set before results arrive. The application's push and sound
 * flags are off from initView until onDestroy.
 */
package app.cylatix.syveza.chatroom

import base.BaseBindingAdapter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.chatroom.adapter.FamilyListAdapter
import app.cylatix.syveza.chatroom.entity.FamilyListEntity
import app.cylatix.syveza.chatroom.vm.FamilyVM
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.sugar.R
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.syveza.app.mvp.application.MyApplication
import app.cylatix.binding.FamilyListBinding
import app.cylatix.binding.ItemFamilyListBinding
import util.SpaceItemDecoration
import ext.clickFilter

class FamilyListUI : TransparentStatusBar2UI<FamilyListBinding>() {
    private lateinit var concatAdapter: ConcatAdapter
    /**
     * Section header for the mine list, inflated in initView and attached only while that list has
     * items.
     */
    private var mineHeaderView: View? = null
    private var recommendHeaderView: View? = null
    private lateinit var mineListAdapter: FamilyListAdapter
    private lateinit var recommendListAdapter: FamilyListAdapter
    // Paging offset of the recommended list; 0 means a fresh load
    private var offset = 0
    private val vm: FamilyVM by viewModels()

    /**
     * Sets offset before fetching so the observers see the same value when the response arrives.
     */
    fun loadPage(refresh: Boolean = true) {
        // A load-more call with 20 recommended items shown gives offset 20; with no data yet it
        // falls back to 0.
        offset = if (refresh) 0 else recommendListAdapter.data?.size ?: 0
        vm.setOffset(offset)
        vm.fetchList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the push and sound flags that initView turned off.
        MyApplication.getInstance().pushEnabled = true
        MyApplication.getInstance().soundEnabled = true
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from offset 0, so both lists get a fresh first page.
        loadPage()
    }

    override fun initObservers() {
        super.initObservers()
        observeLoading(vm)
        observeError(vm)
        // Only a successful join shows a toast; other results are left to observeError or ignored.
        vm.actionResult().observe(this) {
            if (it.isSuccess()) {
                ToastUtils.showShort(getString(R.string.ade))
            }
        }
        vm.recommendListResult().observe(this) {
            // Both calls are made because the same result answers a refresh or a load-more.
            mViewBinding.srl.finishRefresh()
            mViewBinding.srl.finishLoadMore()
            // A failed response becomes a null list rather than keeping old items.
            val response = if (it.isSuccess()) {
                it.data?.list?.toMutableList()
            }else{
                null
            }
            // The flag is true only after a refresh, where offset is 0.
            recommendListAdapter.setData(response, offset == 0)
        }
        vm.mineListResult().observe(this) {
            if (it.isSuccess()) {
                // Five returned families give size 5: header shown, create-family entry hidden. An
                // empty or missing list gives 0 and the reverse.
                val size = it.data?.list?.toMutableList()?.size ?: 0
                if (size>0){
                    mineListAdapter.setHeaderView(mineHeaderView)
                    mViewBinding.flCreateFamily.visibility = View.GONE
                }else{
                    mineListAdapter.setHeaderView(null)
                    mViewBinding.flCreateFamily.visibility = View.VISIBLE
                }
                val response = it.data?.list?.toMutableList()
                // This flag also reads the recommended list's offset, since both lists share it.
                mineListAdapter.setData(response, offset == 0)
            }else{
                mineListAdapter.setHeaderView(null)
                // On failure both the header and the create-family entry are hidden.
                mViewBinding.flCreateFamily.visibility = View.GONE
                mineListAdapter.setData(null, offset == 0)
            }
        }
    }

    override fun initView() {
        super.initView()
        MyApplication.getInstance().pushEnabled = false
        MyApplication.getInstance().soundEnabled = false
        setTitle(R.string.ad4)
        mViewBinding.ivCreateFamily.clickFilter({
            ActivityRouteUtils.toCreateFamily(this)
        })
        mViewBinding.btnTitleBack.setOnClickListener {
            finish()
        }
        // Both headers reuse one layout and differ only in their title text and margins.
        mineHeaderView = layoutInflater.inflate(R.layout.b6, null, false)
        mineHeaderView?.findViewById<TextView>(R.id.aif)?.text=getString(R.string.adm)
        mineHeaderView?.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        recommendHeaderView = layoutInflater.inflate(R.layout.b6, null, false)
        recommendHeaderView?.findViewById<TextView>(R.id.aif)?.text=getString(R.string.adn)
        recommendHeaderView?.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            bottomMargin = SizeUtils.dp2px(5f)
            topMargin = SizeUtils.dp2px(10f)
        }
        // The cast is needed because setHeaderView's return type is not FamilyListAdapter.
        recommendListAdapter = FamilyListAdapter().setEmptyView(
            LayoutInflater.from(this).inflate(R.layout.tk, null)
        ).setHeaderView(recommendHeaderView) as FamilyListAdapter
        mineListAdapter = FamilyListAdapter()
        // Mine list comes first, so its items always sit above the recommended header.
        concatAdapter = ConcatAdapter(mineListAdapter, recommendListAdapter)
        mViewBinding.rvFamily.adapter = concatAdapter
        mViewBinding.rvFamily.addItemDecoration(SpaceItemDecoration().setSpace(10f))
        mViewBinding.rvFamily.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recommendListAdapter.setOnItemBindListener(object :
            BaseBindingAdapter.OnItemBindListener<ItemFamilyListBinding, FamilyListEntity> {
            override fun onItemClick(
                view: View,
                data: FamilyListEntity,
                position: Int,
                binding: ItemFamilyListBinding
            ) {
                // Tapping the join button joins; a tap anywhere else opens the family's detail.
                when (view) {
                    binding.tvJoin -> {
                        vm.joinFamily(data.id)
                    }

                    else -> {
                        ActivityRouteUtils.toFamilyDetail(this@FamilyListUI, data.id)
                    }
                }
            }
        })
        mineListAdapter.setOnItemBindListener(object :
            BaseBindingAdapter.OnItemBindListener<ItemFamilyListBinding, FamilyListEntity> {
            override fun onItemClick(
                view: View,
                data: FamilyListEntity,
                position: Int,
                binding: ItemFamilyListBinding
            ) {
                // Own families have no join action, so every tap opens the detail.
                ActivityRouteUtils.toFamilyDetail(this@FamilyListUI, data.id)
            }
        })
        mViewBinding.srl.setOnRefreshListener {
            loadPage()
        }
        mViewBinding.srl.setOnLoadMoreListener {
            // Offset becomes the count of recommended items already shown, the same value
            // loadPage(false) would compute.
            offset = recommendListAdapter.data?.size ?: 0
            vm.setOffset(offset)
        }
    }

}
