/*
 * Uploads one video file to OSS in the calling coroutine and records the outcome in state shared
 * with the other uploads of the batch. On success, the remote path is written into every list
 * entry with the same id. A main-dispatcher coroutine then bumps the shared counter, updates the
 * popup and saves the bean. On failure or exception, the shared flag is set and the message is
 * replaced, for the caller to check once all uploads end.
 */
package com.braravio.datafactory.home.ui

import com.braravio.datafactory.bean.response.VideoBean
import com.braravio.datafactory.view.xpopup.AudioUploadPopup
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import app.collect.util.UploadPathBuilder
import common.AppLogger
import app.collect.oss.OssUploader

internal suspend fun CoroutineScope.uploadVideoToOss(
    videoBean: VideoBean, totalList: List<VideoBean>, fragment: VideoListFragment, errorMessage: Ref.ObjectRef<String>, uploadOssError: Ref.BooleanRef, popup: AudioUploadPopup, startProgress: AtomicInteger, total: Int
) {
    // 上传视频
    try {
        val videoFileUrl = videoBean.filePath
        // 文件
        val file = File(videoFileUrl ?: "")

        // Missing ids become fixed placeholder text, so a path is always built; for example, a
        // null taskId yields taskId_is_null.
        val taskId = videoBean.taskId ?: "taskId_is_null"
        val collectId = videoBean.collectId ?: "collectId_is_null"
        val id = videoBean.id ?: "videoId_is_null"
        val ossPath = UploadPathBuilder.buildVideoPath(taskId, collectId, id, file.name)
        // The boolean result picks the branch below; a thrown exception goes to the catch instead.
        val upload = OssUploader.getInstance().uploadFile(ossPath, file.absolutePath)
        if (upload) {
            Logger.info(Thread.currentThread().name + " OSS提交成功" + videoBean.id)
            for (video in totalList) {
                if (video.id == videoBean.id) {
                    video.videoUrl = ossPath
                }
            }
            // The counter is atomic because several uploads may finish together; with total 3, the
            // third success shows 3 of 3.
            launch(Dispatchers.Main) {
                popup.updateProgress(startProgress.incrementAndGet(), total)
                videoBean.videoUrl = ossPath
                fragment.mViewModel.videoUpdate(videoBean).observe(fragment.viewLifecycleOwner) { len ->
                    Logger.info("数据库更新成功$len")
                }
            }
            // This is logged right after the launch, so it can appear before the save has run.
            Logger.info("数据库更新成功 结束")

        } else {
            AppLogger.logError("${fragment.currentTime}-VideoListFragment-批量上传视频失败时报错：${errorMessage.element}-mCollectId=${fragment.mCollectId},mComeFrom=${fragment.mComeFrom}")
            uploadOssError.element = true
            errorMessage.element = "批量上传视频失败"
            Logger.error(" " + videoBean.sentence + videoBean.id + "上传OSS提交失败")
        }
    } catch (e: java.lang.Exception) {
        Logger.error("提交任务报错 " + e.message)
        AppLogger.logError("${fragment.currentTime}-VideoListFragment-批量上传视频失败时catch错误：${e.message}-mCollectId=${fragment.mCollectId},mComeFrom=${fragment.mComeFrom}")
        e.printStackTrace()
        uploadOssError.element = true
        // A null message is stored as the text "null".
        errorMessage.element = e.message.toString()
    }
}
