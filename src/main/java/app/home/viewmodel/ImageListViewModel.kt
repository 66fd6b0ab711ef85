/*
 * Exposes ImageListRepository's image-task operations to the UI, mostly as LiveData holding
 * ApiResult values. Reads use liveData builders, whose block runs once an observer becomes active.
 * Writes launch on Dispatchers.IO and post into a MutableLiveData that is returned at once. Each
 * call builds a new LiveData, so callers must observe the instance they get back. getImages is a
 * plain suspend call that the caller must run inside a coroutine.
 */
package app.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.network.ApiResult
import app.network.safeApiCall
import app.task.repository.ImageListRepository
import com.braravio.datafactory.bean.UploadCollectionBatchRequest
import com.braravio.datafactory.data.db.ImageDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageListViewModel(
    private val mRepository: ImageListRepository
) : ViewModel() {

    /**
     * 根据任务Id和状态获取其对应图片任务数据
     * @param mCollectId String 任务Id
     * @param overStatus Int 完成状态
     * @return List<ImageDetail> 符合条件的图片数据列表
     */
    suspend fun getImages(mCollectId: String, overStatus: Int): List<ImageDetail> {
        return mRepository.getImagesByOverStatus(mCollectId, overStatus)
    }

    /**
     * 根据taskID和collectId获取图片列表
     * @param taskId String 原子任务
     * @param collectId String 子任务
     * @return LiveData<ApiResult<ImageTaskUIData>>
     */
    fun getImageList(taskId: String, collectId: String, overStatus: Int) =
        liveData(Dispatchers.IO) {
            // safeApiCall wraps the repository call, and whatever ApiResult it yields is emitted;
            // the block runs on the IO dispatcher passed to liveData.
            val result = safeApiCall { mRepository.getImageTaskList(taskId, collectId, overStatus) }
            emit(result)
        }


    /**
     * 获取未被标注的列表作为未完成图片任务的模型来展示
     * @param mCollectId String
     * @return LiveData<ApiResult<List<ImageDetail>>>
     */
    fun getNotOverList(mCollectId: String) = liveData {
        // With no dispatcher given, this starts on the liveData builder's default main-thread
        // context, and the repository result is emitted without safeApiCall.
        val result = mRepository.getNotOverList(mCollectId)
        emit(result)
    }


    /**
     *
     * @param mTaskId String 任务id：mTaskId
     * @param mCollectId String  子任务id：mCollectId
     * @return LiveData<ApiResult<Unit>>
     */
    fun submitTask(mTaskId: String, mCollectId: String): LiveData<ApiResult<Unit>> {
        val resultLiveData = MutableLiveData<ApiResult<Unit>>()
        // The job belongs to viewModelScope, so clearing the ViewModel first means nothing is
        // posted; postValue is used because this runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val result = mRepository.submitTask(mTaskId, mCollectId)
            resultLiveData.postValue(result)
        }
        return resultLiveData
    }

    /**
     * 提交批量标注结果
     * @param uploadCollectionBatchRequest UploadCollectionBatchRequest 批量标注结果对象
     * @return LiveData<ApiResult<Unit>> 结果
     */
    fun uploadCollectionBatch(uploadCollectionBatchRequest: UploadCollectionBatchRequest): LiveData<ApiResult<Unit>> {
        val resultLiveData = MutableLiveData<ApiResult<Unit>>()
        viewModelScope.launch(Dispatchers.IO) {
            val result = mRepository.uploadCollectionBatch(uploadCollectionBatchRequest)
            resultLiveData.postValue(result)
        }
        return resultLiveData
    }

}
