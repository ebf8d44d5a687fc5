package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.example.common.base.ui.BaseUI

/** A fragment on the binding named by its type argument; calls the init hooks once its view exists. */
abstract class BaseVbFragment<VB : ViewBinding> : BaseFragment() {

    protected lateinit var mViewBinding: VB
    protected val binding: VB get() = mViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = inflateBinding(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initViews(view)
        initObservers(view)
    }

    protected open fun initView(contentView: View) {}
    protected open fun initViews(view: View) {}
    protected open fun initObservers(view: View) {}

    fun getBaseUI(): BaseUI? = activity as? BaseUI
    fun baseUi(): BaseUI? = getBaseUI()

    /** Shows [fragment] in the container [containerId] of this fragment's view. */
    fun addChildFragment(fragment: Fragment, containerId: Int) {
        childFragmentManager.beginTransaction().add(containerId, fragment).commit()
    }
}
