/*
 * Groups video entries, each an id and URL, under a collect and task id.
 */
package com.braravio.datafactory.bean.request

data class VideoUploadRequest(
    val collectId: String,
    val taskId: String,
    val videoUrlList: List<VideoInfo>
) {
    data class VideoInfo(
        val id: String,
        val videoUrl: String
    )
}
