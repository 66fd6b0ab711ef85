/*
 * Exposes task operations to the UI as LiveData. Each method returns a new liveData block that
 * calls the matching TaskRepository method once it is observed, then emits that single result.
 * Calling a method again builds another LiveData and repeats the repository call.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.task.repository.TaskRepository
import com.braravio.datafactory.bean.ModifyCollectorInfoReq
import com.braravio.datafactory.bean.TaskReceiveReq

class TaskViewModel(private val repository: TaskRepository) : ViewModel() {

    fun receiveTask(receiveRequest: TaskReceiveReq) = liveData {
        emit(repository.receiveTask(receiveRequest))
    }

    fun getTaskDetail(taskId: String) = liveData {
        emit(repository.getTaskDetail(taskId))
    }

    fun modifyCollectorInfo(req: ModifyCollectorInfoReq) = liveData {
        emit(repository.modifyCollectorInfo(req))
    }

    fun queryAreaByCondition() = liveData {
        emit(repository.queryAreaByCondition())
    }

    fun getCollectionInfo(taskId: String, collectId: String) = liveData {
        emit(repository.getCollectionInfo(taskId, collectId))
    }
}
