package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.task.repository.ImageDetailLocalSource
import app.task.repository.ImageListRemoteDataSource
import app.task.repository.ImageListRepository

object ImageViewModelFactory : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so this always yields an ImageListViewModel with fresh data sources per
     * create.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ImageListViewModel(
            ImageListRepository(
                ImageDetailLocalSource(),
                ImageListRemoteDataSource()
            )
        ) as T
    }
}
