/*
 * Singleton factory that gives ViewModelProvider an AudioRecordViewModel with a new
 * AudioRecordRepository and throws IllegalArgumentException for any other requested class.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.task.repository.AudioRecordRepository

object AudioRecordViewModelFactory: ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(AudioRecordViewModel::class.java))
            AudioRecordViewModel(AudioRecordRepository()) as T
        else throw IllegalArgumentException("Unknown ViewModel class")
    }
}
