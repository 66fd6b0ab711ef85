/*
 * Exposes login and account requests from UserRemoteDataSource to the UI as LiveData. Each method
 * wraps one data-source call in a liveData builder and emits the ApiResult unchanged. The request
 * starts only when the returned LiveData gains an active observer. Nothing is cached, so calling a
 * method again returns a new LiveData and sends a new request.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.ApiResult
import app.user.remote.UserRemoteDataSource
import com.braravio.datafactory.bean.CountryAreaInfo
import com.braravio.datafactory.bean.LoginBean
import com.braravio.datafactory.bean.UserFeedBackReq
import com.braravio.datafactory.bean.UserInfoBean

class LoginViewModel(private val remoteDataSource: UserRemoteDataSource) : ViewModel() {
    private val loginStatus = MutableLiveData<Boolean>()

    fun getAreaCode(): LiveData<ApiResult<List<CountryAreaInfo>>> = liveData {
        emit(remoteDataSource.getAreaCode())
    }

    /**
     * All four arguments, including secret and ticket, go through to the data source as given;
     * this method does not check them.
     */
    fun getSmsCode(
        mobile: String,
        countryCode: String,
        secret: String,
        ticket: String
    ): LiveData<ApiResult<Any>> =
        liveData {
            emit(remoteDataSource.getSmsCode(mobile, countryCode, secret, ticket))
        }

    fun getUserInfo():LiveData<ApiResult<UserInfoBean>> = liveData {
        emit(remoteDataSource.getUserInfo())
    }

    fun login(mobile: String, smsCode: String, countryCode: String): LiveData<ApiResult<LoginBean>> =
        liveData {
            emit(remoteDataSource.login(mobile, smsCode, countryCode))
        }

    fun logout():LiveData<ApiResult<Any>> = liveData {
        emit(remoteDataSource.logout())
    }

    fun logoutAccount():LiveData<ApiResult<Any>> = liveData {
        emit(remoteDataSource.logoutAccount())
    }

    fun updatePhone(phone: String, smsCode: String):LiveData<ApiResult<Any>> = liveData {
        emit(remoteDataSource.updatePhone(phone,smsCode))
    }

    fun userFeedBack(req:UserFeedBackReq):LiveData<ApiResult<Any>> = liveData {
        emit(remoteDataSource.feedBack(req))
    }
}
