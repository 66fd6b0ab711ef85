/*
 * Fetches task lists, the pending-task count, user tasks and carousel banners from
 * NetworkManager.apiService, and clears locally stored task details along with their files. Every
 * network method runs inside safeApiCall. A response with code 0 becomes ApiResult.Success, with
 * an empty object, zero or an empty list in place of null data. Any other code becomes
 * ApiResult.Error carrying the response message. The clearing method works through TaskDatabase's
 * task DAO on the IO dispatcher.
 */
package app.task.repository

import log.Logger
import app.network.ApiResult
import app.network.NetworkManager
import app.network.safeApiCall
import com.braravio.datafactory.bean.HomeBannerResp
import com.braravio.datafactory.bean.TaskListBeanResp
import com.braravio.datafactory.bean.UserTaskBeanResp
import com.braravio.datafactory.data.db.TaskDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeRepository {

    suspend fun getTaskList(
        pageNum: Int,
        pageSize: Int,
        projectType: Int = -1,
        receive: Int,
        taskPowder: Int,
        taskName: String? = null
    ): ApiResult<TaskListBeanResp> {
        return safeApiCall {
            // Filter values are mapped to the API's values; anything else means "no filter" (-1)
            val response = NetworkManager.apiService.queryTasksByCondition(
                pageNum,
                pageSize,
                projectType,
                when (receive) {
                    // For example, receive 2 is sent as 0 and taskPowder 2 as 1, while receive 0
                    // or 3 is sent as -1; projectType and taskName pass through unchanged.
                    1 -> 1
                    2 -> 0
                    else -> -1
                },
                when (taskPowder) {
                    1 -> 0
                    2 -> 1
                    else -> -1
                },
                taskName
            )
            if (response.code == 0) {
                ApiResult.Success(response.data ?: TaskListBeanResp())
            } else {
                ApiResult.Error(errorMessage = response.message)
            }
        }
    }

    /**
     * Resolves to Success(0) when the server reports success without data, so a zero count and
     * missing data look the same to callers.
     */
    suspend fun getMyUserTaskWaitDealCount(): ApiResult<Int> {
        return safeApiCall {
            val response = NetworkManager.apiService.getWaitDealCount()
            if (response.code == 0) {
                ApiResult.Success(response.data ?: 0)
            } else {
                ApiResult.Error(errorMessage = response.message)
            }
        }
    }


    /**
     * All four arguments go to queryMyUserTasks unchanged, unlike getTaskList, which remaps its
     * filters.
     */
    suspend fun queryMyUserTaskByCondition(
        pageNum: Int,
        pageSize: Int,
        projectType: Int,
        isWaitDeal: Int
    ): ApiResult<UserTaskBeanResp> {
        return safeApiCall {
            val response = NetworkManager.apiService.queryMyUserTasks(
                pageNum,
                pageSize,
                projectType,
                isWaitDeal
            )
            if (response.code == 0) {
                ApiResult.Success(response.data ?: UserTaskBeanResp())
            } else {
                ApiResult.Error(errorMessage = response.message)
            }
        }
    }

    suspend fun getBannerData(): ApiResult<List<HomeBannerResp>> {
        return safeApiCall {
            val response = NetworkManager.apiService.getHomeCarousel()
            if (response.code == 0) {
                ApiResult.Success(response.data ?: ArrayList())
            } else {
                ApiResult.Error(errorMessage = response.message)
            }
        }
    }

    suspend fun deleteDetailByCollectionIds(collectionIds: List<String>): ApiResult<Any> {
        return safeApiCall {
            // The DAO calls and file deletions run on Dispatchers.IO, keeping blocking disk work
            // off the caller's thread.
            withContext(Dispatchers.IO) {
                val taskDao = TaskDatabase.getInstance().getTaskDao()
                collectionIds.forEach { collectionId ->
                    val currentDetailList = taskDao.getDetailListByCollectIdForKt(collectionId)
                    // The detail rows are read before deletion so their file paths are still known
                    // once the rows are gone; collections without rows are skipped.
                    if (currentDetailList.isNotEmpty()) {
                        // deleteDetailList is called inside the log message template, so this log
                        // call is what removes the rows; dropping the line would leave them in the
                        // database.
                        Logger.log("执行清除数据操作，collectId = $collectionId, 清除条数为：${taskDao.deleteDetailList(collectionId)}")
                        currentDetailList.forEach { detail ->
                            val file = File(detail.path ?: "")
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                    }
                }
            }
            // Success is returned even when the id list is empty or none of the ids had stored
            // rows.
            ApiResult.Success(Unit)
        }
    }
}
