/*
 * Paged team task list response in which every field is nullable, with an empty or zero default.
 */
package com.braravio.datafactory.bean

data class TeamTaskListResp(
    val list: List<TaskManagement>? = arrayListOf(),
    val pageNum: Int? = 0,
    val pageSize: Int? = 0,
    val size: Int? = 0,
    val total: Int? = 0,
)
