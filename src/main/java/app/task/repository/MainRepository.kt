/*
 * Calls the API service's checkUpdate and wraps the version response in an ApiResult.
 */
package app.task.repository

import timber.log.Timber
import app.network.ApiResult
import app.network.NetworkManager
import app.network.safeApiCall
import com.braravio.datafactory.bean.ValidateVersionResp

class MainRepository {

    suspend fun checkUpdate(): ApiResult<ValidateVersionResp> {
        return safeApiCall({
            val resp = NetworkManager.apiService.checkUpdate()
            // Code 0 gives Success, with a default ValidateVersionResp when data is null; any
            // other code is logged and returned as an Error with the server message.
            if (resp.code == 0) {
                val data = resp.data?:ValidateVersionResp()
                ApiResult.Success(data)
            } else {
                Timber.e("%s\t%s", resp.code.toString(), resp.message)
                ApiResult.Error(errorMessage = resp.message)
            }
        })
    }
}
