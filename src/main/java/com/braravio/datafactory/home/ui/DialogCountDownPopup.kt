/*
 * Centered popup showing a message and a one-second countdown; when the countdown finishes, the
 * popup dismisses and the callback runs.
 */
package com.braravio.datafactory.home.ui

import android.os.CountDownTimer
import android.widget.TextView
import com.braravio.datacollection.R
import com.lxj.xpopup.core.CenterPopupView
import log.Logger

class DialogCountDownPopup(
    activity: AudioRecordActivity2,
    private val showText: String,
    private val totalMillisInFuture: Int,
    private val callback: () -> Unit,
) : CenterPopupView(activity) {

    private var timer: CountDownTimer? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_slient_time
    }

    override fun onCreate() {
        super.onCreate()
        val tvShow = contentView.findViewById<TextView>(R.id.tvShow)
        val tvNumber = contentView.findViewById<TextView>(R.id.tvNumber)
        tvShow.setText(showText)
        // totalMillisInFuture counts seconds: a value of 5 gives a 5000 ms timer ticking every
        // 1000 ms.
        timer = object : CountDownTimer((totalMillisInFuture * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding 1000 before dividing makes the first tick of a 5-second timer, near 4999
                // ms left, show 5 instead of 4.
                tvNumber.text = ((millisUntilFinished + 1000) / 1000).toString()
            }

            override fun onFinish() {
                Logger.error("----------倒计时结束---------")
                dismiss()
                this.cancel()
                callback()
            }

        }.start()
    }

    /**
     * Cancelling here also stops the ticks when the popup closes before the countdown ends.
     */
    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
        timer = null
    }
}
