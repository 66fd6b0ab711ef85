package com.braravio.datafactory.bean

/**
 * @description 批量上传图片的参数
 *
 */
data class UploadCollectionBatchRequest(
    val taskId: String,
    val collectId: String,
    val pictureUploadDTOList: MutableList<ImageUploadReq>
)
