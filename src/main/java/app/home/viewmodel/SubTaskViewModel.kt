/*
 * Wraps sub-task repository calls in LiveData that each emit one result once observed, and patches
 * locally stored task details that lack a collectId. upgradeLegacyTasks guards against an empty
 * list, then hands the database work to fillMissingCollectIds on a background executor.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.task.repository.SubTaskRepository
import com.braravio.datafactory.bean.CollectUserInfoBean
import com.braravio.datafactory.data.db.TaskDatabase
import app.executor.BackgroundExecutor
import log.Logger

class SubTaskViewModel constructor(
    private val subTaskRepository: SubTaskRepository
) : ViewModel() {

    /**
     * Each call returns a new LiveData whose block runs the repository check when it gains an
     * observer, then emits that one result.
     */
    fun checkReceive(taskId: String) = liveData {
        val data = subTaskRepository.checkReceive(taskId)
        emit(data)
    }

    /**
     * Fills in the collectId of locally stored details that were saved before collectId existed,
     * using the last collect user info.
     */
    private fun fillMissingCollectIds(baseTaskId: String, collectUserInfoList: List<CollectUserInfoBean>) {
        val taskDao = TaskDatabase.getInstance().getTaskDao()
        val list = taskDao.getDetailListByTaskId(baseTaskId)
        if (list.isNullOrEmpty()) {
            Logger.debug("本地数据库中无数据，不需要兼容")
            return
        }
        // Only the first stored detail is checked: if it already has a collectId, the whole list
        // is treated as filled and left unchanged.
        if (!list[0].collectId.isNullOrEmpty()) {
            Logger.debug("本地数据库中都有collectId!=null，不需要兼容")
            return
        }
        val size = collectUserInfoList.size
        // Takes the final entry, so with entries A, B, C every stored detail gets C's collectId.
        val lastCollectId = collectUserInfoList[size - 1].collectId
        list.forEach {
            it.collectId = lastCollectId
            taskDao.insert(it)
        }
        Logger.debug("兼容数据成功")
    }

    fun upgradeLegacyTasks(collectUserInfoList: List<CollectUserInfoBean>, taskId: String) {
        Logger.info("兼容旧版本升级")
        // This early return keeps fillMissingCollectIds from reading index size - 1 = -1 on an
        // empty list.
        if (collectUserInfoList.isEmpty()) {
            Logger.debug("当前网络请求无数据")
            return
        }
        // Database reads and writes run off the calling thread, so this method returns before the
        // patch finishes.
        BackgroundExecutor.get().execute {
            fillMissingCollectIds(taskId, collectUserInfoList)
        }
    }


    fun querySubTaskList(
        operateType: Int,
        taskId: String,
        listType: Int,
        option: Int,
        page: Int
    ) = liveData {
        val data = subTaskRepository.querySubTaskList(operateType, taskId, listType, option, page)
        emit(data)
    }


}
