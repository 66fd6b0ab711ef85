/*
 * Uploads a batch of videos as child coroutines of the receiver scope. Every upload gets the same
 * shared holders (error flag, error message, progress counter, total and dialog), so
 * uploadVideoToOss can record failures and progress in one place. A separate coroutine waits for
 * all uploads before it reads the error flag.
 */
package com.braravio.datafactory.home.ui

import log.Logger
import com.braravio.datafactory.bean.response.VideoBean
import com.braravio.datafactory.view.xpopup.AudioUploadPopup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import java.util.concurrent.atomic.AtomicInteger

// Starts one upload job per video on the IO dispatcher, then logs the shared error flag.
internal fun CoroutineScope.uploadParentJob(
    needUploadList: List<VideoBean>,
    uploadOssError: Ref.BooleanRef,
    totalList: List<VideoBean>,
    fragment: VideoListFragment,
    errorMessage: Ref.ObjectRef<String>,
    mProgressDialog: AudioUploadPopup,
    startProgress: AtomicInteger,
    total: Int,
) {
    // An empty list launches nothing, so neither the uploads nor the final log run.
    if (needUploadList.isNotEmpty()) {

        val uploadJobs = mutableListOf<Job>()
        needUploadList.forEach {
            uploadJobs += launch(Dispatchers.IO) {
                uploadVideoToOss(
                    it,
                    totalList, fragment, errorMessage, uploadOssError, mProgressDialog, startProgress, total
                )
            }
        }
        // This waiter runs on the scope's own dispatcher, not IO. It reads uploadOssError only
        // after joinAll, when every upload has completed or been cancelled.
        launch {
            uploadJobs.joinAll()
            Logger.e("上传结果  ${uploadOssError.element}")
        }
    }

}
