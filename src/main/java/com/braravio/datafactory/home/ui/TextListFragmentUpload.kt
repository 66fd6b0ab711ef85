/*
 * Uploads each pending audio Detail to OSS and saves the resulting object path as the detail's
 * url, both in memory and in the local database. It then either shows an error popup or passes the
 * full list on for submission. One outer job walks the pending list and launches an upload block
 * for each detail on an IO dispatcher limited to six threads. The upload callbacks update a shared
 * progress counter, the dialog and two captured error variables. After the outer job joins, those
 * variables decide which path the function takes on the main thread.
 */
package com.braravio.datafactory.home.ui

import app.executor.BackgroundExecutor
import app.collect.util.FileDownloader
import app.collect.util.UploadPathBuilder
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.view.xpopup.AudioUploadPopup
import log.Logger
import kotlin.jvm.internal.Ref.ObjectRef
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.AppLogger
import app.collect.oss.OssUploader
import app.collect.oss.OssUploader.UploadCallback

internal suspend fun CoroutineScope.uploadNeedUploadList(
    fragment: TextListFragment,
    needUploadList: MutableList<Detail>,
    startProgress: AtomicInteger,
    totalList: MutableList<Detail>,
    progressDialog: ObjectRef<AudioUploadPopup>,
    total: Int
) {
    Logger.i("currentThread=" + Thread.currentThread().name + "\t isMainThread=" + BackgroundExecutor.isMainThread())
    // The callbacks and catch blocks write to these captured variables. A later failure overwrites
    // an earlier message, so the popup shows the last one set.
    var uploadOssError = false
    var errorMessage = ""
    // 使用 launch 启动协程
    val jobForOSS = launch {
        // With an empty list nothing is launched. The flag stays false and the function goes
        // straight to submission.
        if (needUploadList.isNotEmpty()) {
            try {
                // 最多同时处理6个任务
                val dispatcher = Dispatchers.IO.limitedParallelism(6)
                for (detail in needUploadList) {
                    val job = launch(dispatcher) {
                        try {
                            println("Running on thread: ${Thread.currentThread().name}")
                            val file = File(detail.path.orEmpty())
                            // The object key combines the fragment's task and collect ids with the
                            // detail id and the local file name. On success this same string
                            // becomes the detail's url.
                            val audioPath =
                                UploadPathBuilder.buildAudioPath(
                                    fragment.mTaskId,
                                    fragment.mCollectId,
                                    detail.id,
                                    file.name
                                )

                            OssUploader.getInstance()
                                .upload(audioPath, file, object : UploadCallback {
                                    override fun onSuccess() {
                                        // startProgress is shared by all uploads and counts only
                                        // successes. For example, if it starts at 3 with total 10,
                                        // the first success yields 4 and the dialog shows 4 of 10.
                                        val progress = startProgress.incrementAndGet()
                                        // Every entry in totalList with a matching id gets the
                                        // url, so the list later passed to submitUploadedAudio
                                        // carries the uploaded paths.
                                        totalList.forEach {
                                            if (it.id == detail.id) {
                                                it.url = audioPath
                                                AppLogger.i(
                                                    "${fragment.getCurrentTime()}-TextListFragment-submit()-OSS提交成功1条,mCollectId=${fragment.mCollectId}" +
                                                            ",detail.url=${audioPath}, progress=${progress}"
                                                )
                                                Logger.d("dev--OSS提交成功, 更新成功内存中的该条记录")
                                            }
                                        }
                                        // The dialog update and the LiveData observation run on
                                        // the main thread. The dialog is read through the
                                        // ObjectRef at this moment and skipped if it is null.
                                        FileDownloader.postToMain {
                                            progressDialog.element?.updateProgress(progress, total)
                                            detail.url = audioPath
                                            // Observing with viewLifecycleOwner ties the logging
                                            // callback to the fragment's view lifecycle.
                                            fragment.mViewModel.updateDetail(detail)
                                                .observe(fragment.viewLifecycleOwner) { result ->
                                                    AppLogger.i(
                                                        "${fragment.getCurrentTime()}-TextListFragment-submit()-mCollectId=${fragment.mCollectId}"
                                                                + ",detail.url=${audioPath},OSS提交成功后，更新本地数据库操作结果：" + result
                                                                + ", progress=${progress}"
                                                    )
                                                }
                                        }
                                    }

                                    override fun onFailure(msg: Exception?) {
                                        AppLogger.e(
                                            "${fragment.getCurrentTime()}-TextListFragment-submit()-OSS提交失败,mCollectId=${fragment.mCollectId}" +
                                                    ",detail.path=${detail.path}，message=${msg?.message}, uploadOssError=true"
                                        )
                                        Logger.d("OSS提交失败\t${msg?.message}")
                                        // A failure does not advance startProgress, so the dialog
                                        // stops short of total.
                                        uploadOssError = true
                                        errorMessage = "批量提交语音数据失败"
                                        // Clearing the url before saving stores this detail in the
                                        // database with no uploaded path.
                                        detail.url = ""
                                        msg?.printStackTrace()
                                        fragment.mViewModel.updateDetail(detail)
                                    }
                                })
                        } catch (e: Exception) {
                            uploadOssError = true
                            // String concatenation turns a null message into the text "null".
                            errorMessage = "" + e.message
                            e.printStackTrace()
                        }
                    }
                    // Joining here makes the loop wait for each launched block to return before
                    // the next detail is launched.
                    job.join()
                }
            } catch (e: Exception) {
                AppLogger.e(
                    "${fragment.getCurrentTime()}-TextListFragment-submit()-OSS提交报错,mCollectId=${fragment.mCollectId}"
                            + ", message=${e.message}, uploadOssError=true"
                )
                Logger.d("提交任务报错 ${e.message}")
                uploadOssError = true
                errorMessage = "" + e.message
            }
            Logger.i("上传结果  $uploadOssError")
        }
    }

    // The flag is read only after the outer job and all its children have completed.
    jobForOSS.join()
    if (uploadOssError) {
        AppLogger.e("${fragment.getCurrentTime()}-TextListFragment-submit()-OSS提交失败，展示重试对话框,mCollectId=${fragment.mCollectId}")
        // withContext suspends this function until the popup call has returned on the main thread.
        withContext(Dispatchers.Main) {
            fragment.showUploadErrorPopup(errorMessage)
        }
    } else {
        try {
            // launch returns at once, so this function can finish before submitUploadedAudio runs.
            // The dialog passed to it may be null.
            this.launch(Dispatchers.Main) {
                fragment.submitUploadedAudio(totalList, progressDialog.element)
            }
        } catch (e: Exception) {
            AppLogger.w(
                fragment.getCurrentTime() + "-TextListFragment-" + "mCollectId=" + fragment.mCollectId
                        + "，上传语音任务时报错：" + e.message
            )
            e.printStackTrace()
        }
    }
}
