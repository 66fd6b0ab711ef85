/*
 * Filters and paging for one team task's detail list request; pageSize defaults to 10, but pageNum
 * has no default and must be passed.
 */
package com.braravio.datafactory.bean

data class TeamTaskDetailListReq(
    val taskId:String,
    val teamId: String,
    val collectStatus: Int,
    val retrieveStatus: Int,
    val searchName: String,
    val pageSize: Int = 10,
    val pageNum: Int,
)
