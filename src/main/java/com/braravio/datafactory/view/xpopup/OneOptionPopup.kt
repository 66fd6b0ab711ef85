/*
 * Centred dialog showing a message and one button whose label and text colour come from the
 * constructor. Tapping the button dismisses the dialog and then runs btnClick if one was given.
 */
package com.braravio.datafactory.view.xpopup

import android.content.Context
import android.widget.TextView
import com.braravio.datacollection.R
import com.lxj.xpopup.core.CenterPopupView

class OneOptionPopup(
    context: Context, private val message: String,
    private val btnText: String,
    private val btnTextColor: Int,
    private val btnClick: (() -> Unit)?
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_one_option

    override fun onCreate() {
        super.onCreate()
        val tvMessage = findViewById<TextView>(R.id.OOtvMessage)
        val tvConfirm = findViewById<TextView>(R.id.OOtvConfirm)

        tvMessage.text = message
        tvConfirm.text = btnText
        tvConfirm.setTextColor(btnTextColor)
        // With a null btnClick the button only dismisses.
        tvConfirm.setOnClickListener {
            dismiss()
            btnClick?.invoke()
        }
    }
}
