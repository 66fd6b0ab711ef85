/*
 * Shows a centered popup with a message and two text buttons, each with text and color from the
 * caller. All three colors share the same default color. Each button runs its optional callback,
 * then dismisses the popup, then reports the click to analytics. Defaulted parameters sit between
 * required ones, so callers must pass named arguments to skip a color and still pass leftText or
 * rightText.
 */
package com.braravio.datafactory.view.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.braravio.datacollection.R
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

@SuppressLint("ViewConstructor")
class TwoOptionPopup(
    context: Context,
    private val message: String,
    private val messageColor: Int = Color.parseColor("#252525"),
    private val leftText: String,
    private val leftColor: Int = Color.parseColor("#252525"),
    private val rightText: String,
    private val rightColor: Int = Color.parseColor("#252525"),
    private val leftClick: (() -> Unit)? = null,
    private val rightClick: (() -> Unit)? = null
) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_two_option
    }

    /**
     * Views are bound once here, after the layout from getImplLayoutId exists.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvMessage).apply {
            text = message
            setTextColor(messageColor)
        }
        findViewById<TextView>(R.id.tvLeft).apply {
            text = leftText
            setTextColor(leftColor)
            // A null leftClick makes this button only dismiss the popup. A non-null one runs
            // before dismiss().
            setOnClickListener {
                leftClick?.invoke()
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        findViewById<TextView>(R.id.tvRight).apply {
            text = rightText
            setTextColor(rightColor)
            // This mirrors the left button: the optional callback first, then dismiss, then
            // tracking.
            setOnClickListener {
                rightClick?.invoke()
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
