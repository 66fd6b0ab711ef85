/*
 * Takes the upload result for a saved Detail and decides what follows: success saves the URL to
 * the database, then routes to delayed machine inspection or, for the last item, the closing
 * dialog; failure clears the URL and shows that dialog only for the last item.
 */
package com.braravio.datafactory.home.ui

import common.AppLogger
import com.braravio.datafactory.bean.UploadAudioRequest
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.data.db.TaskDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger

class SaveAndNextUploadCallback(
    private val detail: Detail,
    private val requestAudioData: UploadAudioRequest.AudioData,
    private val activity: AudioRecordActivity2,
    private val isLast: Boolean,
    private val scope: CoroutineScope,
) : Function1<Boolean, Unit> {
    override fun invoke(isUpOss: Boolean) {
        if (isUpOss) {
            detail.url = requestAudioData.audioUrl
            // The update runs on whatever thread calls invoke, and its result is only logged.
            val updateIndex = TaskDatabase.getInstance().getTaskDao().updateDetail(detail)
            AppLogger.info(
                "${activity.getCurrentTime()}-AudioRecordActivity-saveAndNext-录音上传oss成功，mCollectId=" +
                        "${activity.mCollectId}，mCurrentPageIndex=${activity.mCurrentPageIndex}，更新数据库结果=$updateIndex," +
                        "isLast=${isLast},mTask.openMachineInspection=${activity.mTask.openMachineInspection}"
            )
            Logger.debug("detail 更新数据库$updateIndex detail =$detail")
            //如果机检开关开启，延迟送检
            if (activity.mTask.openMachineInspection != null && activity.mTask.openMachineInspection == 1) {
                activity.mBinding.btnCollectTake.postDelayed({
                    activity.detectionAudioByUrl(isLast, detail)
                }, 20)
            } else {
                if (isLast) {
                    scope.launch(Dispatchers.Main) {
                        activity.dialogLoading.dismiss()
                        activity.lastOneDialog()
                    }
                }
            }
        } else {
            AppLogger.info("${activity.getCurrentTime()}-AudioRecordActivity-saveAndNext-录音上传oss失败，mCollectId=${activity.mCollectId}，mCurrentPageIndex=${activity.mCurrentPageIndex}，isLast=${isLast}")
            // Failure ends the last item the same way as a success without inspection.
            if (isLast) {
                scope.launch(Dispatchers.Main) {
                    activity.dialogLoading.dismiss()
                    activity.lastOneDialog()
                }
            }
            // Cleared in memory only; no database update follows, unlike the success path.
            detail.url = ""
        }
    }
}
