/*
 * Exposes fetching and updating the current user's profile as LiveData, each call wrapping a
 * single request to the injected remote data source.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.ApiResult
import app.user.remote.UserRemoteDataSource
import com.braravio.datafactory.bean.UserInfoBean

class MineViewModel(private val userRemoteDataSource: UserRemoteDataSource) : ViewModel() {

    /**
     * 获取用户信息
     */
    fun getUserInfo(): LiveData<ApiResult<UserInfoBean>> = liveData {
        // The liveData block runs once an observer is active and emits the one result it gets
        // back.
        emit(userRemoteDataSource.getUserInfo())
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(userInfoBean: UserInfoBean): LiveData<ApiResult<Any>> = liveData {
        emit(userRemoteDataSource.updateUserInfo(userInfoBean))
    }

}
