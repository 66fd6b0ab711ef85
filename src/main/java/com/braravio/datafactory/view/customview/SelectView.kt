/*
 * Shows a row of up to six selectable text items, colouring one as selected and hiding those the
 * list has no entry for. The constructor inflates the layout, binds the six item views and the
 * blank area, draws the default state, then wires clicks. Clicks only report a position to the
 * registered callback. The host decides what that means and calls setData, which stores the list
 * and index and redraws.
 */
package com.braravio.datafactory.view.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.braravio.datacollection.R

class SelectView : LinearLayout {
    /**
     * Starts with five entries, so until setData is called the sixth item is hidden and the first
     * is highlighted.
     */
    private var textList = listOf("1","2","3","4","5")
    private var selectedIndex: Int = 0
    /**
     * Null until setOnItemClickListener is called, so clicks before then are dropped.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Inflates with this view as parent, so the items become its children. The lookups must
        // run before refresh, which reads the lateinit fields and would throw if they were
        // unassigned.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_task_management, this)
        tvItem1 = view.findViewById(R.id.tvItem1)
        tvItem2 = view.findViewById(R.id.tvItem2)
        tvItem3 = view.findViewById(R.id.tvItem3)
        tvItem4 = view.findViewById(R.id.tvItem4)
        tvItem5 = view.findViewById(R.id.tvItem5)
        tvItem6 = view.findViewById(R.id.tvItem6)
        val blankLayout = view.findViewById<RelativeLayout>(R.id.blankLayout)

        // Fields with initializers declared above are set before this body runs, so this first
        // draw uses the default five entries and index 0.
        refresh()

        // Each item reports a fixed position, not its text. A click does not change selectedIndex,
        // so the highlight moves only when the host calls setData.
        tvItem1.setOnClickListener {
            onItemClickListener?.invoke(0)
        }
        tvItem2.setOnClickListener {
            onItemClickListener?.invoke(1)
        }
        tvItem3.setOnClickListener {
            onItemClickListener?.invoke(2)
        }
        tvItem4.setOnClickListener {
            onItemClickListener?.invoke(3)
        }
        tvItem5.setOnClickListener {
            onItemClickListener?.invoke(4)
        }
        tvItem6.setOnClickListener {
            onItemClickListener?.invoke(5)
        }
        // A click on the blank area outside the items reports -1
        blankLayout.setOnClickListener {
            onItemClickListener?.invoke(-1)
        }
    }


    lateinit var tvItem1:TextView
    lateinit var tvItem2:TextView
    lateinit var tvItem3:TextView
    lateinit var tvItem4:TextView
    lateinit var tvItem5:TextView
    lateinit var tvItem6:TextView

    private fun resetTextColors(tv1: TextView, tv2: TextView, tv3: TextView, tv4: TextView, tv5: TextView, tv6: TextView) {
        val defaultColor = Color.parseColor("#181818")
        tv1.setTextColor(defaultColor)
        tv2.setTextColor(defaultColor)
        tv3.setTextColor(defaultColor)
        tv4.setTextColor(defaultColor)
        tv5.setTextColor(defaultColor)
        tv6.setTextColor(defaultColor)
    }

    // Highlights the selected item and shows one item per entry of the text list
    private fun refresh() {
        // Every item is reset first so a previously highlighted one loses its colour. An index
        // outside 0 to 5, such as -1, leaves nothing highlighted.
        resetTextColors(tvItem1, tvItem2, tvItem3, tvItem4, tvItem5, tvItem6)
        when (selectedIndex) {
            0 -> tvItem1.setTextColor(Color.parseColor("#1BAA8E"))
            1 -> tvItem2.setTextColor(Color.parseColor("#1BAA8E"))
            2 -> tvItem3.setTextColor(Color.parseColor("#1BAA8E"))
            3 -> tvItem4.setTextColor(Color.parseColor("#1BAA8E"))
            4 -> tvItem5.setTextColor(Color.parseColor("#1BAA8E"))
            5 -> tvItem6.setTextColor(Color.parseColor("#1BAA8E"))
        }
        // The first two entries are read without a size check, so the list needs at least two. A
        // shorter list throws here.
        tvItem1.text = textList[0]
        tvItem2.text = textList[1]
        // GONE also removes hidden items from the layout and stops their clicks. A size outside
        // two to six matches no branch, so items three to six keep their earlier text and
        // visibility. For example, three entries show items one to three and hide four to six.
        when (textList.size) {
            6 -> {
                tvItem3.visibility = View.VISIBLE
                tvItem4.visibility = View.VISIBLE
                tvItem5.visibility = View.VISIBLE
                tvItem6.visibility = View.VISIBLE
                tvItem3.text = textList[2]
                tvItem4.text = textList[3]
                tvItem5.text = textList[4]
                tvItem6.text = textList[5]
            }
            5 -> {
                tvItem3.visibility = View.VISIBLE
                tvItem4.visibility = View.VISIBLE
                tvItem5.visibility = View.VISIBLE
                tvItem3.text = textList[2]
                tvItem4.text = textList[3]
                tvItem5.text = textList[4]
                tvItem6.visibility = View.GONE
            }
            4 -> {
                tvItem3.visibility = View.VISIBLE
                tvItem4.visibility = View.VISIBLE
                tvItem3.text = textList[2]
                tvItem4.text = textList[3]
                tvItem5.visibility = View.GONE
                tvItem6.visibility = View.GONE
            }
            3 -> {
                tvItem3.visibility = View.VISIBLE
                tvItem3.text = textList[2]
                tvItem4.visibility = View.GONE
                tvItem5.visibility = View.GONE
                tvItem6.visibility = View.GONE
            }
            2 -> {
                tvItem3.visibility = View.GONE
                tvItem4.visibility = View.GONE
                tvItem5.visibility = View.GONE
                tvItem6.visibility = View.GONE
            }
        }
    }

    /**
     * An index pointing at a hidden item still colours it, but nothing visible then shows as
     * selected, for example index 5 with five entries.
     */
    fun setData(newTextList: List<String>, index: Int) {
        this.textList = newTextList
        this.selectedIndex = index
        refresh()
    }

    /**
     * Replaces any earlier listener, so only the latest one receives positions.
     */
    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.onItemClickListener = listener
    }
}
