/*
 * Reports an OSS upload's outcome back to a recording request. On success it fills the request's
 * audio URL and id and passes true to the result callback. On failure it logs, blanks the URL and
 * passes false.
 */
package com.braravio.datafactory.home.ui

import com.braravio.datafactory.bean.UploadAudioRequest
import common.AppLogger
import app.collect.oss.OssUploader.UploadCallback

class AudioRecordActivity2UploadAudioToOssCallback(
    private val audioData: UploadAudioRequest.AudioData,
    private val ossPath: String?,
    private val textId: String,
    private val result: (Boolean) -> Unit,
    private val activity: AudioRecordActivity2
) : UploadCallback {
    override fun onSuccess() {
        // ossPath may be null, in which case audioUrl becomes null even though the upload
        // succeeded.
        audioData.audioUrl = ossPath
        audioData.id = textId
        result.invoke(true)
    }

    override fun onFailure(e: Exception?) {
        AppLogger.log("${activity.currentTime}-AudioRecordActivity-uploadAudioToOss-录音上传oss失败，mCurrentPageIndex=${activity.mCurrentPageIndex}，Exception:${e?.message}")
        // Blanking it keeps the request from carrying a URL left over from an earlier upload.
        audioData.audioUrl = ""
        e?.printStackTrace()
        result.invoke(false)
    }
}
