/*
 * Exposes audio upload, audio detection and local detail-record operations to the UI as LiveData,
 * each built with the liveData builder so its work runs in a coroutine once an observer is active
 * and emits a single value. Most methods delegate to the injected repository, while the long-audio
 * upload calls the network service directly and maps its response code. Each call returns a new
 * LiveData, so calling a method again repeats the request.
 */
package app.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import log.Logger
import app.network.ApiResult
import app.network.NetworkManager
import app.network.safeApiCall
import app.task.repository.AudioRecordRepository
import com.braravio.datafactory.bean.DetectionAudioInterruptDialogReq
import com.braravio.datafactory.bean.DetectionAudioInterruptDialogResp
import com.braravio.datafactory.bean.DetectionAudioReq
import com.braravio.datafactory.bean.DetectionAudioVO
import com.braravio.datafactory.bean.UploadAudioRequest
import com.braravio.datafactory.bean.response.CollectDetailBean
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.data.db.TaskDatabase
import kotlinx.coroutines.Dispatchers

class AudioRecordViewModel(private val mRepository: AudioRecordRepository = AudioRecordRepository()) : ViewModel() {

    fun uploadTestCollection(request: UploadAudioRequest): LiveData<ApiResult<CollectDetailBean>> = liveData {
        emit(mRepository.uploadTestCollection(request))
    }

    /**
     * 上传音频数据
     */
    fun uploadLongAudioPoint(audioRequest: UploadAudioRequest): LiveData<ApiResult<Any>> = liveData {
        emit(
            safeApiCall {
                val result = NetworkManager.apiService.uploadLongAudioCollection(audioRequest)
                // A code of 0 counts as success, and null data is replaced by a placeholder Any()
                // so Success still carries a non-null value; any other code is logged with its
                // code and message and becomes an Error carrying the server message.
                if (result.code == 0) {
                    ApiResult.Success(result.data ?: Any())
                } else {
                    Logger.error("%s\t%s", result.code.toString(), result.message)
                    ApiResult.Error(errorMessage = result.message)
                }
            }
        )
    }

    fun getDetailListByCollectId(collectId: String): LiveData<List<Detail>> {
        // The database query runs on Dispatchers.IO instead of the builder's default main-thread
        // context.
        return liveData(context = Dispatchers.IO) {
            emit(TaskDatabase.getInstance().getTaskDao().getDetailListByCollectIdForKt(collectId))
        }
    }

    fun updateDetail(detail: Detail): LiveData<Int> = liveData {
        emit(mRepository.updateDetail(detail))
    }

    fun checkIntercept(request: DetectionAudioInterruptDialogReq): LiveData<ApiResult<DetectionAudioInterruptDialogResp>> = liveData {
        emit(mRepository.checkIntercept(request))
    }

    fun detectionAudioByUrl(request: DetectionAudioReq): LiveData<ApiResult<DetectionAudioVO>> = liveData {
        emit(mRepository.detectionAudioByUrl(request))
    }


}
