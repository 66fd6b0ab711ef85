/*
 * Creates a LoginViewModel for any requested class, giving each instance its own new
 * UserRemoteDataSource.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.user.remote.UserRemoteDataSource

object LoginViewModelFactory: ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoginViewModel(UserRemoteDataSource()) as T
    }
}
