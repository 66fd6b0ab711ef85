/*
 * Fetches one page of user tasks, filtered by status and project type, through safeApiCall. It
 * then turns the server's response code into an ApiResult.
 */
package app.user.remote

import log.Logger
import app.network.ApiResult
import app.network.NetworkManager
import app.network.safeApiCall
import com.braravio.datafactory.bean.TaskListBeanResp

class CommitStatusRepository {


    /**
     * 用户任务列表
     */
    suspend fun getUserTaskList(
        status: Int,
        pageNum: Int,
        pageSize: Int,
        projectType: Int,
        sort: Int
    ): ApiResult<TaskListBeanResp> {
        return safeApiCall(
            apiCall = {
                val requestResp = NetworkManager.apiService.queryCommonUserTasks(
                    pageNum,
                    pageSize,
                    projectType,
                    sort,
                    status
                )
                if (requestResp.code == 0) {
                    // 请求成功
                    ApiResult.Success(requestResp.data ?: TaskListBeanResp())
                } else {
                    // 请求成功，code不为0，返回自定义错误信息
                    Logger.e("%s\t%s", requestResp.code.toString(), requestResp.message)
                    ApiResult.Error(errorMessage = requestResp.message)
                }

            }
        )
    }

}
