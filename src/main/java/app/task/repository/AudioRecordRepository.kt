/*
 * Exposes audio interrupt checks, URL-based audio detection, test collection uploads and local
 * detail updates as suspend functions. Each of the three network methods runs its API call inside
 * safeApiCall. A nonzero response code is logged with Timber and returned as ApiResult.Error
 * carrying the server message; code 0 yields Success. updateDetail instead writes to the local
 * task database on the IO dispatcher.
 */
package app.task.repository

import timber.log.Timber
import app.network.ApiResult
import app.network.NetworkManager
import app.network.safeApiCall
import com.braravio.datafactory.bean.DetectionAudioInterruptDialogReq
import com.braravio.datafactory.bean.DetectionAudioInterruptDialogResp
import com.braravio.datafactory.bean.DetectionAudioReq
import com.braravio.datafactory.bean.DetectionAudioVO
import com.braravio.datafactory.bean.UploadAudioRequest
import com.braravio.datafactory.bean.response.CollectDetailBean
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.data.db.TaskDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioRecordRepository {

    suspend fun checkIntercept(request: DetectionAudioInterruptDialogReq
    ): ApiResult<DetectionAudioInterruptDialogResp> {
        return safeApiCall {
            val response = NetworkManager.apiService.checkAudioIntercept(request)
            // A nonzero code counts as failure even when data is present, and the labeled return
            // leaves only the safeApiCall lambda, not checkIntercept itself.
            if (response.code != 0) {
                Timber.e("%s\t%s", response.code.toString(), response.message)
                return@safeApiCall ApiResult.Error(errorMessage = response.message)
            }
            // When code is 0 but data is null, this still returns Success, holding a
            // default-constructed response, so callers never receive null.
            ApiResult.Success(response.data ?: DetectionAudioInterruptDialogResp())
        }
    }


    suspend fun detectionAudioByUrl(request: DetectionAudioReq): ApiResult<DetectionAudioVO> {
        return safeApiCall {
            val response = NetworkManager.apiService.detectAndInterceptAudio(request)
            if (response.code != 0) {
                Timber.e("%s\t%s", response.code.toString(), response.message)
                return@safeApiCall ApiResult.Error(errorMessage = response.message)
            }
            ApiResult.Success(response.data ?: DetectionAudioVO())
        }
    }

    /**
     * Switches to Dispatchers.IO so the database write stays off the caller's thread, and passes
     * back whatever Int the DAO's updateDetail returns.
     */
    suspend fun updateDetail(detail: Detail): Int = withContext(Dispatchers.IO) {
        return@withContext TaskDatabase.getInstance().getTaskDao().updateDetail(detail)
    }

    /**
     * Follows the same code check and default-on-null rule as the two detection calls.
     */
    suspend fun uploadTestCollection(request: UploadAudioRequest): ApiResult<CollectDetailBean> {
        return safeApiCall {
            val response = NetworkManager.apiService.uploadTestCollection(request)
            if (response.code != 0) {
                Timber.e("%s\t%s", response.code.toString(), response.message)
                return@safeApiCall ApiResult.Error(errorMessage = response.message)
            }
            ApiResult.Success(response.data ?: CollectDetailBean())
        }
    }

}
