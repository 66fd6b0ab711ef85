/*
 * Runs when the user confirms that the test task is done. It clears the test-text flag and calls
 * initData. Only when the result carries a non-empty task end time, it shows a status dialog
 * naming that time; confirming that dialog is just logged.
 */
package com.braravio.datafactory.home.ui

import com.braravio.datacollection.R
import com.braravio.datafactory.bean.response.CollectDetailBean
import common.AppLogger
import app.network.ApiResult

internal class AudioRecordActivity2TestDoneAction(private val activity: AudioRecordActivity2, private val itResult: ApiResult.Success<CollectDetailBean>) :
    () -> Unit {
    override fun invoke() {
        AppLogger.info("${activity.currentTime}-AudioRecordActivity-uploadTestCollection-测试任务完成弹窗提醒确认进入正式任务")

        activity.misTestAudioText = false

        activity.initData()
        val taskEndTime = itResult.data.taskEndTime
        if (!taskEndTime.isNullOrEmpty()) {
            activity.statusDialog(activity.getString(R.string.audio_test_upload_finish_new, taskEndTime),
                AudioRecordActivity2ConfirmLogAction(activity))
        }


    }

}
