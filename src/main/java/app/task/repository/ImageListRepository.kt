/*
 * Combines a local image-detail source with the remote data source for one collection.
 * getImageTaskList fills the local store from the server only when the store is empty and comeFrom
 * is 1 or 3. It then builds the screen data by re-reading and filtering the stored rows.
 * submitTask clears the collection's local rows only after the server accepts the submission. The
 * remaining methods pass straight through to a single source.
 */
package app.task.repository

import app.network.ApiResult
import com.braravio.datafactory.bean.UploadCollectionBatchRequest
import com.braravio.datafactory.data.db.ImageDetail
import log.Logger

class ImageListRepository(
    private val localDataSource: ImageDetailLocalSource,
    private val remoteDataSource: ImageListRemoteDataSource
) {

    /**
     * 根据状态重新获取数据库
     * @param mCollectId String
     * @param overStatus Int
     * @return List<ImageDetail>
     */
    suspend fun getImagesByOverStatus(mCollectId: String, overStatus: Int): List<ImageDetail> {
        return localDataSource.queryImageDetailByOverStatus(mCollectId, overStatus)
    }

    /**
     * 根据条件获取数据
     * @param taskId String
     * @param collectId String
     * @param comeFrom Int
     * @return ApiResult<ImageTaskUIData>
     */
    suspend fun getImageTaskList(
        taskId: String,
        collectId: String,
        comeFrom: Int
    ): ApiResult<ImageTaskUIData> {
        Logger.error("getImageTaskList $collectId $comeFrom")

        val queryData = localDataSource.queryAllImageDetail(collectId)

        // 本地数据为空且 comeFrom 为 1 或 3 时，从服务器拉取并存入数据库
        val hasQueryData = queryData.isNotEmpty() || (comeFrom != 1 && comeFrom != 3)
        // Fetching happens only when both hold: no stored rows and comeFrom is 1 or 3. For
        // example, comeFrom 2 with an empty store skips the network and returns Success with empty
        // lists.
        if (!hasQueryData) {
            Logger.info("本地数据库为空")
            val result = remoteDataSource.getPictureSubTaskList(taskId, collectId)

            if (result is ApiResult.Success) {
                Logger.info("从服务器请求成功,存入数据库")
                localDataSource.saveImageDetails(taskId, collectId, result.data)
            } else {
                // A failed fetch returns a bare Error, so the remote error message is not passed
                // on and no local query runs.
                return ApiResult.Error()
            }
        }

        // Reads the store again rather than reusing queryData, so rows just saved from the server
        // are included.
        return queryLocalData(collectId, comeFrom)

    }

    /**
     * 获取未标注的数据
     * @param mCollectId String
     * @return ApiResult<List<ImageDetail>>
     */
    suspend fun getNotOverList(mCollectId: String): ApiResult<List<ImageDetail>> =
        ApiResult.Success(localDataSource.getNotOverList(mCollectId))

    /**
     * 提交图片任务
     * @param mTaskId String
     * @param mCollectId String
     * @return ApiResult<Unit>
     */
    suspend fun submitTask(mTaskId: String, mCollectId: String): ApiResult<Unit> {
        val result = remoteDataSource.submitTask(mTaskId, mCollectId)

        // Local rows are deleted only on success. After a failure they stay in the store.
        if (result is ApiResult.Success) {
            localDataSource.deleteImageTask(mCollectId)
        }

        return result
    }

    /**
     * 批量上传图片数据
     * @param uploadCollectionBatchRequest UploadCollectionBatchRequest
     * @return ApiResult<Unit>
     */
    suspend fun uploadCollectionBatch(uploadCollectionBatchRequest: UploadCollectionBatchRequest): ApiResult<Unit> {
        return remoteDataSource.uploadCollectionBatch(uploadCollectionBatchRequest)
    }

    /**
     * 查询本地数据库数据
     * @param collectId String
     * @param mComeFrom Int
     * @return ApiResult<ImageTaskUIData>
     */
    private suspend fun queryLocalData(
        collectId: String,
        mComeFrom: Int
    ): ApiResult<ImageTaskUIData> {
        Logger.info("查询本地数据库数据 $collectId $mComeFrom")

        val queryAllTask = localDataSource.queryAllImageDetail(collectId)
        // status 为 2 的数据
        val overCount = queryAllTask.filter { it.status == 2 }

        // 第三个参数为列表中 overStatus 为 0 的数量
        val queryTaskList = when (mComeFrom) {
            // Example rows: A(status -2, overStatus 1), B(status 0, overStatus 0), C(status 2,
            // overStatus 0). Here the list is A and B, and the count is 1, from B.
            1 -> {
                val inProgressList = queryAllTask.filter { it.status == -2 || it.overStatus == 0 }
                ImageTaskUIData(queryAllTask, inProgressList, inProgressList.count { it.overStatus == 0 })
            }
            2 -> {
                val filter = queryAllTask.filter { it.overStatus == 10 || it.overStatus == 1 }
                // For cases 2, 3 and the default, the count comes from the status-2 rows, not from
                // the filtered list. With rows A, B and C, the list is A and the count is 1, from
                // C.
                ImageTaskUIData(queryAllTask, filter, overCount.count { it.overStatus == 0 })
            }
            3 -> {
                ImageTaskUIData(queryAllTask, overCount, overCount.count { it.overStatus == 0 })
            }
            else -> {
                val filter = queryAllTask.filter { it.status == 0 }
                // With rows A, B and C, the default list is B, and the count is still 1, from C.
                ImageTaskUIData(queryAllTask, filter, overCount.count { it.overStatus == 0 })
            }
        }

        return ApiResult.Success(queryTaskList)
    }

}
