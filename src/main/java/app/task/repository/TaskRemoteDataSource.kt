/*
 * Fetches a task's detail from the API service and wraps it in an ApiResult.
 */
package app.task.repository

import timber.log.Timber
import app.network.ApiResult
import app.network.NetworkManager
import app.network.safeApiCall
import com.braravio.datafactory.bean.TaskDetailResp

/**
 * 获取网络数据
 */
class TaskRemoteDataSource {


    /**
     * 获取主任务详情
     */
    suspend fun getTaskDetail(taskId: String): ApiResult<TaskDetailResp> {
        return safeApiCall({
            val resp = NetworkManager.apiService.getTaskDetail(taskId)
            // Code 0 returns Success, using an empty TaskDetailResp when data is null; other codes
            // are logged and returned as an Error.
            if (resp.code == 0) {
                ApiResult.Success(resp.data ?: TaskDetailResp())
            } else {
                Timber.e("%s\t%s", resp.code.toString(), resp.message)
                ApiResult.Error(errorMessage = resp.message)
            }
        })
    }
}
