package com.braravio.datafactory.module.team

import app.adapter.TaskManagementAdapter
import app.adapter.TaskReceiveAdapter
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.TaskViewModel
import app.network.ApiResult
import app.network.NetworkSettings
import app.viewmodel.TeamTaskReceiveListViewModel
import app.task.repository.HomeRepository
import app.task.repository.TaskRepository
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.TaskReceiveReq
import com.braravio.datafactory.module.team.activity.TeamListActivity
import com.braravio.datafactory.module.team.activity.TeamSearchTaskActivity
import com.braravio.datafactory.module.team.activity.TeamTaskManagementActivity
import com.braravio.datafactory.module.team.activity.TeamTaskReceiveListActivity
import com.braravio.datafactory.module.team.activity.TeamTaskReceiveSearchActivity
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.Screens.startNext
import com.braravio.datafactory.testing.Screens.waitFor
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.awaitValue
import com.braravio.datafactory.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicReference
import team.viewmodel.TeamListAdapter

/** A captain's team tasks: finding them and the members' collections, and taking one back. */
@RunWith(RobolectricTestRunner::class)
class TeamTasksTest : StandInServerTest() {

    /** The member receives the task; returns the collection's id. */
    private fun receive(taskId: String): String? {
        // Receiving needs the member signed in; later steps switch to the captain themselves.
        server.signIn("13800000002")
        val request = TaskReceiveReq().apply { this.taskId = taskId; collectName = "Member Wang" }
        // The cast throws if the receive fails; collectId links the collection to the member's own
        // task list later.
        return (TaskViewModel(TaskRepository()).receiveTask(request).awaitValue() as ApiResult.Success).data.collectId
    }

    /** The captain's team tasks, opened from the team's card. */
    private fun teamTasks(): TeamTaskManagementActivity {
        server.signIn("13800000001")
        val list = Robolectric.buildActivity(TeamListActivity::class.java).setup().get()
        // The captain's team list is expected to show exactly one card, and its task link opens
        // the team task screen.
        rows<TeamListAdapter.TeamViewHolder>(list.mBinding.rvData).single().binding.tvTask.performClick()
        return startNext()!! as TeamTaskManagementActivity
    }

    @Test
    fun theCaptainFindsATeamTaskAndAMembersCollectionBySearch() {
        // The member receives the task first, so the receivers search below has a collection to
        // find.
        receive("task-image-1")
        val tasks = teamTasks()
        tasks.mBinding.rlTitleBar.rightView.performClick()
        val search = startNext()!! as TeamSearchTaskActivity
        // The search text has to match exactly one task, because the next line calls single().
        search.mBinding.etSearch.setText("Kitchen")
        rows<TaskManagementAdapter.TaskViewHolder>(search.mBinding.recyclerView).single().binding.cvItemLayout.performClick()
        val receivers = startNext()!! as TeamTaskReceiveListActivity

        receivers.mBinding.titleBar.rightView.performClick()
        val members = startNext()!! as TeamTaskReceiveSearchActivity
        members.mBinding.etSearch.setText("Wang")
        val found = rows<TaskReceiveAdapter.ListViewHolder>(members.mBinding.recyclerView).single()
        // The row is identified by the receiving member's phone number.
        assertEquals("13800000002", found.binding.tvReceivePhone.text.toString())
        members.mBinding.etSearch.setText("Zhao")
        // A name that no receiver has shows the empty-search text, which the test finds among the
        // screen's texts.
        assertTrue(waitFor { "未搜索到对应记录" in Screens.texts(members) })
    }

    @Test
    fun theCaptainTakesAMembersTaskBackAndTheMembersTaskShowsItRecalled() {
        // Keeps the collection id, because the member's view is checked by it at the end.
        val collectId = receive("task-audio-1")
        val tasks = teamTasks()
        // no filter panel is open over the tasks
        assertFalse(tasks.mBinding.selectView.isShown)
        // The task is picked by name, because the list can show more than one task.
        val task = rows<TaskManagementAdapter.TaskViewHolder>(tasks.mBinding.rvTaskList)
            .single { it.binding.tvTaskName.text == "Read daily sentences" }.binding
        // the status label stands before the status
        assertTrue(task.tvTaskStateText.bottom <= task.tvTaskState.top)
        task.cvItemLayout.performClick()
        val receivers = startNext()!! as TeamTaskReceiveListActivity
        // the head row with the counts, then a row a member's collection
        val row = row<TaskReceiveAdapter.ListViewHolder>(receivers.mBinding.recyclerView, 1)
        assertEquals(receivers.getString(R.string.take_back), row.binding.btnTakeBack.text.toString())
        row.binding.btnTakeBack.performClick()
        tapInDialog(R.id.tv_cancel) // this confirm's left button, "OK", takes it back
        // the changed row is bound anew
        val undo = receivers.getString(R.string.un_take_back)
        // Looks the holder up again on each poll, since the changed row may be rebound to a
        // different holder than the one clicked.
        assertTrue(waitFor { row<TaskReceiveAdapter.ListViewHolder>(receivers.mBinding.recyclerView, 1).binding.btnTakeBack.text == undo })

        server.signIn("13800000002")
        val mine = (HomeViewModel(HomeRepository()).queryMyUserTaskByCondition().awaitValue() as ApiResult.Success).data.list!!
        // Seen from the member's side, the collection must now carry retrieveStatus 1.
        assertEquals(1, mine.single { it.collectId == collectId }.retrieveStatus)
    }

    @Test
    fun theReceiversListReportsAFailureWhenTheServerCannotBeReached() {
        server.signIn("13800000001")
        val uncaught = AtomicReference<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Records any uncaught exception from any thread, so a crash in background work can be
        // checked instead of killing the run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.set(e) }
        // Points the API base URL at localhost port 1; the test relies on nothing answering there.
        System.setProperty(NetworkSettings.API_URL_PROPERTY, "http://localhost:1/")
        try {
            val list = TeamTaskReceiveListViewModel().getTeamReceiveList(1, 10, "task-audio-1", -1, -1).awaitValue()
            // A request that cannot reach the server must come back as a result with the value -1
            // and must not throw.
            assertEquals(-1, list.result)
            // Gives a late crash up to the wait's limit to show up before the check that none
            // happened.
            waitFor(500) { uncaught.get() != null }
            assertEquals(null, uncaught.get())
        } finally {
            System.setProperty(NetworkSettings.API_URL_PROPERTY, "http://localhost:${server.port}/")
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
