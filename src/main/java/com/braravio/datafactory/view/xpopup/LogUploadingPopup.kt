/*
 * Centered popup for log uploading that looks up its progress text and progress bar once its
 * layout has been inflated.
 */
package com.braravio.datafactory.view.xpopup

import android.widget.ProgressBar
import android.widget.TextView
import com.braravio.datacollection.R
import com.lxj.xpopup.core.CenterPopupView

class LogUploadingPopup protected constructor() : CenterPopupView(null) {

    /**
     * Both stay null until onCreate assigns them, so any use must handle null.
     */
    private var progressText: TextView? = null
    private var progressBar: ProgressBar? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_log_uploading
    }

    override fun onCreate() {
        super.onCreate()
        progressText = findViewById(R.id.tvProgress)
        progressBar = findViewById(R.id.progressBar)
    }
}
