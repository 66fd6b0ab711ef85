package app.task.repository

import com.braravio.datafactory.testing.io
import app.network.ApiResult
import com.braravio.datafactory.bean.TaskReceiveReq
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.data.db.TaskDatabase
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Submitting recordings and the "not passed" list through TaskListRepository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TaskListRepositoryTest : StandInServerTest() {

    private val repository = TaskListRepository()
    private val dao get() = TaskDatabase.getInstance().getTaskDao()

    /** Room refuses DAO calls on the main thread, as in the app: run them on a worker. */

    private fun <T> ApiResult<T>.data() = (this as ApiResult.Success).data

    @Before
    fun signIn() {
        TaskDatabase.Clear()
        server.signIn("13800000001")
    }

    @Test
    fun theNotPassedListTakesTheServersRejectedSentencesThenKeepsTheLocalRows() = runBlocking {
        val taskId = "task-audio-1"
        val collectId = TaskRepository().receiveTask(TaskReceiveReq().apply { this.taskId = taskId }).data().collectId!!
        // s-1 is recorded and put into OSS; the files of s-2 and s-3 never reached it.
        val wav = File.createTempFile("s-1", ".wav").apply { writeBytes(ByteArray(64)) }
        val key = repository.uploadAudioFile(taskId, collectId, "s-1", wav).data().url
        io {
            dao.insertList(listOf("s-1" to key, "s-2" to "prod/lost/s-2.wav", "s-3" to "prod/lost/s-3.wav").map {
                Detail(id = it.first, task_id = taskId, collectId = collectId, url = it.second, path = "/sdcard/${it.first}.wav")
            })
        }
        assertEquals(0, repository.submitByCollectId(collectId, taskId, false).data()[0].resultCode)
        val version = repository.getUserTaskByCollectId(collectId).data()!!.submitVersion
        assertEquals(1, version)

        // The rows of the earlier submission go; the server's rejected sentences come in their place.
        val noPass = repository.getNoPassListFromNetAndDB(taskId, collectId, version).data()!!
        assertEquals(listOf("s-2", "s-3"), noPass.map { it.id })
        assertEquals(listOf("文件缺失", "文件缺失"), noPass[0].rejectLabelList)
        assertEquals(listOf(2, 2), noPass.map { it.status })
        assertEquals(listOf("s-2", "s-3"), io { dao.getDetailListByCollectId(collectId) }.map { it.id })

        // A sentence re-recorded since is read back from the local rows, not asked of the server again.
        val rerecorded = io { dao.queryTaskDetailWhereCollectIdAndTextId(collectId, "s-2") }!!
        io { dao.updateDetail(rerecorded.copy(path = "/sdcard/s-2-again.wav")) }
        val again = repository.getNoPassListFromNetAndDB(taskId, collectId, version).data()!!
        assertEquals(listOf("/sdcard/s-2-again.wav", null), again.map { it.path })
    }
}
