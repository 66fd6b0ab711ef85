/*
 * Gives a screen its tab titles and its paged user task list. Titles come from string resources
 * through the application instance, and tasks come through the injected repository. Each call to
 * getUserTaskList returns a new LiveData that runs the repository call once it is observed and
 * then emits that single result.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.user.remote.CommitStatusRepository
import com.braravio.datacollection.R
import com.braravio.datafactory.App

class CommitStatusViewModel(private val repository: CommitStatusRepository) : ViewModel() {

    /**
     * Flag 0 gives four category titles and flag 1 gives two sort-order titles, in insertion
     * order; any other flag returns an empty list.
     */
    fun getTabTitles(flag:Int):List<String> {
        val tabTitles = mutableListOf<String>()
        when(flag){
            0 ->{
                tabTitles.add(App.instance.getString(R.string.user_state_all))
                tabTitles.add(App.instance.getString(R.string.audio_collect))
                tabTitles.add(App.instance.getString(R.string.collect_type_image))
                tabTitles.add(App.instance.getString(R.string.collect_type_video))
            }
            1 ->{
                tabTitles.add(App.instance.getString(R.string.create_time_invert))
                tabTitles.add(App.instance.getString(R.string.due_time_positive))
            }
        }
        return tabTitles
    }
    fun getUserTaskList(pageNum: Int, pageSize: Int, taskType: Int, status: Int, sortType: Int)
    = liveData {
        emit(repository.getUserTaskList(pageNum,pageSize,taskType,status,sortType))
    }
}
