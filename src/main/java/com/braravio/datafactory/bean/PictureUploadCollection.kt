/*
 * Holds an uploaded collection record with its project, task, subtask and user identifiers, plus
 * nested lists of question entries and per-user collection entries. Every field is nullable with a
 * default, so a record can be built from any subset of values.
 */
package com.braravio.datafactory.bean

/**
 * 已上传的采集图片详情
 */
data class PictureUploadCollection(
    val allotNumber: Int? = 0,
    val collectId: String? = null,
    val deleted: String? = null,
    val id: String? = "",
    val projectId: String? = null,
    val projectName: String? = null,
    val status: Int? = 0,
    val subTaskId: String? = null,
    val subTaskName: String? = null,
    val taskId: String? = null,
    val taskName: String? = null,
    val tbPictureQuestionList: List<PictureQuestion>? = null,
    val tbPictureUserCollectionList: List<ImageTaskResp.PictureUserCollection>? = null,
    val userId: String? = null
) {
    /**
     * A question entry with its own project, task and subtask ids, a name, an answer and an
     * integer type.
     */
    data class PictureQuestion(
        val answer: String? = null,
        val collectId: String? = null,
        val deleted: String? = null,
        val id: String? = null,
        val name: String? = null,
        val projectId: String? = null,
        val status: Int? = 0,
        val subTaskId: String? = null,
        val taskId: String? = null,
        val type: Int? = 0
    )
}
