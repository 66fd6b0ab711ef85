package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.task.repository.ImageDetailLocalStore
import app.task.repository.ImageTakeRemoteDataSource
import app.task.repository.ImageTaskRepository

object SecondViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns an ImageTakeViewModel on a new ImageTaskRepository for any requested class.
        return ImageTakeViewModel(ImageTaskRepository(ImageDetailLocalStore(), ImageTakeRemoteDataSource())) as T
    }
}
