/*
 * Gives the screen its task data as LiveData: each method builds a new liveData block that calls
 * the task repository or the Room task DAO and emits that single result once it is observed.
 * Blocks given no dispatcher run on the main dispatcher and the others on IO. Row updates and
 * submit share one single-lane dispatcher, so a submit queued after updates runs after them. One
 * suspend method returns its upload result straight to the caller.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.safeApiCall
import app.task.repository.TaskListRepository
import com.braravio.datafactory.bean.UploadAudioRequest
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.data.db.TaskDatabase
import kotlinx.coroutines.Dispatchers
import java.io.File

class TaskViewModel2(private val mTaskListRepository: TaskListRepository = TaskListRepository()) : ViewModel() {

    /** Runs one block at a time, in the order they start: row updates, then the submit that reads them. */
    private val roomInOrder = Dispatchers.IO.limitedParallelism(1)

    // region 任务详情
    fun getTaskDetail(taskId: String) = liveData {
        // With no context given, liveData runs this on the main dispatcher, so the repository call
        // must not block.
        emit(mTaskListRepository.getTaskDetail(taskId))
    }

    //准备文本列表
    fun getAudioTextList(taskId: String, collectId: String, pageNum: Int) =
        liveData(Dispatchers.IO) {
            emit(safeApiCall({
                mTaskListRepository.queryAudioTextList(taskId, collectId, pageNum)
            }))
        }

    //准备文本列表
    fun getDatabaseDetailList(collectId: String) =
        liveData(Dispatchers.IO) {
            // Runs on IO so the Room read stays off the main thread.
            emit(
                TaskDatabase.getInstance().getTaskDao().getDetailListByCollectIdForKt(collectId)
            )
        }

    fun updateDetail(detail: Detail) = liveData(roomInOrder){
        emit(TaskDatabase.getInstance().getTaskDao().updateDetail(detail))
    }

    fun getNoPassAudioText(taskId: String, collectId: String, pageNum: Int) = liveData {
        emit(mTaskListRepository.getNoPassListFromNetAndDB(taskId, collectId, pageNum))
    }

    fun getTestAudioText(taskId: String, collectId: String) = liveData {
        emit(mTaskListRepository.queryTestAudioTextList(taskId, collectId))
    }

    //上传音频接口
    fun uploadAudio(audioRequest: UploadAudioRequest, isLongAudio: Boolean) = liveData {
        // isLongAudio picks the endpoint: false sends the request to uploadAudio and true to
        // uploadLongAudio, and both results come out through the same LiveData.
        emit(
            if (!isLongAudio) {
                mTaskListRepository.uploadAudio(audioRequest)
            } else {
                mTaskListRepository.uploadLongAudio(audioRequest)
            }
        )
    }

    //上传一条录音到 OSS
    suspend fun uploadAudio(taskId: String, collectId: String, detailId: String, file: File) =
        mTaskListRepository.uploadAudioFile(taskId, collectId, detailId, file)

    //提交作业
    // It runs after the row updates started before it, as it sends the URLs that they save.
    fun submitByCollectId(collectId: String, taskId: String, isDot: Boolean) = liveData(roomInOrder) {
        emit(mTaskListRepository.submitByCollectId(collectId, taskId, isDot))
    }

    fun validateReceiveTask(taskId: String) = liveData {
        emit(mTaskListRepository.validateReceiveTask(taskId))
    }

    fun getUserTaskByCollectId(collectId: String) = liveData {
        emit(mTaskListRepository.getUserTaskByCollectId(collectId))
    }

    fun getVideoTaskDetailById(taskId: String) = liveData {
        emit(mTaskListRepository.getVideoTaskDetailById(taskId))
    }

}
