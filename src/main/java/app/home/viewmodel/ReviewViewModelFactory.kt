/*
 * Supplies a HomeViewModel backed by a new HomeRepository, whatever ViewModel class the provider
 * asks for.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.task.repository.HomeRepository

object ReviewViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HomeViewModel(HomeRepository()) as T
    }
}
