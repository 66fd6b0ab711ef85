package com.braravio.datafactory.bean

import android.os.Parcelable
import com.braravio.datafactory.home.bean.HomeItemFather
import kotlinx.parcelize.Parcelize

/**
 * One page of tasks, from the task market or from the user's own tasks.
 */
data class TaskListBeanResp(
    var hasNextPage: Boolean = false,
    var list: MutableList<TaskBean>? = null,
    var nextPage: Int = 0,
    var isLastPage: Boolean = false
) {
    /**
     * A task as the lists show it; collectId and the collect* statuses are set once the user has
     * received it.
     */
    @Parcelize
    data class TaskBean(
        var id: String? = null,
        var collectId: String? = null,
        var projectType: Int? = null,
        var projectName: String? = null,
        var teamName: String? = null,
        var starttime: String? = null,
        var endtime: String? = null,
        var forceRecover: Int? = null,
        var retrieveStatus: Int? = null,
        var isMoreReceive: Int? = null,
        var againReceive: Int? = null,
        var taskProgress: Int? = null,
        var isKill: Int? = null,
        var collectAppStatus: Int? = null,
        var collectStatus: Int? = null,
        var taskPowder: Int? = null,
        var taskStatus: Int? = null,
        var status: Int? = null,
        var receiveNumbers: Int = 0,
        var receiveNumbersTotal: Int = 0
    ) : Parcelable, HomeItemFather {
        /** Tasks are the 2087 rows of the home list. */
        override fun getViewType(): Int = 2087
    }
}
