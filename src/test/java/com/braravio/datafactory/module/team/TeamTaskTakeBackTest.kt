package com.braravio.datafactory.module.team

import app.adapter.TaskManagementAdapter
import app.adapter.TaskReceiveAdapter
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.TaskViewModel
import app.network.ApiResult
import app.task.repository.HomeRepository
import app.task.repository.TaskRepository
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.TaskReceiveReq
import com.braravio.datafactory.module.team.activity.TeamListActivity
import com.braravio.datafactory.module.team.activity.TeamTaskManagementActivity
import com.braravio.datafactory.module.team.activity.TeamTaskReceiveListActivity
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.awaitValue
import com.braravio.datafactory.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import team.viewmodel.TeamListAdapter

/** A captain takes a member's team task back through the team task screens. */
@RunWith(RobolectricTestRunner::class)
class TeamTaskTakeBackTest : StandInServerTest() {

    @Test
    fun theCaptainTakesAMembersTaskBackAndTheMembersTaskShowsItRecalled() {
        server.signIn("13800000002")
        val request = TaskReceiveReq().apply { taskId = "task-audio-1"; collectName = "Member Wang" }
        val collectId = (TaskViewModel(TaskRepository()).receiveTask(request).awaitValue() as ApiResult.Success).data.collectId

        server.signIn("13800000001")
        val list = Robolectric.buildActivity(TeamListActivity::class.java).setup().get()
        rows<TeamListAdapter.TeamViewHolder>(list.mBinding.rvData).single().binding.tvTask.performClick()
        val tasks = next(list) as TeamTaskManagementActivity
        rows<TaskManagementAdapter.TaskViewHolder>(tasks.mBinding.rvTaskList)
            .single { it.binding.tvTaskName.text == "Read daily sentences" }.binding.cvItemLayout.performClick()
        val receivers = next(tasks) as TeamTaskReceiveListActivity
        // the head row with the counts, then a row a member's collection
        val row = row<TaskReceiveAdapter.ListViewHolder>(receivers.mBinding.recyclerView, 1)
        assertEquals(receivers.getString(R.string.take_back), row.binding.btnTakeBack.text.toString())
        row.binding.btnTakeBack.performClick()
        tapInDialog(R.id.tv_cancel) // this confirm's left button, "OK", takes it back
        // the changed row is bound anew
        val undo = receivers.getString(R.string.un_take_back)
        assertTrue(waitFor { row<TaskReceiveAdapter.ListViewHolder>(receivers.mBinding.recyclerView, 1).binding.btnTakeBack.text == undo })

        server.signIn("13800000002")
        val mine = (HomeViewModel(HomeRepository()).queryMyUserTaskByCondition().awaitValue() as ApiResult.Success).data.list!!
        assertEquals(1, mine.single { it.collectId == collectId }.retrieveStatus)
    }
}
