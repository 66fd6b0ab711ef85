/*
 * Offers two task calls, a receive check and a paged sub-task list query, each mapping response
 * code 0 to Success and any other code to a logged Error.
 */
package app.task.repository

import timber.log.Timber
import app.network.ApiResult
import app.network.NetworkManager
import app.network.safeApiCall
import com.braravio.datafactory.bean.SubTaskListResp

/**
 * 请求子任务列表
 */
class SubTaskRepository {


    suspend fun checkReceive(taskId: String): ApiResult<Unit> {
        return safeApiCall({
            val resp = NetworkManager.apiService.validateReceiveTask(taskId)
            if (resp.code == 0) {
                // The receive check has no payload, so Success holds Unit whether or not data came
                // back.
                ApiResult.Success(resp.data ?: Unit)
            } else {
                Timber.e("%s\t%s", resp.code.toString(), resp.message)
                ApiResult.Error(errorMessage = resp.message)
            }
        })
    }

    suspend fun querySubTaskList(status:Int, taskId :String, pageNum:Int, pageSize:Int,projectType:Int)
            :ApiResult<SubTaskListResp>{
        return safeApiCall({
            // The API takes the paging values first, then status, taskId and projectType, which is
            // a different order from this method's parameters.
            val resp = NetworkManager.apiService.getCollectUserCount(pageNum, pageSize, status, taskId, projectType)
            if (resp.code == 0) {
                ApiResult.Success(resp.data ?: SubTaskListResp())
            } else {
                Timber.e("%s\t%s", resp.code.toString(), resp.message)
                ApiResult.Error(errorMessage = resp.message)
            }
        })
    }

}
