/*
 * Wraps three picture-task service calls so each returns an ApiResult instead of the raw response.
 * Every method runs its call inside safeApiCall and treats only a response code of 0 as success.
 * Any other code becomes an Error whose message joins the code and the server message.
 */
package app.task.repository

import app.network.ApiResult
import app.network.NetworkManager
import app.network.safeApiCall
import com.braravio.datafactory.bean.ImageTaskResp
import com.braravio.datafactory.bean.ImageUpdateStatusReq
import com.braravio.datafactory.bean.UploadCollectionBatchRequest

/**
 * 描述：图片任务远程数据源
 */
class ImageListRemoteDataSource {

    /**
     * 获取图片子任务列表
     * @param taskId String
     * @param collectId String
     * @return ApiResult<List<ImageTaskResp>>
     */
    suspend fun getPictureSubTaskList(
        taskId: String,
        collectId: String
    ): ApiResult<List<ImageTaskResp>> = safeApiCall {
        val resp = NetworkManager.apiService.getPictureSubTask(taskId, collectId)
        if (resp.code == 0) {
            // A null data field on a code-0 response becomes an empty list, so callers get Success
            // with no items rather than a null.
            ApiResult.Success(resp.data ?: mutableListOf())
        } else {
            // For example, code 500 with message "busy" yields the error text "500 busy".
            ApiResult.Error(errorMessage = "${resp.code} ${resp.message}")
        }
    }


    /**
     * 提交图片任务
     * @param taskId String
     * @param collectId String
     * @return ApiResult<Unit>
     */
    suspend fun submitTask(taskId: String, collectId: String): ApiResult<Unit> = safeApiCall {
        // The request body holds only the two ids, passed in the order taskId then collectId.
        val updateStatusReq = ImageUpdateStatusReq(taskId, collectId)
        val resp = NetworkManager.apiService.submitPictureTask(updateStatusReq)
        if (resp.code == 0) {
            ApiResult.Success(Unit)
        } else {
            ApiResult.Error(errorMessage = "${resp.code} ${resp.message}")
        }
    }


    /**
     * 批量上传图片任务
     * @param uploadCollectionBatchRequest UploadCollectionBatchRequest
     * @return ApiResult<Unit>
     */
    suspend fun uploadCollectionBatch(uploadCollectionBatchRequest: UploadCollectionBatchRequest): ApiResult<Unit> =
        safeApiCall {
            // The caller's batch request is sent unchanged, and the same code check as the other
            // calls decides the result.
            val resp = NetworkManager.apiService.uploadPictureCollectionBatch(
                uploadCollectionBatchRequest
            )
            if (resp.code == 0) {
                ApiResult.Success(Unit)
            } else {
                ApiResult.Error(errorMessage = "${resp.code} ${resp.message}")
            }
        }
}
