/*
 * Bundles task identifiers and a status string with uploaded image entries and answered questions;
 * either list may be null.
 */
package com.braravio.datafactory.bean

data class ImageUploadReq(
    val taskId: String,
    val collectId: String,
    val subTaskId:String,
    val presentStatus:String,
    val imageCollectUrlUploadList: List<ImageCollectUrlUpload>?,
    val questionAnswerList: List<ImageTaskResp.PictureQuestion>?
) {

    /**
     * Every field may be omitted, defaulting to null id, empty url and status 0.
     */
    data class ImageCollectUrlUpload(
        val id: String? = null,
        val imageUrl: String? = "",
        val status: Int? = 0
    )
    /**
     * Unlike the image entry, every field here is required.
     */
    data class QuestionAnswer(
        val chooseList: List<String>,
        val chooseListJson: String,
        val id: String,
        val name: String,
        val status: Int
    )
}
