/*
 * Shows a centered dialog that sizes to its content and is 38dp narrower than the screen. Its text
 * comes from a string resource, with every wrapped line after the first indented.
 */
package app.cylatix.syveza.chatroom.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.Gravity
import android.view.ViewGroup
import app.cylatix.binding.TitleContentItemBinding
import app.cylatix.sugar.R
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import base.BaseBindingDialog

class RuleDialog : BaseBindingDialog<TitleContentItemBinding>() {
    override fun getDialogWidth(): Int {
        // For example, a screen 1080px wide at 3x density makes 38dp equal 114px, which gives a
        // width of 966px.
        return ScreenUtils.getScreenWidth() - SizeUtils.dp2px(38f)
    }

    override fun onInitView() {
        super.onInitView()
        // leading margin
        val leadingMargin = 17f
        val content = SpannableString(getString(R.string.ab6))
        // Standard(0, 17dp) leaves the first line of each paragraph flush and indents every
        // following line by 17dp. The span covers the whole text from 0 to its length.
        content.setSpan(LeadingMarginSpan.Standard(0, SizeUtils.dp2px(leadingMargin)), 0, content.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        mViewBinding.tvContent.text = content
    }

    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getGravity() = Gravity.CENTER
}
