package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.task.repository.ImageLocalDataSource
import app.task.repository.ImageRemoteDataSource
import app.task.repository.ImageRepository

object ImageViewModelFactory : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so this always yields an ImageViewModel with fresh data sources per
     * create.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ImageViewModel(
            ImageRepository(
                ImageLocalDataSource(),
                ImageRemoteDataSource()
            )
        ) as T
    }
}
