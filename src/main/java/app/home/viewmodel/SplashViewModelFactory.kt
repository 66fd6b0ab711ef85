/*
 * Builds a SplashViewModel over a new UserRemoteDataSource on each create call, cast to whatever
 * type the provider requested.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.user.remote.UserRemoteDataSource

object SplashViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SplashViewModel(
            UserRemoteDataSource()
        ) as T
    }
}
