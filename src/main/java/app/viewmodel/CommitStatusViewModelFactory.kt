/*
 * Builds a CommitStatusViewModel with a new CommitStatusRepository whatever class is requested.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.user.remote.CommitStatusRepository

object CommitStatusViewModelFactory: ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CommitStatusViewModel(CommitStatusRepository()) as T
    }
}
