/*
 * Receives an image task for a signed-in user, then lists its photo sub-tasks through
 * ImageListViewModel, whose repository combines the server's sub-tasks with rows in the local Room
 * table. After the first listing, a sub-task changed only in the local table moves from the
 * in-progress list (comeFrom 1) to the finished list (comeFrom 2). This shows that later listings
 * read the local rows.
 */
package app.home.viewmodel

import com.braravio.datafactory.testing.io
import app.network.ApiResult
import app.task.repository.ImageDetailLocalSource
import app.task.repository.ImageListRemoteDataSource
import app.task.repository.ImageListRepository
import app.task.repository.ImageTaskUIData
import app.task.repository.TaskRepository
import com.braravio.datafactory.bean.TaskReceiveReq
import com.braravio.datafactory.data.db.TaskDatabase
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.awaitValue
import com.braravio.datafactory.testing.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The photo sub-task list of a received image task, through ImageListViewModel against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ImageListViewModelTest : StandInServerTest() {

    private val viewModel = ImageListViewModel(ImageListRepository(ImageDetailLocalSource(), ImageListRemoteDataSource()))


    private fun list(taskId: String, collectId: String, comeFrom: Int): ImageTaskUIData =
        (viewModel.getImageList(taskId, collectId, comeFrom).awaitValue() as ApiResult.Success).data

    @Test
    fun theSubTasksAreFetchedOnceThenListedFromTheLocalRows() {
        // Clears the database so rows left by another test cannot stand in for the server's
        // sub-tasks.
        TaskDatabase.Clear()
        server.signIn("13800000003")
        val taskId = "task-image-1"
        // receiveTask suspends, so runBlocking waits for the collectId that the lists are keyed
        // by.
        val collectId = runBlocking {
            (TaskRepository().receiveTask(TaskReceiveReq().apply { this.taskId = taskId }) as ApiResult.Success).data.collectId!!
        }

        val fresh = list(taskId, collectId, 1)
        assertEquals(listOf("sub-1", "sub-2"), fresh.list.map { it.id })
        // notEndNum counts sub-tasks not yet ended: 2 at first, then 1 once sub-1 is marked done.
        assertEquals(2, fresh.notEndNum)

        // sub-1 finished on the phone: the lists follow the local rows, which the server knows nothing of.
        val dao = TaskDatabase.getInstance().imageDetailDao()
        // Re-inserts the stored sub-1 row with status 0 and overStatus 10, inside io because Room
        // refuses DAO calls on the main thread.
        io { dao.insert(dao.queryImageDetailByDetailId(collectId, "sub-1")!!.copy(status = 0, overStatus = 10)) }
        val inProgress = list(taskId, collectId, 1)
        assertEquals(listOf("sub-2"), inProgress.list.map { it.id })
        assertEquals(1, inProgress.notEndNum)
        // comeFrom 2 lists only the sub-task finished locally.
        assertEquals(listOf("sub-1"), list(taskId, collectId, 2).list.map { it.id })
    }
}
