/*
 * Serves ViewPager2 pages straight from the given fragment list, so page n is mtabs[n], and the
 * tabs must match that order.
 */
package app.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabFragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val mtabs: List<Fragment>): FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int) = mtabs[position]
    override fun getItemCount() = mtabs.size
}
