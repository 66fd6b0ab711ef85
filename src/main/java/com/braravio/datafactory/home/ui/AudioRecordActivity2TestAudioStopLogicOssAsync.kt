package com.braravio.datafactory.home.ui

import com.braravio.datafactory.bean.UploadAudioRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun AudioRecordActivity2.testAudioStopLogicOssAsync(scope: CoroutineScope, requestAudioData: UploadAudioRequest.AudioData, wavFilePath: String) {

    // A null task id becomes an empty string; the request and the upload get the same id.
    val id = taskDetailList[mCurrentPageIndex].id ?: ""
    requestAudioData.id = id
    uploadAudioToOss(wavFilePath, id, requestAudioData) { isSuccess ->
        uploadResultHandler(scope, requestAudioData, wavFilePath, isSuccess)
    }

}

/**
 * On the UI thread: an uploaded take becomes the current test item's path, so the item counts as
 * recorded, and goes to detection; a failed upload only closes the loading dialog.
 */
internal fun AudioRecordActivity2.uploadResultHandler(scope: CoroutineScope, requestAudioData: UploadAudioRequest.AudioData, wavFilePath: String?, isSuccess: Boolean) {
    scope.launch {
        if (isSuccess) {
            taskDetailList[mCurrentPageIndex].path = wavFilePath
            detectionAudioByUrlForTest(requestAudioData)
        } else {
            dialogLoading.dismiss()
        }
    }
}
