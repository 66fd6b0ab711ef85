package com.braravio.datafactory.bean

import androidx.annotation.Keep

/**
 * collectionNum has no default, so every construction must pass it, even as null.
 */
data class ImageTaskResp(
    var allSubmit: Int? = 1,
    val captionList: List<Caption>? = null,
    val captionListJson: String? = null,
    val collectionNum: String?,
    val description: String? = null,
    val id: String? = null,
    var minSubmitNum: String? = null,
    val pictureUserCollectionVOList: List<PictureUserCollection>? = null,
    val questionListJson: String? = null,
    val questionList: List<PictureQuestion>? = null,
    val status: Int? = -2,
    val taskId: String? = null,
    val title: String? = null
) {

    /**
     * Only name must be supplied; every other field has a default.
     */
    @Keep
    data class PictureQuestion(
        var answer: List<String>? = null,
        var chooseList: List<String>? = null,
        var chooseListJson: String? = null,
        var id: String? = null,
        val name: String,//问题描述
        var status: Int? = -2,
        val type: Int = 0
    )


    @Keep
    data class Caption(
        val imageTitle: String,
        val imageUrl: String?
    )

    /**
     * Fields under the extra marker are local additions rather than response fields. They default
     * to non-null values, an empty path and IMAGE_OSS_NO, so callers can read them without null checks.
     */
    @Keep
    data class PictureUserCollection(
        var id: String? = null,
        var imageUrl: String? = "",
        var collectId: String? = "",
        var deleted: Int = -1,
        var phoneModel: String? = "",
        var projectId: String? = "",
        var sentenceNumber: String? = "",
        var status: Int? = -2,
        var subTaskId: String? = "",
        var taskId: String? = "",
        //额外
        var localFilePath: String = "",//本地图片地址
        var ossStatus: Int = IMAGE_OSS_NO
    )


}
