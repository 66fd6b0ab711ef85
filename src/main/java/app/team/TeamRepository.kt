/*
 * Wraps the team and user endpoints of the API service so that each call yields an ApiResult from
 * safeApiCall. A response code of 0 counts as success, and null data is replaced by an empty or
 * default value. Most queries log failures with Timber and pass on only the server message.
 * joinTeam, requestInformation, createTeam, updateTeamPlayer and requestUserMe skip logging and
 * build the error text from the code and the message joined together. The class holds no state of
 * its own; only requestUserMe writes to shared state, the cached user in UserManager.
 */
package app.team

import timber.log.Timber
import app.network.ApiResult
import app.network.NetworkManager
import app.network.safeApiCall
import user.UserManager
import com.braravio.datafactory.bean.JoinTeamRequest
import com.braravio.datafactory.bean.SearchTeamBean
import com.braravio.datafactory.bean.SearchTeamRequest
import com.braravio.datafactory.bean.SetTeamPassword
import com.braravio.datafactory.bean.TeamInfoBean
import com.braravio.datafactory.bean.TeamInformationBean
import com.braravio.datafactory.bean.TeamList
import com.braravio.datafactory.bean.TeamPlayerBean
import com.braravio.datafactory.bean.UpdateTeamPlayerReq
import com.braravio.datafactory.bean.UserInfoBean

/**
 * Stateless; every method asks NetworkManager for the service at call time, so calls need no
 * set-up order.
 */
class TeamRepository {

    /**
     * Null data becomes TeamList(false, empty list), so callers get an empty page instead of null.
     */
    suspend fun queryMyTeam(pageNum: Int, pageSize: Int) = safeApiCall({
        val response = NetworkManager.getApiService().getMyTeams(pageNum, pageSize)
        if (response.code == 0) ApiResult.Success(response.data ?: TeamList(false, ArrayList())) else {
            // Logs the code and the message separated by a tab, for example "500\tserver busy".
            Timber.e("%s\t%s", "${response.code}", response.message)
            ApiResult.Error(errorMessage = response.message)
        }
    })

    /**
     * A successful call with no data gives an empty string, not an error.
     */
    suspend fun fetchPassword(teamId: String, oldPwd: String) = safeApiCall({
        val response = NetworkManager.getApiService().fetchTeamCode(teamId, oldPwd)
        if (response.code == 0) ApiResult.Success(response.data ?: "") else {
            Timber.e("%s\t%s", "${response.code}", response.message)
            ApiResult.Error(errorMessage = response.message)
        }
    })

    suspend fun setTeamPassword(setTeamPassword: SetTeamPassword) = safeApiCall({
        val response = NetworkManager.getApiService().setTeamPassword(setTeamPassword)
        // Any() stands in for absent data so the Success value is never null.
        if (response.code == 0) ApiResult.Success(response.data ?: Any()) else {
            Timber.e("%s\t%s", "${response.code}", response.message)
            ApiResult.Error(errorMessage = response.message)
        }
    })

    suspend fun getTeamPassword(teamId: String) = safeApiCall({
        val response = NetworkManager.getApiService().getTeamPassword(teamId)
        if (response.code == 0) ApiResult.Success(response.data ?: TeamInformationBean()) else {
            Timber.e("%s\t%s", "${response.code}", response.message)
            ApiResult.Error(errorMessage = response.message)
        }
    })

    suspend fun getTeamMember(pageNum: Int, pageSize: Int, teamId: String, status: Int) =
        safeApiCall({
            // All four arguments go to the service unchanged; paging and status are not checked
            // here.
            val response = NetworkManager.getApiService().getTeamMembers(pageNum, pageSize, teamId, status)
            if (response.code == 0) ApiResult.Success(
                response.data ?: TeamPlayerBean()
            ) else {
                Timber.e("%s\t%s", "${response.code}", response.message)
                ApiResult.Error(errorMessage = response.message)
            }
        })

    suspend fun canCreateTeam() = safeApiCall({
        val response = NetworkManager.getApiService().canCreateTeam()
        // Missing data reads as false, so absent data counts the same as a refusal.
        if (response.code == 0) ApiResult.Success(response.data ?: false) else {
            Timber.e("%s\t%s", "${response.code}", response.message)
            ApiResult.Error(errorMessage = response.message)
        }
    })

    suspend fun searchByPwd(teamPwd: String) = safeApiCall({
        val response = NetworkManager.getApiService().searchTeamByPwd(teamPwd)
        // Each null response gets a new mutable list, so callers may add to it without sharing it.
        if (response.code == 0) ApiResult.Success(response.data ?: mutableListOf()) else {
            Timber.e("%s\t%s", "${response.code}", response.message)
            ApiResult.Error(errorMessage = response.message)
        }
    })

    suspend fun searchTeam(pageNum: Int, pageSize: Int, keyWord: String) = safeApiCall({
        // The three arguments are packed into a SearchTeamRequest body.
        val response = NetworkManager.getApiService().searchTeam(SearchTeamRequest(pageNum, pageSize, keyWord))
        if (response.code == 0) ApiResult.Success(response.data ?: SearchTeamBean()) else {
            Timber.e("%s\t%s", "${response.code}", response.message)
            ApiResult.Error(errorMessage = response.message)
        }
    })

    suspend fun joinTeam(teamId: String, pwd: String) = safeApiCall({
        val result = NetworkManager.getApiService().joinTeam(JoinTeamRequest(teamId, pwd))
        // Success carries the whole response, not its data; the error text joins code and message
        // with no separator, so code 403 with "denied" gives "403denied".
        if (result.code == 0) ApiResult.Success(result) else ApiResult.Error(
            errorMessage = "${result.code}${result.message}"
        )
    })

    /**
     * Unlike getTeamPassword, failures here are not logged and the error text includes the code.
     */
    suspend fun requestInformation(teamId: String) = safeApiCall({
        val response = NetworkManager.getApiService().getTeamById(teamId)
        if (response.code == 0) ApiResult.Success(response.data ?: TeamInformationBean()) else {
            ApiResult.Error(errorMessage = "${response.code}${response.message}")
        }
    })

    suspend fun createTeam(teamInfo: TeamInfoBean) = safeApiCall({
        // The same endpoint serves creation and update; the content of teamInfo decides which.
        val response = NetworkManager.getApiService().createOrUpdateTeam(teamInfo)
        if (response.code == 0) {
            ApiResult.Success(response)
        } else {
            ApiResult.Error(errorMessage = "${response.code}${response.message}")
        }
    })

    /**
     * Success wraps the full response object, so callers read its code and data themselves.
     */
    suspend fun updateTeamPlayer(teamId: String, playerId: String, status: Int) = safeApiCall({
        val data =
            NetworkManager.getApiService().updateTeamPlayer(UpdateTeamPlayerReq(teamId, playerId, status))
        if (data.code == 0) {
            ApiResult.Success(data)
        } else {
            ApiResult.Error(errorMessage = "${data.code}${data.message}")
        }
    })

    suspend fun requestUserMe() = safeApiCall({
        val response = NetworkManager.getApiService().getUserInfo()
        if (response.code == 0) {
            // Keep the cached user when the response carries no data
            val userInfo = UserManager.getInstance().userInfo
            // The cache is written before the result is built, so observers of UserManager see the
            // new user first.
            UserManager.getInstance().userInfo = response.data ?: userInfo
            // When data is null the caller still gets an empty UserInfoBean, even though the cache
            // keeps the old user.
            ApiResult.Success(response.data ?: UserInfoBean())
        } else {
            ApiResult.Error(errorMessage = "${response.code}${response.message}")
        }
    })

}
