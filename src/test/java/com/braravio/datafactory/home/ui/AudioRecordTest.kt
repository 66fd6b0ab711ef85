package com.braravio.datafactory.home.ui

import com.braravio.datafactory.testing.idleUntil
import com.braravio.datafactory.testing.io
import com.braravio.datafactory.testing.networkOnline
import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import app.adapter2.RecordDetailAdapter
import org.robolectric.RuntimeEnvironment
import app.network.NetworkManager
import com.braravio.datafactory.bean.TaskReceiveReq
import com.braravio.datafactory.bean.response.CollectDetailBean
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.data.db.TaskDatabase
import com.braravio.datafactory.home.ui.longaudio.LongAudioRecordActivity
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.signIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.net.URL
import java.time.Duration
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class AudioRecordTest : StandInServerTest() {

    private var voice = true



    @Before
    fun microphone() {
        // Each test has a fresh data directory: the database is opened anew there.
        TaskDatabase.Clear()
        // A 440 Hz tone stands in for the voice; each read takes as long as the audio it returns.
        // A dead microphone (voice off) gives no data at all.
        var t = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                if (!voice) {
                    Thread.sleep(10)
                    return 0
                }
                for (i in offsetInBytes until offsetInBytes + sizeInBytes - 1 step 2) {
                    val s = (8000 * sin(2 * Math.PI * 440 * t++ / 16000)).toInt()
                    audioData[i] = s.toByte()
                    audioData[i + 1] = (s shr 8).toByte()
                }
                Thread.sleep(sizeInBytes / 32L)
                return sizeInBytes
            }
        })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        networkOnline()
    }

    @After
    fun noMicrophone() = ShadowAudioRecord.clearSource()

    /** Opens the recorder on the first of two sentences of collection col-a and records one take. */
    private fun recordFirstSentence(): AudioRecordActivity2 {
        server.signIn("13800000001")
        // The seeded task sets no time limit; a take may last 10 s here.
        val task = runBlocking { NetworkManager.apiService.getTaskDetail("task-audio-1").data!! }.apply { timelimit = 10 }
        val dao = TaskDatabase.getInstance().getTaskDao()
        io {
            dao.insertList(listOf(
                Detail(id = "s-1", task_id = task.id, collectId = "col-a", audioText = "今天天气很好。"),
                Detail(id = "s-2", task_id = task.id, collectId = "col-a", audioText = "我们明天去公园散步。")
            ))
        }
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AudioRecordActivity2::class.java)
            .putExtra("task_id", task)
            .putExtra("Collect_Detail_Bean", CollectDetailBean(id = "col-a", status = 0, appStatus = 0))
            .putExtra("INTENT_POSITION", 0)
            .putExtra("COME_FROM", 5)
        val activity = Robolectric.buildActivity(AudioRecordActivity2::class.java, intent).setup().get()
        idleUntil { activity.mBinding.discreteScrollView.adapter?.itemCount == 2 }

        // The record button takes one tap a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.mBinding.btnCollectTake.performClick()
        idleUntil { activity.recording }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(2000)
        activity.mBinding.btnCollectTake.performClick()
        return activity
    }

    @Test
    fun recordedSentenceIsSavedToRoomAndCountsAsRecorded() {
        val activity = recordFirstSentence()
        val dao = TaskDatabase.getInstance().getTaskDao()
        idleUntil { io { dao.queryTaskDetailWhereCollectIdAndTextId("col-a", "s-1") }?.url.isNullOrEmpty().not() }
        val saved = io { dao.queryTaskDetailWhereCollectIdAndTextId("col-a", "s-1") }!!
        // More than a second of 16 kHz 16-bit audio, uploaded as it is, and the screen is on the next sentence.
        val take = File(saved.path!!)
        assertTrue(take.length() > 44 + 32000)
        assertArrayEquals(take.readBytes(), URL("http://localhost:${server.port}/oss/${saved.url}").readBytes())
        assertEquals("2/2", activity.mBinding.tvAudioCollectOperatorTipProgress.text.toString())
    }

    @Test
    fun longAudioPassageIsUploadedWithItsSilencePoints() {
        server.signIn("13800000002")
        val collectId = runBlocking {
            NetworkManager.apiService.receiveTask(TaskReceiveReq().apply { taskId = "task-audio-1" })
            NetworkManager.apiService.queryMyUserTasks(1, 10, 0, 0).data!!.list!!.first().collectId!!
        }
        // A dot task: the passage's two paragraphs are read in one take, tapping on between them.
        val task = runBlocking { NetworkManager.apiService.getTaskDetail("task-audio-1").data!! }
            .apply { timelimit = 10; isDot = 1 }
        val passage = Detail(id = "s-1", task_id = task.id, collectId = collectId, audioText = "第一段。%26第二段。")
        val dao = TaskDatabase.getInstance().getTaskDao()
        io { dao.insert(passage) }
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, LongAudioRecordActivity::class.java)
            .putExtra("task_id", task).putExtra("Collect_Detail_Bean", passage)
        val activity = Robolectric.buildActivity(LongAudioRecordActivity::class.java, intent).setup().get()

        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(500)
            activity.mBinding.btnCollectTake.performClick()
        }

        idleUntil { runBlocking { NetworkManager.apiService.getAudioText(collectId).data!! }.first { it.id == "s-1" }.status == 1 }
        val points = io { dao.queryTaskDetailWhereCollectIdAndTextId(collectId, "s-1") }!!.audioDotList!!.split(",")
        assertEquals(3, points.size)
        assertTrue(points.map { it.toLong() }.zipWithNext().all { (a, b) -> a < b })
    }

    @Test
    fun aTakeThatFailsDetectionShowsItsRejectLabel() {
        voice = false
        val activity = recordFirstSentence()
        val dao = TaskDatabase.getInstance().getTaskDao()
        idleUntil { io { dao.queryTaskDetailWhereCollectIdAndTextId("col-a", "s-1") }?.isAgainCheck == 1 }
        activity.mBinding.discreteScrollView.scrollToPosition(0)
        idleUntil { activity.mBinding.discreteScrollView.findViewHolderForAdapterPosition(0) != null }
        val row = activity.mBinding.discreteScrollView.findViewHolderForAdapterPosition(0) as RecordDetailAdapter.RecordViewHolder
        assertEquals(View.VISIBLE, row.binding.lytInterruptMessage.visibility)
        assertTrue(row.binding.tvInterruptMessage.text.contains("空音频"))
    }
}
