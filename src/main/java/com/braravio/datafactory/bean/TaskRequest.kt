/*
 * Carries paging, team and filter values for a task-list query.
 */
package com.braravio.datafactory.bean

/**
 * Only showPictureTask is a val, so it stays 1 unless the constructor is given another value.
 */
data class TaskRequest(

        //当前页码
        var pageNum : Int = 0,
        //分页大小
        var pageSize : Int = 0,
        //团队ID
        var teamId : String ="",

        var is_express : Int = 0,

        var taskName : String ="",

        val showPictureTask : Int = 1,

        var scope : Int = 0,

        var projectType : Int = -1
)
