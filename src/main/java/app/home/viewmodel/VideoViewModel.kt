/*
 * Wraps each VideoRepository call in its own liveData builder so a screen can observe one result
 * per request. Every method returns a new LiveData that runs its repository call when the LiveData
 * becomes active and emits that single value. Nothing is cached, so calling a method again repeats
 * the call. The repository defaults to a fresh VideoRepository but can be passed in, for example
 * by VideoViewModelFactory.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.task.repository.VideoRepository
import com.braravio.datafactory.bean.request.VideoUploadRequest
import com.braravio.datafactory.bean.response.VideoBean
import com.braravio.datafactory.bean.response.VideoUserTaskBean

class VideoViewModel(private val repository: VideoRepository = VideoRepository()) : ViewModel() {

    fun queryVideoList(taskId: String, collectId: String, page: Int) =
        liveData { emit(repository.queryVideoListInternal(taskId, collectId, page)) }

    /**
     * Delegates to repository.queryVideoList with the same three arguments, while queryVideoList
     * above goes through queryVideoListInternal.
     */
    fun queryNoPassVideoList(taskId: String, collectId: String, page: Int) =
        liveData { emit(repository.queryVideoList(taskId, collectId, page)) }

    fun videoTaskUserTaskById(collectId: String) =
        liveData { emit(repository.fetchUserTaskById(collectId)) }

    fun videoUpdate(videoBean: VideoBean) =
        liveData { emit(repository.updateVideo(videoBean)) }

    fun videoDelete(collectId: String) =
        liveData { emit(repository.deleteVideoByCollectId(collectId)) }

    fun queryVideoListFromDB(collectId: String) =
        liveData { emit(repository.queryVideoListFromDb(collectId)) }

    // 按 collectId + id 查询本地视频数据
    fun queryVideoListFromDBByCollectIdAndId(collectId: String, id: String) =
        liveData { emit(repository.queryVideoByCollectIdAndId(collectId, id)) }

    fun videoUpload(request: VideoUploadRequest) =
        liveData { emit(repository.uploadVideo(request)) }
}
