/*
 * Fills vp with one ToastUtils2 page for each entry of types, and ties the tab titles to the same
 * list, so each entry gives both a page and a tab.
 */
package app.cylatix.syveza.ui

import androidx.core.os.bundleOf
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.cylatix.binding.TabPagerBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import com.google.android.material.tabs.TabLayoutMediator
import com.syveza.app.mvp.ui.fragment.ToastUtils2

/** Interaction messages: two ToastUtils2 pages, a5h (type 1, likes) and a5i (type 3, follows). */
class InteractiveMessageUI : TransparentStatusBar2UI<TabPagerBinding>() {
    private val types = listOf(R.string.a5h, R.string.a5i)

    override fun initViews() {
        mViewBinding.vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = types.size
            override fun createFragment(position: Int) = ToastUtils2().apply {
                // The page gets the resolved string text, not its resource id, along with its own
                // index as selectPage.
                arguments = bundleOf("type_interactive_message" to this@InteractiveMessageUI.getString(types[position]), "selectPage" to position)
            }
        }
        TabLayoutMediator(mViewBinding.tab, mViewBinding.vp) { tab, position -> tab.setText(types[position]) }.attach()
    }
}
