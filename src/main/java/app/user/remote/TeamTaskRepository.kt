/*
 * Passes the team task query parameters straight to the API service and returns the raw
 * BaseResponse without checking its code.
 */
package app.user.remote

import app.network.NetworkManager
import com.braravio.datafactory.network.base.BaseResponse
import com.braravio.datafactory.bean.TeamTaskListResp

class TeamTaskRepository {
    suspend fun getTeamTaskList(
        pageNum: Int, pageSize: Int, status: Int, sort: Int, searchName: String, projectType: String, teamId:String
    ): BaseResponse<TeamTaskListResp> = NetworkManager.apiService.getTeamTaskList(
        pageNum, pageSize, projectType.toInt(), sort, status, searchName, teamId
    )
}
