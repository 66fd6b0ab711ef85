package com.braravio.datafactory.view.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import com.braravio.datacollection.R
import com.lxj.xpopup.core.CenterPopupView
import log.Logger

/**
 * Upload progress dialog that holds updates arriving before its views exist and shows them once
 * created.
 */
class AudioUploadPopup(context: Context) : CenterPopupView(context) {

    private var tvLeft: TextView? = null
    private var tvRight: TextView? = null
    private var progressBar: ProgressBar? = null
    private var pProgress: Int = 0
    private var pTotal: Int = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_voice_acquire_upload
    }

    @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int, total: Int) {
        val tvLeft = tvLeft
        val tvRight = tvRight
        val progressBar = progressBar
        if (tvLeft == null || tvRight == null || progressBar == null) {
            Logger.log("上传进度还未初始化")
            // Views are not ready yet; remember the values for onCreate
            pProgress = progress
            pTotal = total
            return
        }
        // Percentage of total, truncated: 7 of 9 gives 77. With 0 of 0, as onCreate shows when no
        // update came first, 0f/0 is NaN and toInt gives 0.
        val lSize = (progress.toFloat() / total * 100).toInt()

        tvLeft.text = "$lSize%"
        tvRight.text = "$progress/$total"
        progressBar.progress = lSize

        Logger.log("展示上传进度 $progress $total")
    }

    /**
     * Every file of the collection is uploaded: the bar shows 100% while the
     * submit itself is sent (its reply closes the popup).
     */
    fun onTaskFinish(taskId: String, collectId: String, isUnPass: Boolean) {
        Logger.log("上传完成 taskId=$taskId collectId=$collectId isUnPass=$isUnPass")
        tvLeft?.text = "100%"
        progressBar?.progress = 100
    }

    override fun onCreate() {
        super.onCreate()
        tvLeft = findViewById(R.id.tvProgressLeft)
        tvRight = findViewById(R.id.tvProgressRight)
        progressBar = findViewById(R.id.uploadProgressBar)

        // Replays the last value stored while the views were still null.
        updateProgress(pProgress, pTotal)
    }

}
