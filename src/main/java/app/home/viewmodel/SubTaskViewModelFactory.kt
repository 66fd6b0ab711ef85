/*
 * Builds SubTaskViewModel with a new SubTaskRepository each time a provider asks for it.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.task.repository.SubTaskRepository

object SubTaskViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws instead of getting a mismatched instance.
        if (modelClass.isAssignableFrom(SubTaskViewModel::class.java)) {
            return SubTaskViewModel(SubTaskRepository()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
