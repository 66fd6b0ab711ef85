/*
 * Builds a TaskViewModel on a new TaskRepository whenever a ViewModelProvider asks for one.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.task.repository.TaskRepository

object TaskViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts TaskViewModel or any supertype of it; any other requested class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(TaskViewModel::class.java)) {
            return TaskViewModel(TaskRepository()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
