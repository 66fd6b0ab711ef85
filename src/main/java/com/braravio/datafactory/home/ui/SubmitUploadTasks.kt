package com.braravio.datafactory.home.ui

import com.braravio.datafactory.bean.response.VideoBean
import com.braravio.datafactory.view.xpopup.AudioUploadPopup
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Uploads the clips that have no URL yet, all at once, and waits for them; tells onResult whether
 * one failed and why, and when none did, submits the collection's clips (submitVideos).
 */
internal suspend fun submitUploadTasks(
    needUploadList: List<VideoBean>,
    onResult: (failed: Boolean, message: String) -> Unit,
    totalList: List<VideoBean>,
    fragment: VideoListFragment,
    popup: AudioUploadPopup,
    startProgress: AtomicInteger,
    total: Int
) {
    val uploadOssError = Ref.BooleanRef()
    val errorMessage = Ref.ObjectRef<String>().apply { element = "" }
    coroutineScope {
        uploadParentJob(needUploadList, uploadOssError, totalList, fragment, errorMessage, popup, startProgress, total)
    }
    onResult(uploadOssError.element, errorMessage.element)
    if (!uploadOssError.element) {
        withContext(Dispatchers.Main) {
            submitVideos(fragment, totalList, popup)
        }
    }
}
