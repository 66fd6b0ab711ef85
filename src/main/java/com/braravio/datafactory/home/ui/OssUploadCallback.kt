/*
 * Reacts to the upload result in two ways: success updates the task list directly and posts
 * detection to the button's view, while failure launches on Dispatchers.Main in the passed scope
 * to swap the loading dialog for a retry popup.
 */
package com.braravio.datafactory.home.ui

import common.AppLogger
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.UploadAudioRequest
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 测试任务录音上传 OSS 回调：
 * 成功 → 保存路径到 taskDetailList 并延迟 20ms 执行录音送检
 * 失败 → 弹窗提示重新上传，重试时再走 testAudioStopLogic
 */
internal class OssUploadCallback(
    private val activity: AudioRecordActivity2,
    private val requestAudioData: UploadAudioRequest.AudioData,
    private val wavFilePath: String,
    private val scope: CoroutineScope,
) : Function1<Boolean, Unit> {
    override fun invoke(isUpOss: Boolean) {
        if (isUpOss) {
            AppLogger.info(
                "${activity.getCurrentTime()}-AudioRecordActivity-testAudioStopLogic-" +
                        "测试任务录音上传oss成功，mCurrentPageIndex=${activity.mCurrentPageIndex}，" +
                        "audioUrl=${requestAudioData.audioUrl}"
            )
            // The entry is picked by mCurrentPageIndex at the moment the callback runs, so the
            // index must still name the page that was recorded.
            activity.taskDetailList[activity.mCurrentPageIndex].apply {
                path = wavFilePath
                url = requestAudioData.audioUrl
            }
            // postDelayed runs detection on the UI thread after 20 ms, outside this callback.
            activity.mBinding.btnCollectTake.postDelayed({
                activity.detectionAudioByUrlForTest(requestAudioData)
            }, 20)
        } else {
            AppLogger.error(
                "${activity.getCurrentTime()}-AudioRecordActivity-testAudioStopLogic-" +
                        "测试任务录音上传oss失败，mCurrentPageIndex=${activity.mCurrentPageIndex}，弹窗提醒重新上传。"
            )
            // 在主线程关闭 loading 并弹窗提醒重新上传
            scope.launch(Dispatchers.Main) {
                activity.dialogLoading.dismiss()
                // Back press and outside touches cannot close this popup, so the user must pick
                // cancel or retry.
                XPopup.Builder(activity).hasShadowBg(true).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false).asConfirm(
                        activity.getString(R.string.dialog_default_title), activity.getString(R.string.string_test_task_retry),
                        activity.getString(R.string.cancel), activity.getString(R.string.string_test_task_upload_retry), {
                            // Retry restarts testAudioStopLogic with the same wavFilePath; the
                            // cancel button is shown but has no listener.
                            activity.testAudioStopLogic(wavFilePath)
                        }, null, false, R.layout.dialog_default
                    ).show()
            }
        }
    }
}
