/*
 * Singleton factory that lets ViewModelProvider build a VideoViewModel, giving each new instance
 * its own VideoRepository.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.task.repository.VideoRepository

object VideoViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of VideoViewModel, such as ViewModel itself,
        // while any other class throws.
        if (modelClass.isAssignableFrom(VideoViewModel::class.java)) {
            return VideoViewModel(VideoRepository()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
