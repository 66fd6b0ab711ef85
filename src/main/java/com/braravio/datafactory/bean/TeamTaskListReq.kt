/*
 * Parameters for a paged, filtered and sorted team task list request; searchName defaults to
 * empty, and projectType is the only read-only field.
 */
package com.braravio.datafactory.bean

data class TeamTaskListReq(
    var pageNum: Int,
    var pageSize: Int,
    var teamId:String,
    var status:Int,
    var sort:Int,
    var searchName:String="",
    val projectType: String,

)
