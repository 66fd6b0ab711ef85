/*
 * Turns TaskRepository2 lookups into LiveData builders that run on the IO dispatcher and emit one
 * value each once observed.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.safeApiCall
import app.task.repository.TaskRepository2
import kotlinx.coroutines.Dispatchers

class TaskDirectoryViewModel constructor(
    private val repository: TaskRepository2
) : ViewModel() {

    /**
     * 获取任务目录信息
     */
    fun getTaskDetailById(taskId: String) = liveData(context = Dispatchers.IO) {
        val result = repository.getTaskDetailById(taskId)
        emit(result)
    }

    fun requestImageData(
        taskId: String,
        collectId: String
    ) = liveData(context = Dispatchers.IO) {
        // Unlike getTaskDetailById, this request goes through safeApiCall, so the emitted value is
        // what that wrapper returns, not the raw repository result.
        val result = safeApiCall {
            repository.requestImageData(taskId, collectId)
        }
        emit(result)
    }
}
