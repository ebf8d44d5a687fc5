/*
 * Shows one kind of interaction notification in a refreshable, paged list, and lets each row open
 * a profile, a chat or a post, or toggle a translation of its text. The argument-supplied
 * messageType is matched against two string resources, which pick request type 1 or 3 for
 * presenter.requestMessages. lastUpdatedAt is the paging cursor shared by refresh, load-more and
 * the result handler: empty means a first page that replaces the list, and anything else appends.
 * Translation requests go through the presenter, and each row's translateStatus flag marks a
 * request in flight until onTranslateResult clears it.
 */
package com.syveza.app.mvp.ui.fragment

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.sugar.R
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syveza.app.mvp.bean.NotificationBean
import com.syveza.app.mvp.bean.TranslateBean
import com.syveza.app.mvp.presenter.InteractiveMessagePresenter
import com.syveza.app.mvp.ui.adapter.IteractionIteraAdapter
import com.google.gson.Gson
import k5.MessageView
import s5.NetworkUtils
import s5.NotificationItemType
import base.BaseMvpFragment
import utils.JsonUtils
import util.ResourceUtil
import util.StringUtils
import app.cylatix.binding.CommRecommendBinding

/**
 * A fragment bound to InteractiveMessagePresenter; list results arrive through handleResult and
 * translations through onTranslateResult.
 */
