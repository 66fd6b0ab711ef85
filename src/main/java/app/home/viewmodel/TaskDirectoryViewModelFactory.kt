/*
 * Supplies TaskDirectoryViewModel to ViewModelProvider, wiring its repository from remote and
 * local data sources.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.task.repository.ImageDetailLocalSource
import app.task.repository.ImageListRemoteDataSource
import app.task.repository.TaskRemoteDataSource
import app.task.repository.TaskRepository2

object TaskDirectoryViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked. Each call builds a fresh repository from two separate
        // TaskRemoteDataSource instances, an ImageDetailLocalSource and an
        // ImageListRemoteDataSource.
        return TaskDirectoryViewModel(
            TaskRepository2(
            TaskRemoteDataSource(),
            TaskRemoteDataSource(),
            ImageDetailLocalSource(),
            ImageListRemoteDataSource())
        ) as T
    }
}
