package app.cylatix.syveza.base

import android.view.View
import androidx.viewbinding.ViewBinding
import base.inflateBinding
import com.example.common.base.ui.BaseUI

/** A screen on the binding named by its type argument, drawn under a transparent status bar unless [isTransparentStatusBar] says no. */
abstract class TransparentStatusBar2UI<VB : ViewBinding> : BaseUI() {

    lateinit var mViewBinding: VB
    protected val binding: VB get() = mViewBinding

    override fun createContentView(): View? {
        if (isTransparentStatusBar()) setStatusBarTransparent(true)
        mViewBinding = inflateBinding(layoutInflater, null, false)
        return mViewBinding.root
    }

    protected open fun isTransparentStatusBar(): Boolean = true
}