class ToastUtils2 : BaseMvpFragment<InteractiveMessagePresenter>(), MessageView {
    lateinit var binding: CommRecommendBinding
    /**
     * Only values equal to the a5h or a5i string resources cause any request; any other value
     * leaves the list unloaded.
     */
    var messageType: String = ""
    /**
     * Only 0 and 1 lead to a request in loadInitialData.
     */
    var selectPage: Int = 0
    val adapter = IteractionIteraAdapter()
    /**
     * The updatedAt of the last loaded item, as text; it is reset to "" on refresh so
     * onMessagesLoaded knows whether to replace or append.
     */
    var lastUpdatedAt: String = ""
    override fun onRequestFail(info: String) {}
    /**
     * Set by whichever of loadInitialData or setUserVisibleHint requests first, so the other does
     * not request again.
     */
    var loaded = false
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && view != null && isAdded && !loaded) { // View加载完成后才请求服务器
            loaded = true
            // loaded is already true here, so a type matching neither resource is never retried.
            when (messageType) {
                ResourceUtil.getString(context,R.string.a5h) -> {
                    presenter.requestMessages(1, lastUpdatedAt)
                }
                ResourceUtil.getString(context,R.string.a5i) -> {
                    presenter.requestMessages(3, lastUpdatedAt)
                }
            }
        }

    }
    override fun createView(): View {
        // 初始化视图，返回视图视图
        binding = CommRecommendBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Requests at once only when this instance's page and type agree: page 0 with a5h, or page 1
     * with a5i. Other tabs wait for setUserVisibleHint.
     */
    override fun loadInitialData() {
        adapter.setEmptyView(R.layout.tm)
        when (selectPage) {
            0 -> {
                if (messageType == ResourceUtil.getString(context, R.string.a5h)) {
                    loaded = true
                    presenter.requestMessages(1, lastUpdatedAt)
                }
            }
            1 -> {
                if (messageType == ResourceUtil.getString(context, R.string.a5i)) {
                    loaded = true
                    presenter.requestMessages(3, lastUpdatedAt)
                }
            }
        }
    }

    /**
     * Both reads use !!, so this throws when no arguments bundle was supplied or the type string
     * is missing.
     */
    override fun readArguments(savedInstanceState: View) {
        // 读取传递进来的参数
        messageType = arguments?.getString("type_interactive_message")!!
        selectPage = arguments?.getInt("selectPage", 0)!!
    }

    override fun createPresenter(): InteractiveMessagePresenter {
        // 创建管理器
        return InteractiveMessagePresenter(this)
    }

    /**
     * Forwards every list response, successful or not, to onMessagesLoaded.
     */
    override fun handleResult(status: Boolean, response: String) {
        onMessagesLoaded(status, response)
    }
    override fun initViews(savedInstanceState: View) {

        val linearLayoutManager = LinearLayoutManager(activity)
        binding.rvCommRecom.layoutManager = linearLayoutManager
        binding.rvCommRecom.adapter = adapter
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            when (adapter.data[i].itemType) {
                NotificationItemType.TYPE_LIKE->{

                }
                NotificationItemType.TYPE_COMMENT->{

                }
                NotificationItemType.TYPE_FOLLOW->{

                }
                NotificationItemType.TYPE_OTHER->{

                }
            }
        }
        // Dispatches on the id of the tapped child view inside a row.
        adapter.setOnItemChildClickListener { adapter1, view, position ->
            when{
                view.id==R.id.hn->{
                    // A missing or empty users list stops here; the first user is the one opened.
                    if (adapter.data[position].getUsers().isNullOrEmpty()){
                        return@setOnItemChildClickListener
                    }
                    ActivityRouteUtils.openUserProfile(requireContext(),
                        adapter.data[position].getUsers()?.get(0)?.id.toString()
                    )
                }
                view.id==R.id.a5i->{
                    if (adapter.data[position].getUsers().isNullOrEmpty()){
                        return@setOnItemChildClickListener
                    }

                    // The chat target is the first user's imUsername when it is non-empty;
                    // otherwise it is built from the id, e.g. id 42 gives "eve42".
                    val imUsername=if (StringUtils.isNotEmpty(adapter.data[position].getUsers()?.get(0)?.imUsername)){
                        adapter.data[position].getUsers()?.get(0)?.imUsername
                    }else{
                        "eve"+adapter.data[position].getUsers()?.get(0)?.id
                    }
                    ActivityRouteUtils.openChat(requireContext(),imUsername)
                }
                // Three cases: translation hidden and none cached, which starts a request unless
                // one is pending; translation hidden but cached, which shows it without a request;
                // and translation shown, which restores the original content.
                view.id==R.id.ais->{
                    val info = adapter.data[position]
                    val tvContent = adapter.getViewByPosition(position, R.id.ais) as TextView
                    val tvTranslateResult = adapter.getViewByPosition(position, R.id.afz) as TextView
                    if (!info.isShowTranslate) {
                        if (info.postContent.isNullOrEmpty()) {
                            // translateStatus blocks repeat taps from sending duplicate requests
                            // while one is pending.
                            if (!info.translateStatus) {
                                tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    requireContext().getDrawable(R.drawable.da), null, null, null
                                )
                                tvContent.text = getString(R.string.u_)
                                tvContent.setTextColor(Color.parseColor("#999999"))
                                info.translateStatus = true
                                presenter.translate(info.content, position)
                            }
                        } else {
                            tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(requireContext().getDrawable(R.mipmap.ie), null, null, null)
                            tvContent.setTextColor(Color.parseColor("#D29BFC"))
                            tvContent.text = getString(R.string.u9)
                            info.isShowTranslate = true
                            tvTranslateResult.setText(info.postContent)

                        }
                    } else { //还原翻译
                        tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(requireContext().getDrawable(R.mipmap.ie), null, null, null)
                        tvContent.setTextColor(Color.parseColor("#D29BFC"))
                        tvContent.text = getString(R.string.u8)
                        info.isShowTranslate = false
                        tvTranslateResult.text = info.content
                    }
                }
                view.id==R.id.afw->{
                    val info = adapter.data[position]
                    ActivityRouteUtils.openPostDetail(requireActivity(),info.relId)
                }
            }
        }
        // Uses the last row's updatedAt as the cursor. Because lastUpdatedAt is set before the
        // request, the result is appended rather than treated as a refresh.
        val loadMoreListener = OnLoadMoreListener {
             if (adapter.data.size!=0){
                 lastUpdatedAt=adapter.data[adapter.data.size-1].updatedAt.toString()
                 when (messageType){
                     ResourceUtil.getString(context,R.string.a5h)->{
                         presenter.requestMessages(1, lastUpdatedAt)
                     }
                     ResourceUtil.getString(context,R.string.a5i)->{
                         presenter.requestMessages(3, lastUpdatedAt)
                     }
                 }
             }else{
                 // With no rows there is no cursor, so paging is ended instead of requested.
                 adapter.loadMoreEnd(true)
             }
        }
        adapter.setOnLoadMoreListener(loadMoreListener,binding.rvCommRecom)

        binding.srlCommRecom.setOnRefreshListener {
            // An empty cursor makes the request fetch the first page and makes onMessagesLoaded
            // replace the list.
            lastUpdatedAt = ""
            when (messageType) {
                ResourceUtil.getString(context, R.string.a5h) -> {
                    presenter.requestMessages(1, lastUpdatedAt)
                }
                ResourceUtil.getString(context, R.string.a5i) -> {
                    presenter.requestMessages(3, lastUpdatedAt)
                }
            }
        }
    }
    /**
     * Chooses between refresh and page handling by whether lastUpdatedAt is empty, so the cursor
     * must not change between the request and this call.
     */
    fun onMessagesLoaded(isLoadSuccess: Boolean, response: String) {
        if (isLoadSuccess) {
            val notificationBean = JsonUtils.fromJson(response, NotificationBean::class.java)
            if (lastUpdatedAt == "") { //刷新
                binding.srlCommRecom.finishRefresh(true)
                adapter.setNewData(notificationBean.data?.list)
                // A refresh returning no rows swaps the initial tm empty view for tk.
                if (adapter.data.size == 0) {
                    adapter.setEmptyView(R.layout.tk)
                }

            } else {
                notificationBean.data?.list?.let { adapter.addData(it) }
            }
            // A null data or hasMore counts as no more pages, so load-more is ended.
            if (notificationBean.data?.hasMore==true){
                adapter.loadMoreComplete()
            }else{
                adapter.loadMoreEnd(true)
            }
        } else {
            if (lastUpdatedAt == "") { //刷新
                binding.srlCommRecom.finishRefresh(false)
            } else {
                adapter.loadMoreFail()
            }
            // With no rows, the empty view is tl when the network is unavailable and tk otherwise.
            if (adapter.data.size == 0) {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    adapter.setEmptyView(R.layout.tl)
                } else {
                    adapter.setEmptyView(R.layout.tk)
                }
            }
        }
    }

    override fun onTranslateResult(status: Boolean, response: String, position: Int) {
        // Drops results for rows that no longer exist or whose request is no longer pending, which
        // also ignores a duplicate reply for the same row.
        if (position !in adapter.data.indices || !adapter.data[position].translateStatus) return
        val holder = binding.rvCommRecom.findViewHolderForLayoutPosition(position)
        val info = adapter.data[position]
        // The flag is cleared even when the row is off screen; the result is then not stored, and
        // a later tap sends a new request.
        info.translateStatus = false
        if (holder is BaseViewHolder) {
            val tvContent = holder.getView<TextView>(R.id.ais)
            val tvTranslateResult = holder.getView<TextView>(R.id.afz)
            tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(
                requireContext().getDrawable(R.mipmap.ie), null, null, null
            )
            tvContent.setTextColor(Color.parseColor("#D29BFC"))
            if (status) {

                val translateResp = Gson().fromJson(response, TranslateBean::class.java)
                val resText = translateResp?.data?.text

                // Caching the text here lets later taps toggle the translation without another
                // request.
                info.postContent = resText
                info.isShowTranslate = true
                tvContent.text =getString(R.string.u9)
                tvTranslateResult.text = info.postContent

            } else {
                // On failure the label returns to its untranslated state, and the cleared flag
                // allows another attempt.
                tvContent.text = getString(R.string.u8)
            }
        }
    }

    override fun onTranslateError(status: Boolean, position: Int, msg: String) {

    }

}
