/*
 * Hands ViewModelProvider a TeamTaskManagementViewModel backed by a new TeamTaskRepository on each
 * create call.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.user.remote.TeamTaskRepository

object TeamTaskManagementViewModelFactory:ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TeamTaskManagementViewModel(TeamTaskRepository()) as T
    }

}
