/*
 * Sends the request that tells the server the audio collection is finished, and turns the server's
 * reply into an ApiResult inside safeApiCall.
 */
package com.braravio.datafactory.home.model

import log.Logger
import app.network.ApiResult
import app.network.NetworkManager
import app.network.safeApiCall
import com.braravio.datafactory.bean.UploadAudioRequest

class VoiceAcquisitionRepository {

    /**
     * 通知服务器业务完成
     */
    suspend fun uploadAudioForEnd(audioRequest: UploadAudioRequest): ApiResult<Any> {
        return safeApiCall {
            val baseResponse = NetworkManager.apiService.asyncUploadAudioCollection(audioRequest)
            when (baseResponse.code) {
                // Code 0 means success, and a null data payload becomes a plain Any, so Success
                // never holds null.
                0 -> ApiResult.Success(baseResponse.data ?: Any())
                else -> {
                    // Any non-zero code is logged with its code and message, and that message
                    // becomes the Error's errorMessage.
                    Logger.error("%s\t%s", baseResponse.code.toString(), baseResponse.message)
                    ApiResult.Error(
                        errorMessage = baseResponse.message
                    )
                }
            }
        }
    }





}
