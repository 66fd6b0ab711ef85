/*
 * Builds a bottom sheet whose ViewPager shows one ListView page per area level, with a tab
 * indicator kept in step with the pager. The local lists levels and picked are shared by the pages
 * and the callbacks: a choice on page i cuts both back to that level, records the place, then
 * either adds its children as a new page or finishes. finish reports the names, both joined and as
 * four level names, then closes the sheet.
 */
package address

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.viewpager.widget.PagerAdapter
import area.AreaInfo
import com.braravio.datafactory.databinding.DialogAddressSelectorBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Picks a place from the area tree, one level a page (country, province, city, town): a tap on a
 * place opens its children; a place without children, or confirm, ends the pick.
 */
object AddressPicker {

    fun show(
        context: Context,
        data: List<AreaInfo>?,
        onAddress: (String) -> Unit,
        onPicked: (country: String, province: String, city: String, town: String) -> Unit
    ) {
        val dialog = BottomSheetDialog(context)
        val binding = DialogAddressSelectorBinding.inflate(LayoutInflater.from(context))
        // levels[i] is the list page i shows; picked[i] the place chosen on it
        val levels = mutableListOf(data.orEmpty())
        val picked = mutableListOf<AreaInfo>()

        // Padding with four empty strings makes names[0] to names[3] always exist; e.g. picking
        // only a country and a province gives onPicked(country, province, "", ""). onAddress gets
        // the names run together with no separator.
        fun finish() {
            val names = picked.map { it.name.orEmpty() } + List(4) { "" }
            onAddress(picked.joinToString("") { it.name.orEmpty() })
            onPicked(names[0], names[1], names[2], names[3])
            dialog.dismiss()
        }

        val adapter = object : PagerAdapter() {
            override fun getCount() = levels.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so pages
            // cut from levels disappear.
            override fun getItemPosition(obj: Any) = POSITION_NONE
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val list = ListView(context)
                list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, levels[position].map { it.name.orEmpty() })
                list.setOnItemClickListener { _, _, index, _ ->
                    val place = levels[position][index]
                    // A new choice on an earlier page drops the later choices and pages; e.g. with
                    // three picks, a tap on page 0 empties picked and leaves one page, before the
                    // new place is added.
                    while (picked.size > position) picked.removeAt(picked.size - 1)
                    while (levels.size > position + 1) levels.removeAt(levels.size - 1)
                    picked.add(place)
                    val children = place.children.orEmpty()
                    // The tab for this page shows the chosen name; the last argument tells the
                    // indicator whether another level follows.
                    binding.asIndicators.updateItemAt(position, place.name.orEmpty(), children.isNotEmpty())
                    if (children.isEmpty()) {
                        finish()
                    } else {
                        levels.add(children)
                        notifyDataSetChanged()
                        binding.vpContainer.currentItem = position + 1
                    }
                }
                container.addView(list)
                return list
            }
        }
        binding.vpContainer.adapter = adapter
        binding.asIndicators.setupWithViewPager(binding.vpContainer)
        // Closing reports nothing to either callback.
        binding.close.setOnClickListener { dialog.dismiss() }
        // Confirm with no choice does nothing; otherwise it ends the pick at the deepest level
        // chosen so far.
        binding.confirm.setOnClickListener { if (picked.isNotEmpty()) finish() }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
