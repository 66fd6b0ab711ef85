/*
 * Wraps five backend calls for tasks, collectors and areas, each run inside safeApiCall and
 * returned as an ApiResult. Every method follows one path: call NetworkManager.apiService, treat
 * code 0 as success and put a default-constructed value in the Success when data is null,
 * otherwise log the code and message and return an Error with the server message. The class holds
 * no state, so its calls need no particular order.
 */
package app.task.repository

import log.Logger
import app.network.ApiResult
import app.network.NetworkManager
import app.network.safeApiCall
import area.AreaInfo
import com.braravio.datafactory.bean.CollectUserInfoBean
import com.braravio.datafactory.bean.GetCollectorInfoResp
import com.braravio.datafactory.bean.ModifyCollectorInfoReq
import com.braravio.datafactory.bean.TaskDetailResp
import com.braravio.datafactory.bean.TaskReceiveReq

/**
 * 任务相关数据仓库
 */
class TaskRepository {
    /*task*/
    /**
     * 获取采集者信息
     * @param taskId 任务id
     * @param collectId 采集者id
     * @return ApiResult<GetCollectorInfoResp>
     */
    suspend fun getCollectionInfo(
        taskId: String,
        collectId: String
    ): ApiResult<GetCollectorInfoResp> = safeApiCall {
        val response = NetworkManager.apiService.getCollectionUserInfo(taskId, collectId)
        val code = response.code
        // Only code 0 counts as success; any other code takes the error branch, even though a
        // response object came back.
        if (code == 0) {
            // A null payload still yields Success with an empty GetCollectorInfoResp, so callers
            // cannot use null to detect missing data.
            val resp = response.data ?: GetCollectorInfoResp()
            ApiResult.Success(resp)
        } else {
            // Logs code and message tab-separated; code 5 with message m logs "5", a tab, then m.
            Logger.log("%s\t%s", code.toString(), response.message)
            // Only the message reaches the caller; the numeric code is dropped here.
            ApiResult.Error(errorMessage = response.message)
        }
    }

    /**
     * 查询任务详情
     * @param taskId 任务id
     * @return ApiResult<TaskDetailResp>
     */
    suspend fun getTaskDetail(taskId: String): ApiResult<TaskDetailResp> = safeApiCall {
        val response = NetworkManager.apiService.getTaskDetail(taskId)
        val code = response.code
        if (code == 0) {
            val resp = response.data ?: TaskDetailResp()
            ApiResult.Success(resp)
        } else {
            Logger.log("%s\t%s", code.toString(), response.message)
            ApiResult.Error(errorMessage = response.message)
        }
    }


    /*commons*/
    /**
     * 修改采集者信息
     * @param req 请求参数
     * @return ApiResult<Any>
     */
    suspend fun modifyCollectorInfo(req: ModifyCollectorInfoReq): ApiResult<Any> = safeApiCall {
        val response = NetworkManager.apiService.saveCollectionUserInfo(req)
        val code = response.code
        if (code == 0) {
            // This save call has no typed body, so a plain Any() fills the Success when data is
            // null; callers can rely only on Success versus Error.
            val resp = response.data ?: Any()
            ApiResult.Success(resp)
        } else {
            Logger.log("%s\t%s", code.toString(), response.message)
            ApiResult.Error(errorMessage = response.message)
        }
    }

    /**
     * 查询区域列表
     * @return ApiResult<List<AreaInfo>>
     */
    suspend fun queryAreaByCondition(): ApiResult<List<AreaInfo>> = safeApiCall {
        val response = NetworkManager.apiService.queryAreas()
        val code = response.code
        if (code == 0) {
            // Null data becomes an empty list, so callers see Success with zero areas either way.
            val resp = response.data ?: mutableListOf()
            ApiResult.Success(resp)
        } else {
            Logger.log("%s\t%s", code.toString(), response.message)
            ApiResult.Error(errorMessage = response.message)
        }
    }


    /**
     * 接单
     * @param receiveRequest 请求参数
     * @return ApiResult<CollectUserInfoBean>
     */
    suspend fun receiveTask(receiveRequest: TaskReceiveReq): ApiResult<CollectUserInfoBean> =
        safeApiCall {
            val response = NetworkManager.apiService.receiveTask(receiveRequest)
            val code = response.code
            if (code == 0) {
                // Accepting a task succeeds with an empty CollectUserInfoBean when the server
                // sends no data.
                val resp = response.data ?: CollectUserInfoBean()
                ApiResult.Success(resp)
            } else {
                Logger.log("%s\t%s", code.toString(), response.message)
                ApiResult.Error(errorMessage = response.message)
            }
        }
}
