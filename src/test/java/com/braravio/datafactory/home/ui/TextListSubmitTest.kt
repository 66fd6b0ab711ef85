package com.braravio.datafactory.home.ui

import com.braravio.datafactory.testing.idleUntil
import com.braravio.datafactory.testing.io
import com.braravio.datafactory.testing.networkOnline
import android.content.Intent
import app.network.NetworkManager
import com.braravio.datafactory.bean.TaskReceiveReq
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.data.db.TaskDatabase
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class TextListSubmitTest : StandInServerTest() {



    @Test
    fun submitUploadsTheTakesAndTheCollectionIsChecked() {
        val app = RuntimeEnvironment.getApplication()
        networkOnline()
        server.signIn("13800000001")
        // runBlocking because the ApiService calls suspend; the collect id comes from the first
        // entry of the user's task list after receiving.
        val collectId = runBlocking {
            NetworkManager.apiService.receiveTask(TaskReceiveReq().apply { taskId = "task-audio-1" })
            NetworkManager.apiService.queryMyUserTasks(1, 10, 0, 0).data!!.list!!.first().collectId!!
        }
        // The three sentences have been recorded (takes on disk, in Room) but not uploaded yet.
        val takes = listOf("s-1", "s-2", "s-3").map { id ->
            File(app.filesDir, "$id.wav").apply { writeBytes(ByteArray(44 + 3200) { (it * 7 + id.length).toByte() }) }
        }
        // Each take is 3244 bytes, with byte i equal to i*7+3 cut to a byte because every id has
        // length 3; at i = 40 that is 283, stored as 27. The rows tie each take to the collection
        // by collectId and to its sentence by id.
        io {
            TaskDatabase.getInstance().getTaskDao().insertList(takes.mapIndexed { i, take ->
                Detail(id = "s-${i + 1}", task_id = "task-audio-1", collectId = collectId, path = take.absolutePath)
            })
        }
        // 3 is the number of rows the list must show before submit is tapped.
        submitFromTheTaskDirectory("task-audio-1", collectId, 3)

        // Status 3 on the collection is the condition the test waits for after submitting.
        idleUntil { runBlocking { NetworkManager.apiService.getAudioUserTask(collectId) }.data?.status == 3 }
        // Sorted by id so that s-1 to s-3 line up with takes by index.
        val uploaded = io { TaskDatabase.getInstance().getTaskDao().getDetailListByCollectId(collectId) }.sortedBy { it.id }
        assertEquals(3, uploaded.size)
        uploaded.forEachIndexed { i, detail ->
            assertArrayEquals(takes[i].readBytes(), URL("http://localhost:${server.port}/oss/${detail.url}").readBytes())
        }
    }
}

/** Opens the audio task's directory on its collection, waits for its [rows] and taps submit. */
fun submitFromTheTaskDirectory(taskId: String, collectId: String, rows: Int) {
    // The extras TaskDirectoryActivity is given: status 0, project type 0, the task and the
    // collection.
    val intent = Intent(RuntimeEnvironment.getApplication(), TaskDirectoryActivity::class.java)
        .putExtra("INTENT_COLLECT_STATUS", 0).putExtra("task_id", taskId)
        .putExtra("COLLECT_ID", collectId).putExtra("INTENT_PROJECT_TYPE", 0)
    val activity = Robolectric.buildActivity(TaskDirectoryActivity::class.java, intent).setup().get()
    // Looked up afresh on each call, since the fragment may not be present right after setup.
    val fragment = { activity.supportFragmentManager.fragments.filterIsInstance<TextListFragment>().firstOrNull() }
    // Waits for both the row count and an enabled commit button before tapping.
    idleUntil { fragment()?.binding?.rvTask?.adapter?.itemCount == rows && fragment()!!.binding.btnCommit.isEnabled }
    fragment()!!.binding.btnCommit.performClick()
}
