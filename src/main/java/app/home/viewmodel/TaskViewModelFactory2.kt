/*
 * Supplies TaskViewModel2 to ViewModelProvider, backed by a new TaskListRepository.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.task.repository.TaskListRepository

object TaskViewModelFactory2 : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only TaskViewModel2 or a supertype of it is accepted; any other class throws below.
        if (modelClass.isAssignableFrom(TaskViewModel2::class.java)) {
            return TaskViewModel2(
                TaskListRepository()
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
