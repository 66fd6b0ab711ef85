package com.braravio.datafactory.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.RelativeLayout
import com.braravio.datafactory.databinding.GridItemVirtualKeyboardBinding
import com.braravio.datafactory.databinding.LayoutVirtualKeyboardBinding

/**
 * A number keypad (layout layout_virtual_keyboard): twelve keys, 1 to 9, a blank key, 0 and a
 * delete key. Each key's value is the "name" entry of its map in [valueList]; the screen listens
 * to [gridView] item clicks and hides the pad through [layoutBack].
 */
class VirtualKeyboardView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val binding = LayoutVirtualKeyboardBinding.inflate(LayoutInflater.from(context), this, true)

    val valueList: List<Map<String, String>> =
        listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "").map { mapOf("name" to it) }

    val gridView: GridView
        get() = binding.gvKeybord

    val layoutBack: RelativeLayout
        get() = binding.layoutBack

    init {
        binding.gvKeybord.adapter = KeyAdapter()
    }

    private inner class KeyAdapter : BaseAdapter() {
        override fun getCount() = valueList.size

        override fun getItem(position: Int) = valueList[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = convertView?.let { GridItemVirtualKeyboardBinding.bind(it) }
                ?: GridItemVirtualKeyboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val delete = position == DELETE_POSITION
            item.btnKeys.text = valueList[position]["name"]
            item.btnKeys.visibility = if (delete) View.GONE else View.VISIBLE
            item.imgDelete.visibility = if (delete) View.VISIBLE else View.GONE
            return item.root
        }
    }

    private companion object {
        const val DELETE_POSITION = 11
    }
}
