/*
 * Sends an image upload request through the API service and turns the server response into an
 * ApiResult for the caller.
 */
package app.task.repository

import timber.log.Timber
import app.network.ApiResult
import app.network.NetworkManager
import app.network.safeApiCall
import com.braravio.datafactory.bean.ImageUploadReq
import com.braravio.datafactory.bean.PictureUploadCollection

/**
 * 上传图片集合的数据请求类
 */
class ImageTakeRemoteDataSource {

    suspend fun uploadImageDetail(req: ImageUploadReq): ApiResult<PictureUploadCollection> {
        return safeApiCall({
            val resp = NetworkManager.apiService.uploadPictureCollection(req)
            // Code 0 is success, and a null payload becomes an empty PictureUploadCollection, so
            // Success never carries null.
            if (resp.code == 0) {
                ApiResult.Success(resp.data ?: PictureUploadCollection())
            } else {
                // Any other code is logged with its message and returned as an Error.
                Timber.e("%s\t%s", resp.code.toString(), resp.message)
                ApiResult.Error(errorMessage = resp.message)
            }
        })
    }
}
