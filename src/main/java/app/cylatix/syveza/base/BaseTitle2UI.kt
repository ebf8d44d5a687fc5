/*
 * Puts a title bar above a screen's binding content and keeps the bar's text in step with the
 * activity title.
 */
package app.cylatix.syveza.base

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.cylatix.binding.TitleBarBinding2

/** A screen with a title bar (back button and the activity's title) above the binding named by its type argument. */
abstract class BaseTitle2UI<VB : ViewBinding> : TransparentStatusBar2UI<VB>() {

    private lateinit var titleBar: TitleBarBinding2

    /**
     * Stacks the title bar above the content in a vertical LinearLayout; the content gets height 0
     * and weight 1, so it fills whatever height the bar leaves.
     */
    override fun createContentView(): View? {
        val content = super.createContentView()
        val page = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            fitsSystemWindows = true
        }
        titleBar = TitleBarBinding2.inflate(layoutInflater, page, true)
        initTitleBar()
        page.addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        return page
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        // Skips the update while the bar is not yet inflated, where reading the lateinit would
        // throw.
        if (::titleBar.isInitialized) titleBar.tvTitle.text = title
    }

    fun setTitleText(text: CharSequence?) {
        // Setting the activity title calls onTitleChanged, which puts the text in the bar;
        // setTitle(resId) in subclasses takes the same path.
        title = text
    }

    fun setPageTitle(text: CharSequence?) = setTitleText(text)

    /** The back button goes back. */
    fun initTitleBar() {
        // Needs titleBar inflated first; going through the dispatcher lets registered back
        // callbacks run before the default finish.
        titleBar.btnTitleBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    fun setupTitleBar() = initTitleBar()
}
