/*
 * Gives ViewModelProvider a MainViewModel with a new MainRepository on each create, whatever
 * modelClass it asks for.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.task.repository.MainRepository

object MainViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MainViewModel(MainRepository()) as T
    }

}
