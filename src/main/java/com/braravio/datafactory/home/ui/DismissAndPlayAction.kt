/*
 * Closes the activity's loading dialog, then plays the file at wavFileCashPath through
 * mAudioTrackPlayer.
 */
package com.braravio.datafactory.home.ui

/** 关闭 loading 并播放缓存的录音文件。 */
class DismissAndPlayAction(
    private val activity: AudioRecordActivity2,
) : Function0<Unit> {
    override fun invoke() {
        activity.dialogLoading.dismiss()
        activity.mAudioTrackPlayer.play(activity.wavFileCashPath)
    }
}
