/*
 * Submits a task's videos after their uploads, but first checks that every one has a remote URL.
 * Each bean becomes a request entry, and any bean without a URL is counted, cleared and saved
 * back. If any are found, a dialog reports the count and reloads the list, and nothing is sent.
 * Otherwise the request is sent and the popup is closed. On success the collection's rows and
 * local files are deleted before the activity finishes; on error the message is logged and shown.
 */
package com.braravio.datafactory.home.ui

import com.braravio.datacollection.R
import com.braravio.datafactory.bean.request.VideoUploadRequest
import com.braravio.datafactory.bean.response.VideoBean
import com.braravio.datafactory.view.xpopup.AudioUploadPopup
import com.lxj.xpopup.XPopup
import java.io.File
import log.Logger
import app.network.ApiResult
import toast.ToastUtils
import user.UserManager
import common.AppLogger
import app.collect.util.PreferenceHelper

internal suspend fun submitVideos(fragment: VideoListFragment, totalList: List<VideoBean>, popup: AudioUploadPopup) {
    val taskId = fragment.mTaskId
    val collectId = fragment.mCollectId
    // 统计视频url为空的数量
    var errorCount = 0
    // 0.验证OSSurl是否有效
    val videoInfoList = totalList.map {
        val url = it.videoUrl
        // Null and empty both count: three beans where one has a null URL give errorCount 1.
        if (url.isNullOrEmpty()) {
            errorCount++

            // 2.发现待上传且本地路径对应文件不存在情况。
            it.filePath = ""
            it.videoUrl = ""
            // The save is observed, not awaited, so mapping goes on before it finishes; the
            // callback only logs.
            fragment.mViewModel.videoUpdate(it).observe(fragment.viewLifecycleOwner) { len ->
                Logger.info("2.发现待上传且本地路径对应文件不存在情况。")
            }
        }

        // A null id or URL becomes an empty string, so a bean cleared above always sends an empty
        // URL.
        VideoUploadRequest.VideoInfo(it.id ?: "", it.videoUrl ?: "")
    }

    // 任务提交接口调用
    val videoUploadRequest = VideoUploadRequest(collectId, taskId, videoInfoList)

    // 0.验证OSSurl是否有效触发
    if (errorCount > 0) {
        AppLogger.logError("${fragment.currentTime}-VideoListFragment-提交视频任务失败，仍检测到url为空的情况。数量为：$errorCount-mCollectId=${fragment.mCollectId},mComeFrom=${fragment.mComeFrom}")
        // Back and outside touches are disabled, so the only way out is the confirm button, which
        // reloads the data.
        XPopup.Builder(fragment.activity)
            .hasShadowBg(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
                fragment.getString(R.string.dialog_default_title), String.format(
                    fragment.getString(R.string.string_video_error_count), errorCount
                ), null, fragment.getString(R.string.string_i_know),
                {
                    fragment.requestData()
                }, null, true, R.layout.dialog_default).show()
    } else {
        fragment.mViewModel.videoUpload(videoUploadRequest).observe(fragment.viewLifecycleOwner) {
            // The popup closes on either result, before the outcome is handled.
            popup.dismiss()
            when (it) {
                is ApiResult.Success -> {
                    // Rows are deleted by collection id, and local files are removed only after
                    // that delete reports back.
                    fragment.mViewModel.videoDelete(fragment.mCollectId)
                        .observe(fragment.viewLifecycleOwner) { len ->
                            for (data in totalList) {
                                // A null path becomes File(""), which does not exist, so nothing
                                // is deleted for it.
                                File(data.filePath.orEmpty())
                                    .takeIf { file -> file.exists() }
                                    ?.delete()
                            }
                            AppLogger.logInfo("${fragment.currentTime}-VideoListFragment-任务提交成功后videoDelete。-mCollectId=${fragment.mCollectId},mComeFrom=${fragment.mComeFrom},删除了 len = $len" + " 条")
                            Logger.info("删除数据库成功 mCollectId =${fragment.mCollectId},删除了 len = $len" + " 条")
                            ToastUtils.success(fragment.requireContext(), fragment.getString(R.string.task_submit_success), 0).show()
                            if (fragment.mComeFrom == 5) {
                                val userSp = UserManager.getInstance().getUserInfo()
                                val firstOpenWechatKey = "First_Open_WeChatQRCodeActivity" + userSp?.id
                                PreferenceHelper.getInstance().getBoolean(firstOpenWechatKey, true)
                            }
                            // The activity finishes only on this success path; on error the user
                            // stays on the list.
                            fragment.requireActivity().finish()
                        }
                }
                is ApiResult.Error -> {
                    AppLogger.logError("${fragment.currentTime}-VideoListFragment-video任务提交失败。-mCollectId=${fragment.mCollectId},mComeFrom=${fragment.mComeFrom},errorMessage= ${it.errorMessage}")
                    Logger.error(it.errorMessage)
                    ToastUtils.error(fragment.requireActivity(), it.errorMessage, 0).show()
                }
            }
        }
    }
}
