/*
 * Exposes team operations from a TeamRepository to the UI as LiveData: each call builds a fresh
 * liveData coroutine that awaits one repository call and emits its ApiResult once observed. Only
 * the member-list query has a side effect. When it succeeds for state 1, it updates hasPlayers,
 * which observers read separately from the returned LiveData.
 */
package team.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.ApiResult
import app.team.TeamRepository
import com.braravio.datafactory.bean.SearchTeamBean
import com.braravio.datafactory.bean.SearchTeamByKeyBean
import com.braravio.datafactory.bean.SetTeamPassword
import com.braravio.datafactory.bean.TeamInfoBean
import com.braravio.datafactory.bean.TeamPlayerBean

class TeamViewModel(private val remoteDataSource: TeamRepository) : ViewModel() {

    /**
     * Starts false and is changed only by getTeamPlayer after a successful state-1 query. True
     * means the returned list had at least one entry.
     */
    val hasPlayers = MutableLiveData(false)

    fun canCreateTeam() = liveData { emit(remoteDataSource.canCreateTeam()) }

    fun getTeamPlayersByTeamId(teamId: String): LiveData<ApiResult<TeamPlayerBean>> {
        // Uses type 1, page 1 and state 1, so this call also refreshes hasPlayers.
        return getTeamPlayer(1, 1, teamId, 1)
    }

    fun createTeam(teamInfo: TeamInfoBean) = liveData { emit(remoteDataSource.createTeam(teamInfo)) }

    fun fetchPassword(teamId: String, oldPwd: String) = liveData {
        emit(remoteDataSource.fetchPassword(teamId, oldPwd))
    }

    fun getTeamPassword(mTeamId: String) = liveData {
        emit(remoteDataSource.getTeamPassword(mTeamId))
    }

    fun getTeamPlayer(type: Int, pageNum: Int, teamId: String, state: Int): LiveData<ApiResult<TeamPlayerBean>> =
        liveData {
            val result = remoteDataSource.getTeamMember(type, pageNum, teamId, state)
            // A failed result or any other state leaves hasPlayers unchanged. The liveData block
            // runs on the main dispatcher by default, so assigning value directly is allowed.
            if (result is ApiResult.Success && state == 1) {
                val list = result.data.list
                // A null list counts as empty and sets false.
                hasPlayers.value = !list.isNullOrEmpty()
            }
            emit(result)
        }

    fun joinTeam(teamId: String, pwd: String = "") = liveData {
        emit(remoteDataSource.joinTeam(teamId, pwd))
    }

    /**
     * With the defaults, the first page of up to 999 teams comes back in one request.
     */
    fun queryMyTeam(pageNum: Int = 1, pageSize: Int = 999) = liveData {
        emit((remoteDataSource.queryMyTeam(pageNum, pageSize)))
    }

    fun requestTeamInformation(teamId: String) = liveData {
        emit(remoteDataSource.requestInformation(teamId))
    }

    fun requestUserMe() = liveData {
        emit(remoteDataSource.requestUserMe())
    }

    fun searchByPwd(teamPwd: String): LiveData<ApiResult<List<SearchTeamByKeyBean>>> = liveData {
        emit(remoteDataSource.searchByPwd(teamPwd))
    }

    fun searchTeam(pageNum: Int, pageSize: Int, keyWord: String): LiveData<ApiResult<SearchTeamBean>> = liveData {
        emit(remoteDataSource.searchTeam(pageNum, pageSize, keyWord))
    }

    fun setTeamPassword(setTeamPassword: SetTeamPassword) = liveData {
        emit(remoteDataSource.setTeamPassword(setTeamPassword))
    }

    fun updateTeamPlayer(teamId: String, playerId: String, role: Int) = liveData {
        emit(remoteDataSource.updateTeamPlayer(teamId, playerId, role))
    }

}
