/*
 * Models one task record deserialized with Moshi. The JSON keys endtime and starttime map to
 * camel-case properties.
 */
package com.braravio.datafactory.bean

import com.squareup.moshi.Json

/**
 * The wire key projectType fills taskType. Every property is nullable and defaults to -1 or an
 * empty string.
 */
data class TaskManagement(

        val collectType: Int? = -1,

        @Json(name = "endtime")
        val endTime: String? = "",

        @Json(name = "projectType")
        val taskType: Int? = -1,

        @Json(name = "starttime")
        val startTime: String? = "",

        val status: Int? = -1,

        @Json(name = "taskId")
        val taskId: String? = "",

        val taskName: String? = ""
)
