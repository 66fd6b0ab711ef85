/*
 * Backs a ViewPager2 with a fixed list of fragments: page n is the caller's own tabs[n] instance,
 * and the page count is the list size.
 */
package app.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(fragmentActivity: FragmentActivity,private val tabs:ArrayList<Fragment>)
    :FragmentStateAdapter(fragmentActivity){
    override fun createFragment(position: Int): Fragment {
        return tabs.get(position)
    }

    override fun getItemCount(): Int {
        return tabs.size
    }
}
