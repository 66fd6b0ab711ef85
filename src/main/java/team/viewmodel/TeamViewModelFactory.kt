/*
 * Ignores the requested class and always builds a TeamViewModel backed by a new TeamRepository.
 */
package team.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.team.TeamRepository

object TeamViewModelFactory : ViewModelProvider.Factory{

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TeamViewModel(TeamRepository()) as T
    }
}
