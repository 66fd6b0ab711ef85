/*
 * Supplies ViewModelProvider with an ImageListViewModel backed by a new local and remote source on
 * every create call, whatever modelClass is passed.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.task.repository.ImageDetailLocalSource
import app.task.repository.ImageListRemoteDataSource
import app.task.repository.ImageListRepository

object ImageListViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ImageListViewModel(
            ImageListRepository(
                ImageDetailLocalSource(),
                ImageListRemoteDataSource()
            )
        ) as T
    }
}
