package com.braravio.datafactory.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user's collection of one task: its id, check status, app status, the task's name and end
 * time, and the version of its current submission.
 */
@Parcelize
data class CollectDetailBean(
    var id: String? = null,
    var status: Int? = null,
    var appStatus: Int? = null,
    var taskName: String? = null,
    var taskEndTime: String? = null,
    var submitVersion: Int = 0
) : Parcelable
