/*
 * Loads a team task's paged collection list with its status counts, and changes one collection's
 * status. The list call runs the count and detail requests at once, copies each count as a string
 * onto the detail response, and posts one BaseResult to a new LiveData made for that call. The
 * status change wraps its request in safeApiCall and emits the resulting ApiResult from a liveData
 * builder.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import log.Logger
import app.network.ApiResult
import app.network.NetworkManager
import app.network.safeApiCall
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.TeamUpdateCollectStatusReq
import com.braravio.datafactory.bean.TeamTaskDetailsListResp
import com.braravio.datafactory.network.base.BaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class TeamTaskReceiveListViewModel : ViewModel() {

    /**
     * 团队收集列表
     */
    fun getTeamReceiveList(
        pageNum: Int,
        pageSize: Int,
        taskId: String,
        collectStatus: Int,
        retrieveStatus: Int,
        searchName: String = ""
    ): LiveData<BaseResult<TeamTaskDetailsListResp>> {
        // Each call returns a new LiveData, so an observer of an earlier page never gets this
        // result; it receives exactly one value.
        val liveData = MutableLiveData<BaseResult<TeamTaskDetailsListResp>>()
        val result = BaseResult<TeamTaskDetailsListResp>()
        // Runs on the IO dispatcher in viewModelScope, so clearing the ViewModel cancels it;
        // postValue is needed because this is off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Both async children share this scope, so if either throws, the other is
                // cancelled and the exception reaches the catch below.
                coroutineScope {
                val task1 = async { NetworkManager.apiService.getTeamTaskCount(taskId) }

                val task2 = async {
                    NetworkManager.apiService.getTeamTaskDetail(
                        pageNum,
                        pageSize,
                        retrieveStatus,
                        collectStatus,
                        taskId,
                        searchName
                    )
                }
                // Both requests are already in flight, so awaiting one after the other does not
                // add their times together.
                val resp1 = task1.await()
                val resp2 = task2.await()
                // Success needs both codes to be 0; for example, count code 0 and detail code 5
                // gives result -1 with the detail message.
                if (resp1.code == 0 && resp2.code == 0) {

                    // If the detail data is null, the counts are not copied, yet result stays 0
                    // with a null value.
                    resp2.data?.apply {
                        joinNumber = resp1.data?.joinNum.toString()
                        receiveNumber = resp1.data?.receivedNum.toString()
                        noSubmitNumber = resp1.data?.noSubmitNum.toString()
                        checkNumber = resp1.data?.checkingNum.toString()
                        passNumber = resp1.data?.passNum.toString()
                        noPassNumber = resp1.data?.noPassNum.toString()
                    }
                    result.result = 0
                    result.value = resp2.data
                } else {
                    result.result = -1
                    // When both requests fail, the count response's message is the one shown.
                    result.errorMsg = if (resp1.code != 0) resp1.message else resp2.message
                }
                liveData.postValue(result)
                }
            } catch (e: Exception) {
                // Any thrown exception gets a generic string resource instead of a server message.
                Logger.e("getTeamReceiveList " + e.message)
                result.result = -1
                result.setErrorMsg(R.string.request_all_fail)
                liveData.postValue(result)
            }
        }

        return liveData
    }


    //收回
    fun takeBack(
        teamId: String,
        taskId: String,
        collectId: String,
        status: Int
    ) = liveData {
        // The builder's block runs only once the returned LiveData is observed.
        val apiResult = safeApiCall {
            val resp = NetworkManager.apiService.updateCollectStatus(
                TeamUpdateCollectStatusReq(
                    teamId,
                    taskId,
                    collectId,
                    status
                )
            )
            // Only code 0 is success; null data becomes Any() so Success always holds a value.
            when (resp.code) {
                0 -> {
                    ApiResult.Success(resp.data ?: Any())
                }
                else -> {
                    Logger.e("%s\t%s", resp.code.toString(), resp.message)
                    ApiResult.Error(errorMessage = resp.message)
                }
            }
        }
        // Emits once, whatever the outcome.
        emit(apiResult)
    }
}
