package app.home.viewmodel

import app.network.ApiResult
import app.task.repository.HomeRepository
import app.task.repository.TaskRepository
import com.braravio.datafactory.bean.TaskReceiveReq
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.awaitValue
import com.braravio.datafactory.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The task market and "my tasks" through HomeViewModel and TaskViewModel against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest : StandInServerTest() {

    private val home = HomeViewModel(HomeRepository())

    /**
     * Casts to Success, so an error result fails the test with a ClassCastException.
     */
    private fun <T> ApiResult<T>.data() = (this as ApiResult.Success).data

    @Test
    fun theMarketListPagesByType() {
        server.signIn("13800000001")

        // With pageSize 1 and two audio tasks, the first page reports a next page; the page
        // requested at first.nextPage does not.
        val first = home.getTaskList(page = 1, collectType = 0, pageSize = 1).awaitValue().data()
        val second = home.getTaskList(page = first.nextPage, collectType = 0, pageSize = 1).awaitValue().data()

        assertTrue(first.hasNextPage)
        assertFalse(second.hasNextPage)
        val tasks = first.list!! + second.list!!
        // Null ids are dropped, and sorting keeps the check independent of which task the server
        // returns first.
        assertEquals(listOf("task-audio-1", "task-audio-2"), tasks.mapNotNull { it.id }.sorted())
        assertTrue(tasks.all { it.projectType == 0 })
    }

    @Test
    fun aReceivedTaskIsInMyTasksAndRaisesTheWaitDealCount() {
        server.signIn("13800000002")
        // This user starts with nothing to handle, so the count goes from 0 to 1 for the received
        // task alone.
        assertEquals(0, home.getMyUserTaskWaitDealCount().awaitValue().data())

        val request = TaskReceiveReq().apply { taskId = "task-image-1"; collectName = "Member Wang" }
        val received = TaskViewModel(TaskRepository()).receiveTask(request).awaitValue().data()

        val mine = home.queryMyUserTaskByCondition().awaitValue().data().list!!
        // My tasks hold exactly the one received collection, matched by collectId.
        assertEquals(listOf(received.collectId), mine.map { it.collectId })
        assertEquals("task-image-1", mine[0].taskId)
        assertEquals(1, home.getMyUserTaskWaitDealCount().awaitValue().data())
        // The market's state filter: 1 lists the received tasks, 2 the others.
        assertEquals(listOf("task-image-1"), home.getTaskList(taskState = 1).awaitValue().data().list!!.map { it.id })
        assertFalse(home.getTaskList(taskState = 2).awaitValue().data().list!!.any { it.id == "task-image-1" })
    }
}
