package com.braravio.datafactory.bean

import o4.e_2

/**
 * Fields are nullable but default to -1 or an empty string when omitted.
 */
data class TaskManagement(

        val collectType: Int? = -1,

        @e_2(name = "endtime")
        val endTime: String? = "",

        @e_2(name = "projectType")
        val taskType: Int? = -1,

        @e_2(name = "starttime")
        val startTime: String? = "",

        val status: Int? = -1,

        @e_2(name = "taskId")
        val taskId: String? = "",

        val taskName: String? = ""
)
