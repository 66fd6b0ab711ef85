/*
 * Attach popup with three filter items, each of which dismisses the popup and then runs its own
 * callback. The flag passed in picks the highlighted item: 0, 1 and 2 map to tvAll, tvCanTakeBack
 * and tvAlreadyTakeBack in that order. The onDismiss lambda runs whenever the popup closes,
 * including after an item tap.
 */
package com.braravio.datafactory.view.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.braravio.datacollection.R
import com.lxj.xpopup.core.AttachPopupView

@SuppressLint("ViewConstructor")
class TaskReceiveListTakeBackPopup(
    context: Context,
    private val flag: Int,
    private val tvAllCallback: () -> Unit,
    private val tvCanTakeBackCallback: () -> Unit,
    private val tvAlreadyTakeBackCallback: () -> Unit,
    private val onDismiss: () -> Unit
) :
    AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_task_receive_list_taskback_option

    override fun onCreate() {
        super.onCreate()

        val tvAll = findViewById<TextView>(R.id.popup_task_receive_all)
        val tvCanTakeBack = findViewById<TextView>(R.id.popup_task_receive_can_take_back)
        val tvAlreadyTakeBack = findViewById<TextView>(R.id.popup_task_receive_already_take_back)

        tvAll.setOnClickListener {
            dismiss()
            tvAllCallback()
        }
        tvCanTakeBack.setOnClickListener {
            dismiss()
            tvCanTakeBackCallback()
        }
        tvAlreadyTakeBack.setOnClickListener {
            dismiss()
            tvAlreadyTakeBackCallback()
        }
        // All three items are first reset to the default colour so only the flagged one stands
        // out; any other flag leaves none highlighted.
        tvAll.setTextColor(Color.parseColor("#181818"))
        tvCanTakeBack.setTextColor(Color.parseColor("#181818"))
        tvAlreadyTakeBack.setTextColor(Color.parseColor("#181818"))
        when (flag) {
            0 -> tvAll.setTextColor(Color.parseColor("#229F94"))
            1 -> tvCanTakeBack.setTextColor(Color.parseColor("#229F94"))
            2 -> tvAlreadyTakeBack.setTextColor(Color.parseColor("#229F94"))
        }
    }

    /**
     * The constructor's onDismiss lambda shares this override's name. Inside the body the name
     * resolves to the property, so the call invokes the lambda and does not recurse.
     */
    override fun onDismiss() {
        super.onDismiss()
        onDismiss.invoke()
    }
}
