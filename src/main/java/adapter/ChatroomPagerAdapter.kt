/*
 * Serves a fixed list of fragments to a ViewPager2, one page per list entry, with the page count
 * taken from the list size.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of the given fragments, hosted by a fragment or an activity. */
class ChatroomPagerAdapter : FragmentStateAdapter {
    private val fragments: List<Fragment>

    /**
     * Pages follow the host fragment's lifecycle here; the other constructor ties them to an
     * activity instead.
     */
    constructor(fragment: Fragment, fragments: List<Fragment>) : super(fragment) {
        this.fragments = fragments
    }

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : super(activity) {
        this.fragments = fragments
    }

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
