/*
 * Dialog confirm callback that only logs the confirmation, with the activity's current time and
 * page index.
 */
package com.braravio.datafactory.home.ui

import common.AppLogger

class AudioRecordActivity2ConfirmLogAction(private val activity: AudioRecordActivity2) : () -> Unit {
    override fun invoke() {


        AppLogger.info("${activity.currentTime}-AudioRecordActivity-uploadTestCollection-正式任务倒计时弹窗提醒确认,mCurrentPageIndex=${activity.mCurrentPageIndex}")

    }

}
