/*
 * Wraps each user-account remote call in safeApiCall and turns the server's response envelope into
 * an ApiResult. Every method treats response.code == 0 as success. If data is null on success, it
 * substitutes a default value (a bare Any, an empty bean or an empty list), so Success never
 * carries null. Any other code becomes ApiResult.Error with the server's message, and logout,
 * logoutAccount and feedBack log the code and message first. Only getUserInfo writes shared state,
 * by storing the fetched profile in UserManager.instance.
 */
package app.user.remote

import log.Logger
import app.network.ApiResult
import app.network.NetworkManager
import app.network.safeApiCall
import user.UserManager
import com.braravio.datafactory.bean.CountryAreaInfo
import com.braravio.datafactory.bean.LoginBean
import com.braravio.datafactory.bean.UserFeedBackReq
import com.braravio.datafactory.bean.UserInfoBean

class UserRemoteDataSource {

    /**
     * 获取短信验证码
     */
    suspend fun getSmsCode(
        mobile: String,
        countryCode: String,
        secret: String,
        ticket: String
    ): ApiResult<Any> {
        return safeApiCall {
            val response = NetworkManager.apiService.sendSmsCode(mobile, countryCode, secret, ticket)
            if (response.code == 0)
                // A success with no payload still yields Success, holding a placeholder object
                // that callers should not read.
                ApiResult.Success(response.data ?: Any())
            else
                ApiResult.Error(errorMessage = response.message)
        }
    }

    /**
     * app登录
     */
    suspend fun login(
        mobile: String,
        smsCode: String,
        countryCode: String
    ): ApiResult<LoginBean> {
        return safeApiCall {
            // The fourth and fifth arguments are fixed literals sent unchanged on every login and
            // are never taken from the caller.
            val response = NetworkManager.apiService.loginByMobile(
                mobile,
                smsCode,
                countryCode,
                "1",
                "《用户协议》，《隐私协议》"
            )
            if (response.code == 0) {
                // A null payload gives an empty LoginBean rather than an Error, so callers must
                // check its fields to tell a real login from a missing one.
                ApiResult.Success(response.data ?: LoginBean())
            } else {
                ApiResult.Error(errorMessage = response.message)
            }
        }
    }

    /**
     * 获取用户信息
     */
    suspend fun getUserInfo(): ApiResult<UserInfoBean> {
        return safeApiCall {
            val response = NetworkManager.apiService.getUserInfo()
            if (response.code == 0) {
                // If data is null, the cached profile is written back unchanged instead of being
                // cleared, while the returned value is a fresh empty UserInfoBean, so the cache
                // and the result can differ.
                val userInfo = UserManager.instance.userInfo
                UserManager.instance.userInfo = response.data ?: userInfo
                ApiResult.Success(response.data ?: UserInfoBean())
            } else {
                ApiResult.Error(errorMessage = response.message)
            }
        }
    }

    /**
     * 退出登录
     */
    suspend fun logout(): ApiResult<Any> {
        return safeApiCall {
            val response = NetworkManager.apiService.logout()
            if (response.code == 0) {
                ApiResult.Success(response.data ?: Any())
            } else {
                // Logs the code and message separated by a tab, for example a code of 401 gives
                // "401" and then a tab and the message.
                Logger.kInfo("%s\t%s", response.code.toString(), response.message)
                ApiResult.Error(errorMessage = response.message)
            }
        }
    }

    /**
     * 更新用户信息
     */
    suspend fun updateUserInfo(userInfoBean: UserInfoBean): ApiResult<Any> {
        return safeApiCall {
            // Unlike getUserInfo, this does not write to UserManager, so the cached profile stays
            // as it was until getUserInfo runs again.
            val response = NetworkManager.apiService.updateUserInfo(userInfoBean)
            if (response.code == 0) {
                ApiResult.Success(response.data ?: Any())
            } else {
                ApiResult.Error(errorMessage = response.message)
            }
        }
    }

    /**
     * 刷新token
     */
    suspend fun refreshToken(refreshToken: String): ApiResult<LoginBean> {
        return safeApiCall {
            val response =
                NetworkManager.apiService.refreshToken("refresh_token", refreshToken)
            if (response.code == 0) {
                ApiResult.Success(response.data ?: LoginBean())
            } else {
                ApiResult.Error(errorMessage = response.message)
            }
        }
    }

    /**
     * 注销账号
     */
    suspend fun logoutAccount(): ApiResult<Any> {
        return safeApiCall {
            // Success here does not touch UserManager, so any cached profile remains after the
            // account is deleted.
            val response = NetworkManager.apiService.deleteUser()
            if (response.code == 0) {
                ApiResult.Success(response.data ?: Any())
            } else {
                Logger.kInfo("%s\t%s", response.code.toString(), response.message)
                ApiResult.Error(errorMessage = response.message)
            }
        }
    }

    /**
     * 获取区号
     */
    suspend fun getAreaCode(): ApiResult<List<CountryAreaInfo>> {
        return safeApiCall {
            val response = NetworkManager.apiService.getCountryAreaCodes()
            if (response.code == 0) {
                // A null list on success becomes an empty ArrayList, so callers can iterate
                // without a null check.
                ApiResult.Success(response.data ?: arrayListOf())
            } else {
                ApiResult.Error(errorMessage = response.message)
            }
        }
    }

    /**
     * 更新用户手机
     */
    suspend fun updatePhone(phone: String, smsCode: String): ApiResult<Any> {
        return safeApiCall {
            val response = NetworkManager.apiService.updateUserMobile(phone, smsCode)
            if (response.code == 0) {
                ApiResult.Success(response.data ?: Any())
            } else {
                ApiResult.Error(errorMessage = response.message)
            }
        }
    }

    /**
     * 反馈
     */
    suspend fun feedBack(
        req: UserFeedBackReq
    ): ApiResult<Any> {
        return safeApiCall {
            val response = NetworkManager.apiService.addFeedback(req)
            if (response.code == 0) {
                ApiResult.Success(response.data ?: Any())
            } else {
                // Failure logging follows the same tab-separated code and message format as logout
                // and logoutAccount.
                Logger.kInfo("%s\t%s", response.code.toString(), response.message)
                ApiResult.Error(errorMessage = response.message)
            }
        }
    }

}
