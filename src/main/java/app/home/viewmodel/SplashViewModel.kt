/*
 * Wraps the token refresh in a liveData builder, which calls UserRemoteDataSource once an observer
 * is active and emits its result unchanged.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.user.remote.UserRemoteDataSource

class SplashViewModel(
    private val userRemoteDataSource: UserRemoteDataSource
) : ViewModel() {

    fun refreshToken(refreshToken: String) = liveData {
        val result = userRemoteDataSource.refreshToken(refreshToken)
        emit(result)
    }
}
