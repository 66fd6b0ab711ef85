/*
 * Exposes home-screen data from HomeRepository to the UI as LiveData. Most methods wrap one
 * repository call in a liveData builder, which runs when the LiveData is first observed and emits
 * the result once. The banner and first-page method instead starts a coroutine on viewModelScope
 * and posts one merged result. getFilterLabels builds lists of localized labels from App.instance
 * resources. Each call returns a new LiveData, and the class keeps no mutable state of its own.
 */
package app.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import log.Logger
import app.network.ApiResult
import app.task.repository.HomeRepository
import com.braravio.datacollection.R
import com.braravio.datafactory.App
import com.braravio.datafactory.bean.HomeBannerResp
import com.braravio.datafactory.bean.TaskListBeanResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(private val homeRepository: HomeRepository) : ViewModel() {

    /** 查询我的用户任务 */
    fun queryMyUserTaskByCondition(
        page: Int = 1, pageSize: Int = 10,
        taskState: Int = -1,
        userState: Int = 0
    ) =
        liveData {
            // The repository result is emitted as it is, whether it is a success or an error, so
            // observers must check the ApiResult type themselves.
            val queryMyUserTaskByCondition =
                homeRepository.queryMyUserTaskByCondition(page, pageSize, taskState, userState)
            emit(queryMyUserTaskByCondition)
        }


    /** 获取任务列表*/
    fun getTaskList(
        userState: Int = -1, taskState: Int = -1,
        page: Int = 1, collectType: Int = -1,
        taskName: String = "", pageSize: Int = 10
    ) =
        liveData {
            // The arguments are reordered to match the repository signature: page, pageSize,
            // collectType, taskState, userState, taskName.
            val getTaskList = homeRepository.getTaskList(
                page,
                pageSize,
                collectType,
                taskState,
                userState,
                taskName
            )
            emit(getTaskList)
        }

    /** 获取我习任务待处理数量*/
    fun getMyUserTaskWaitDealCount() =
        liveData {
            val getMyUserTaskWaitDealCount =
                homeRepository.getMyUserTaskWaitDealCount()
            emit(getMyUserTaskWaitDealCount)
        }

    /**
     * 根据flag返回筛选标签(0:全部+采集类型,1:用户状态,2:任务状态),其他flag返回空列表
     * */
    fun getFilterLabels(flag: Int): List<String> {
        // In every branch the "all" label comes first, so index 0 always means no filter. Any flag
        // other than 0, 1 or 2 matches no branch and returns an empty list.
        val result = mutableListOf<String>()
        when (flag) {
            0 -> {
                result.add(App.instance.getString(R.string.user_state_all))
                result.add(App.instance.getString(R.string.audio_collect))
                result.add(App.instance.getString(R.string.collect_type_image))
                result.add(App.instance.getString(R.string.collect_type_video))
            }
            1 -> {
                result.add(App.instance.getString(R.string.user_state_all))
                result.add(App.instance.getString(R.string.new_user_personal))
                result.add(App.instance.getString(R.string.new_user_team))
            }
            2 -> {
                result.add(App.instance.getString(R.string.task_state_all))
                result.add(App.instance.getString(R.string.already_receive))
                result.add(App.instance.getString(R.string.not_receive))
            }
        }
        return result
    }


    /** 获取banner数据和第一页数据,先获取第一页数据,再获取banner数据*/
    fun getBannerDataAndFirstPageList(
        userState: Int,
        taskState: Int,
        Page: Int,
        projectType: Int
    ): LiveData<ApiResult<BannerAndFirstPageData>> {
        Logger.log("获取banner数据和第一页的列表数据 userState = $userState taskState = $taskState")

        val result = MutableLiveData<ApiResult<BannerAndFirstPageData>>()

        // The coroutine runs on the IO dispatcher and is cancelled when the ViewModel is cleared.
        // Page is passed as the page number, the page size is fixed at 10, and projectType fills
        // the collectType slot.
        viewModelScope.launch(Dispatchers.IO) {
            // 先获取列表
            val taskListResp =
                homeRepository.getTaskList(
                    Page,
                    10,
                    projectType,
                    taskState,
                    userState
                )
            // 再获取banner
            val bannerResp = homeRepository.getBannerData()
            // Both requests must succeed to produce a result. For example, if the task list
            // succeeds but the banner request fails, an empty Error is posted and the loaded list
            // is dropped.
            if (taskListResp is ApiResult.Success && bannerResp is ApiResult.Success) {
                // postValue is used because this runs off the main thread, where setValue is not
                // allowed.
                result.postValue(
                    ApiResult.Success(
                        BannerAndFirstPageData(
                        bannerList = bannerResp.data,
                        firstPageResp = taskListResp.data
                    )
                    )
                )
            }else {
                // Error
                result.postValue(ApiResult.Error())
            }

        }

        // The LiveData is returned at once and stays empty until the coroutine posts its single
        // value.
        return result
    }

    /** 删除作品信息根据作品id列表*/
    fun deleteDetailByCollectionIds(collectionIds: List<String>) =
        liveData {
            val result = homeRepository.deleteDetailByCollectionIds(collectionIds)
            emit(result)
        }

    /** 首页的轮播数据和第一页的信息实体类*/
 data class BannerAndFirstPageData(
        val bannerResp: TaskListBeanResp? = null,
        val bannerList: List<HomeBannerResp>,
        val firstPageResp: TaskListBeanResp
    )

}
