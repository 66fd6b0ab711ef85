/*
 * Builds MineViewModel for a ViewModelProvider, with a new remote data source on each create call
 * regardless of modelClass.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.user.remote.UserRemoteDataSource

object MineViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MineViewModel(UserRemoteDataSource()) as T
    }
}
