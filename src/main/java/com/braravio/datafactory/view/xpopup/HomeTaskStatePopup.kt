/*
 * Dropdown attached to an anchor view that offers three task-state choices: all, personal and
 * group. onCreate bolds the label that matches selectedState. If a listener has been assigned, it
 * also makes each label report its index and text and then close the popup.
 */
package com.braravio.datafactory.view.xpopup

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.braravio.datacollection.R
import com.lxj.xpopup.core.AttachPopupView

class HomeTaskStatePopup protected constructor() : AttachPopupView(null) {

    private var selectedState: String? = null

    lateinit var onItemClickListener: ((Int, String) -> Unit)

    override fun getImplLayoutId(): Int {
        return R.layout.home_task_state_dialog
    }

    override fun onCreate() {
        super.onCreate()
        val tvAll = findViewById<TextView>(R.id.tvTaskStateAll)
        val tvPersonal = findViewById<TextView>(R.id.tvTaskStatePersonal)
        val tvGroup = findViewById<TextView>(R.id.tvTaskStateGroup)
        // Compares selectedState with each label's current text, and the first equal label is
        // drawn bold and black. A null or non-matching value leaves all three labels unstyled.
        when(selectedState){
            tvAll.text.toString() -> {
                tvAll.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvAll.setTextColor(Color.parseColor("#000000"))
            }
            tvPersonal.text.toString() -> {
                tvPersonal.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvPersonal.setTextColor(Color.parseColor("#000000"))
            }
            tvGroup.text.toString() -> {
                tvGroup.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvGroup.setTextColor(Color.parseColor("#000000"))
            }
        }

        // Without an assigned listener no click handlers are attached, so tapping a label neither
        // reports nor dismisses.
        if (::onItemClickListener.isInitialized) {
            tvAll.setOnClickListener {
                // Reports index 0, 1 or 2 for all, personal or group, together with the label
                // text, before dismissing.
                onItemClickListener.invoke(0, tvAll.text.toString())
                dismiss()
            }

            tvPersonal.setOnClickListener {
                onItemClickListener.invoke(1, tvPersonal.text.toString())
                dismiss()
            }

            tvGroup.setOnClickListener {
                onItemClickListener.invoke(2, tvGroup.text.toString())
                dismiss()
            }
        }
    }
}
