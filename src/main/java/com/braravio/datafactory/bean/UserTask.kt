/*
 * Holds one task record as mutable fields, each with a default so an instance can be built without
 * arguments; only rejectReason may be null.
 */
package com.braravio.datafactory.bean

/**
 * Equality and hashCode use all sixteen properties, so changing any var changes the hash and can
 * lose an instance already stored in a hash set or map.
 */
data class UserTask(
        var appStatus: Int = 0,
        var asyncUploadFail: Int = 0,
        var collectId: String = "",
        var collectName: String = "",
        var countNum: Int = 0,
        var createTime: String = "",
        var forceRecover: Int = 0,
        var number: String = "",
        var projectType: Int = 0,
        var retrieveStatus: Int = 0,
        var status: Int = 0,
        var taskId: String = "",
        var taskName: String = "",
        var testTaskRecover: Int = 0,
        var teamName: String = "",
        var rejectReason: String? = null
)
