/*
 * Supplies team task management with localized filter labels and a paged task list.
 * getFilterOptions picks a label set by flag and reads each label from string resources through
 * the application instance. getTaskList runs the repository request on the IO dispatcher inside
 * viewModelScope. It posts one BaseResult into a fresh LiveData, with 0 for success or -1 plus a
 * message for failure.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user.remote.TeamTaskRepository
import com.braravio.datacollection.R
import com.braravio.datafactory.App
import com.braravio.datafactory.bean.TeamTaskListResp
import com.braravio.datafactory.network.base.BaseResult
import log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TeamTaskManagementViewModel(private val teamTaskRepository: TeamTaskRepository) : ViewModel() {
    //获取筛选选项
    fun getFilterOptions(flag: Int): List<String> {
        val optionList = arrayListOf<String>()
        when (flag) {
            // Flag 0 gives six status labels, starting with the "all" entry.
            0 -> {
                optionList.add(
                    App.requireApp().getString(
                        R.string.user_state_all
                    )
                )
                optionList.add(
                    App.requireApp().getString(
                        R.string.up_shelves
                    )
                )
                optionList.add(
                    App.requireApp().getString(
                        R.string.down_shelves
                    )
                )
                optionList.add(
                    App.requireApp().getString(
                        R.string.task_state_over
                    )
                )
                optionList.add(
                    App.requireApp().getString(
                        R.string.task_suspend
                    )
                )
                optionList.add(
                    App.requireApp().getString(
                        R.string.task_expire
                    )
                )
            }
            // Flag 1 gives two sort labels.
            1 -> {
                optionList.add(
                    App.requireApp().getString(
                        R.string.sort_by_post_time_reverse
                    )
                )
                optionList.add(
                    App.requireApp().getString(
                        R.string.sort_by_end_time
                    )
                )
            }
            // Flag 2 gives four collection type labels, again led by "all".
            2 -> {
                optionList.add(
                    App.requireApp().getString(
                        R.string.user_state_all
                    )
                )
                optionList.add(
                    App.requireApp().getString(
                        R.string.audio_collect
                    )
                )
                optionList.add(
                    App.requireApp().getString(
                        R.string.collect_type_image
                    )
                )
                optionList.add(
                    App.requireApp().getString(
                        R.string.collect_type_video
                    )
                )
            }
        }
        return optionList
    }


    /**
     * 获取任务列表
     * @param pageNum 页码
     * @param pageSize 每页数量
     * @param state 数据状态
     * @param sort 排序
     * @param searchName 搜索关键字
     * @param projectType 任务类型（默认-1）
     */
    fun getTaskList(
        pageNum: Int, pageSize: Int, state: Int, sort: Int, searchName: String = "", projectType: String = "-1", teamId: String
    ): LiveData<BaseResult<TeamTaskListResp>> {
        // Each call makes a new LiveData, so each request has its own stream. It stays empty until
        // the coroutine posts.
        val taskLiveData = MutableLiveData<BaseResult<TeamTaskListResp>>()
        // One result object is filled by whichever branch runs, then posted once.
        val result = BaseResult<TeamTaskListResp>()
        // postValue is needed below because this work runs off the main thread. If the ViewModel
        // is cleared first, the scope is cancelled and nothing may be posted.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val taskListResp = teamTaskRepository.getTeamTaskList(pageNum, pageSize, state, sort, searchName, projectType, teamId)
                // Only response code 0 counts as success. Its data becomes the value and the
                // result flag is set to 0.
                if (taskListResp.code == 0) {
                    result.setValue(taskListResp.data)
                    result.setResult(0)
                    taskLiveData.postValue(result)
                } else {
                    // Any other code leaves the value unset and passes the server message through
                    // as the error.
                    result.setResult(-1)
                    result.setErrorMsg(taskListResp.message)
                    taskLiveData.postValue(result)
                }
            } catch (e: Exception) {
                // Any exception from the repository call is logged and reported as -1 with the
                // generic request-failure string resource, not the exception text.
                e.printStackTrace()
                Logger.error("getTaskList ${e.message}")
                result.setResult(-1)
                result.setErrorMsg(R.string.request_all_fail)
                taskLiveData.postValue(result)
            }
        }
        return taskLiveData
    }
}
