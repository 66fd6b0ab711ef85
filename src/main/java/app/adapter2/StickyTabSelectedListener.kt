/*
 * Keeps the three collect-type images of a sticky header in step with its TabLayout. Selecting tab
 * 0, 1 or 2 marks only the matching image, stores the index in the adapter's selectedTabIndex so a
 * rebind can restore it, and passes the index to the adapter's onTaskStateClick. Any other
 * position, or a null tab, changes nothing, but it is still reported to the analytics helper.
 */
package app.adapter2

import com.braravio.datafactory.databinding.ItemHomeStickytopHeaderBinding
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class StickyTabSelectedListener(private val binding: ItemHomeStickytopHeaderBinding, private val adapter: HomeAdapter) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab?.position == 0) {
            binding.imgVoiceCollect.isSelected = true
            binding.imgImageCollect.isSelected = false
            binding.imgVideoCollect.isSelected = false
            adapter.selectedTabIndex = 0
            // onTaskStateClick is lateinit; HomeAdapter only attaches this listener after checking
            // that it is set.
            adapter.onTaskStateClick(0)

        } else if (tab?.position == 1) {
            binding.imgVoiceCollect.isSelected = false
            binding.imgImageCollect.isSelected = true
            binding.imgVideoCollect.isSelected = false
            adapter.selectedTabIndex = 1
            adapter.onTaskStateClick(1)

        } else if (tab?.position == 2) {
            binding.imgVoiceCollect.isSelected = false
            binding.imgImageCollect.isSelected = false
            binding.imgVideoCollect.isSelected = true
            adapter.selectedTabIndex = 2
            adapter.onTaskStateClick(2)
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }
}
