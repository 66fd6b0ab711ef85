/*
 * Creates a new TeamTaskReceiveListViewModel for ViewModelProvider, whatever model class is
 * requested.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object TeamTaskReceiveListViewModelFactory  : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TeamTaskReceiveListViewModel() as T
    }
}
