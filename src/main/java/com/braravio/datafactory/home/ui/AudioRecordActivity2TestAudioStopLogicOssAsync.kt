package com.braravio.datafactory.home.ui

import com.braravio.datafactory.bean.UploadAudioRequest
import kotlinx.coroutines.CoroutineScope

internal suspend fun AudioRecordActivity2.testAudioStopLogicOssAsync(scope: CoroutineScope, requestAudioData: UploadAudioRequest.AudioData, wavFilePath: String?) {

    // A null task id becomes an empty string; the request and the upload get the same id.
    val id = taskDetailList[mCurrentPageIndex].id ?: ""
    requestAudioData.id = id
    uploadAudioToOss(wavFilePath, id, requestAudioData) { isSuccess ->
        uploadResultHandler(scope, requestAudioData, wavFilePath, isSuccess)
    }

}
