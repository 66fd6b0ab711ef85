/*
 * Shows a centered download popup whose percent label and progress bar are driven from outside
 * through setProgress. It has an optional button whose label can be changed later with
 * setButtonShow. Both setters check that their lateinit views are assigned and otherwise do
 * nothing, so calls made before onCreate are dropped, not stored. A button tap passes the popup
 * and the button's current text to the callback.
 */
package com.braravio.datafactory.view.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.braravio.datacollection.R
import com.lxj.xpopup.core.CenterPopupView

class AppDownloadingPopup(
    context: Context,
    val message: String,
    val btnText: String? = "",
    private val btnVisibility: Boolean,
    private val btnClick: ((CenterPopupView, String) -> Unit)? = null
) : CenterPopupView(context) {

    private lateinit var tvProgress: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var btnDownload: Button

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_app_download
    }

    override fun onCreate() {
        super.onCreate()
        val tvMessage = findViewById<TextView>(R.id.downloadTvMessage)
        tvProgress = findViewById(R.id.downloadTvProgress)
        progressBar = findViewById(R.id.downloadProgressBar2)
        btnDownload = findViewById(R.id.downloadButton)
        tvMessage.text = message
        btnDownload.visibility = if (btnVisibility) View.VISIBLE else View.GONE
        btnDownload.setOnClickListener {
            // Passing the current label lets one callback tell apart the states set through
            // setButtonShow.
            btnClick?.invoke(this, btnDownload.text.toString())
        }
    }

    fun setButtonShow(text: String) {
        if (::btnDownload.isInitialized) {
            btnDownload.text = text
            btnDownload.visibility = View.VISIBLE
        }
    }

    /**
     * 设置下载进度
     */
    @SuppressLint("SetTextI18n")
    fun setProgress(progress: Int) {
        if (::tvProgress.isInitialized && ::progressBar.isInitialized) {
            // For example, setProgress(42) shows "42%" and sets the bar's progress to 42.
            tvProgress.text = "$progress%"
            progressBar.progress = progress
        }
    }

}
