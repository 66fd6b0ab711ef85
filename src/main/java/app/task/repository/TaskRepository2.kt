/*
 * Fetches a task's detail and its image sub-task list from remote sources, and caches the list
 * locally. getTaskDetailById calls the API service directly inside safeApiCall. requestImageData
 * makes two remote calls in sequence and returns a bare error if either fails. Otherwise it stores
 * the list only when no local records exist for the collect id, then returns both results as a
 * pair.
 */
package app.task.repository

import log.Logger
import app.network.ApiResult
import app.network.NetworkManager
import app.network.safeApiCall
import com.braravio.datafactory.bean.ImageTaskResp
import com.braravio.datafactory.bean.TaskDetailResp
import com.braravio.datafactory.network.base.BaseResponse
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 获取服务器数据
 */
class TaskRepository2(
    private val localDataSource: TaskRemoteDataSource,
    private val remoteDataSource: TaskRemoteDataSource,
    private val imageListLocalDataSource: ImageDetailLocalSource,
    private val imageListRemoteDataSource: ImageListRemoteDataSource
) {

    suspend fun getTaskDetailById(taskId: String): ApiResult<TaskDetailResp> {
        return safeApiCall(
            apiCall = {
                val response: BaseResponse<TaskDetailResp> = NetworkManager.apiService.getTaskDetail(taskId)

                if (response.code == 0) {
                    // Code 0 means success; null data becomes an empty TaskDetailResp, so success
                    // never carries null.
                    ApiResult.Success(response.data ?: TaskDetailResp())
                } else {
                    Logger.error("%s\t%s", response.code.toString(), response.message)
                    // Only the message goes into the error; the code is logged but not returned.
                    ApiResult.Error(errorMessage = response.message)
                }
            }
        )
    }

    /**
     * 请求图片相关数据
     * @param taskId 任务id
     */
    suspend fun requestImageData(
        taskId: String,
        collectId: String
    ): ApiResult<Pair<TaskDetailResp, List<ImageTaskResp>>> {

        Logger.debug("请求图片任务详情和子任务列表")
        val result1: ApiResult<TaskDetailResp> = remoteDataSource.getTaskDetail(taskId)

        when (result1) {
            is ApiResult.Success -> {}
            is ApiResult.Error -> return ApiResult.Error()
        }
        Logger.debug("请求任务详情成功")

        val result2: ApiResult<List<ImageTaskResp>> = imageListRemoteDataSource.getPictureSubTaskList(
            taskId = taskId, collectId
        )
        // Any non-success result returns a new empty Error, so the source's error details are
        // dropped.
        if (result2 !is ApiResult.Success) {
            return ApiResult.Error()
        }
        Logger.debug("从服务器请求成功,存入数据库")

        // Only store the fetched list when nothing is cached locally yet; one check-and-save at a
        // time, so two requests at once don't both find nothing and both store it.
        saveLock.withLock {
            val oldData = imageListLocalDataSource.queryAllImageDetail(collectId)
            if (oldData.isNullOrEmpty()) {
                // If local already holds, say, three records, the fetched list is not stored but
                // is still returned.
                imageListLocalDataSource.saveImageDetails(taskId, collectId, result2.data)
            }
        }

        return ApiResult.Success(Pair(result1.data, result2.data))
    }

    private companion object {
        /**
         * Held in the companion object, so every instance shares one lock.
         */
        val saveLock = Mutex()
    }
}
