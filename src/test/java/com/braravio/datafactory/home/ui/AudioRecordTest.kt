/*
 * Drives the audio recorders under Robolectric with a synthetic microphone, a Room database and a
 * backend server built by startHomeStandIn, and checks what each take leaves in the database, on
 * the server and on screen. The @Before method resets the database, installs a ShadowAudioRecord
 * source that gives a tone or silence depending on voice, grants the record permission and puts
 * the network online, and the @After method removes the source. recordFirstSentence and
 * recordPassage open AudioRecordActivity2 or LongAudioRecordActivity and tap the record button.
 * Between taps they idle the main looper and also sleep in real time, because the source produces
 * audio at wall-clock speed. One server is started for the class and shared by all its tests.
 */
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
import com.braravio.datafactory.bean.TaskDetailResp
import com.braravio.datafactory.bean.TaskReceiveReq
import com.braravio.datafactory.bean.response.CollectDetailBean
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.data.db.TaskDatabase
import com.braravio.datafactory.home.ui.longaudio.LongAudioRecordActivity
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.StandInServer
import com.braravio.datafactory.testing.signIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class AudioRecordTest {

    /**
     * Read by the microphone source on the recording thread. JUnit builds a new test instance per
     * test, so this is true again at the start of every test, and only
     * aTakeThatFailsDetectionShowsItsRejectLabel turns it off.
     */
    private var voice = true



    @Before
    fun microphone() {
        // Each test has a fresh data directory: the database is opened anew there.
        TaskDatabase.Clear()
        // A 440 Hz tone stands in for the voice; each read takes as long as the audio it returns.
        // A dead microphone (voice off) gives no data at all.
        var t = 0
        // The captured counter t belongs to this call of microphone(), so the tone restarts at
        // sample 0 in every test and carries on across the reads within one test.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // With voice off, every read returns 0 bytes after 10 ms, so the recorder gets no
                // data while its reading loop still paces itself.
                if (!voice) {
                    Thread.sleep(10)
                    return 0
                }
                // Writes 16-bit samples low byte first, two bytes per step, where sample t is
                // 8000·sin(2π·440·t/16000) and so stays inside the signed 16-bit range. The bound
                // stops before the last byte when sizeInBytes is odd, so no write goes past the
                // requested slice.
                for (i in offsetInBytes until offsetInBytes + sizeInBytes - 1 step 2) {
                    val s = (8000 * sin(2 * Math.PI * 440 * t++ / 16000)).toInt()
                    audioData[i] = s.toByte()
                    audioData[i + 1] = (s shr 8).toByte()
                }
                // 16000 samples of 2 bytes each make 32 bytes per millisecond, so a 3200-byte read
                // sleeps 100 ms, which is as long as the audio it returns.
                Thread.sleep(sizeInBytes / 32L)
                return sizeInBytes
            }
        })
        // Granted on the application's shadow so that RECORD_AUDIO permission checks pass in every
        // test.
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
        // Both sentences share collection col-a, so the recorder should list two pages, and the
        // idleUntil below waits for exactly that count.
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
        // setup() takes the activity through create, start and resume before the test touches its
        // views.
        val activity = Robolectric.buildActivity(AudioRecordActivity2::class.java, intent).setup().get()
        idleUntil { activity.mBinding.discreteScrollView.adapter?.itemCount == 2 }

        // The record button takes one tap a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The first tap starts the take. idleUntil waits for the recording flag, then two seconds
        // of looper time and two of real time pass, in which the source delivers about 64000
        // bytes.
        activity.mBinding.btnCollectTake.performClick()
        idleUntil { activity.recording }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(2000)
        // The second tap stops the take. The activity comes back without waiting for the save, so
        // callers poll the database for the row.
        activity.mBinding.btnCollectTake.performClick()
        return activity
    }

    /**
     * Polls row s-1 of col-a until it has a url, which marks the upload as done. The test then
     * checks the file length, checks that the bytes served under /oss/ for that url equal the
     * local file, and checks that the progress label moved to the second of two sentences.
     */
    @Test
    fun recordedSentenceIsSavedToRoomAndCountsAsRecorded() {
        val activity = recordFirstSentence()
        val dao = TaskDatabase.getInstance().getTaskDao()
        idleUntil { io { dao.queryTaskDetailWhereCollectIdAndTextId("col-a", "s-1") }?.url.isNullOrEmpty().not() }
        val saved = io { dao.queryTaskDetailWhereCollectIdAndTextId("col-a", "s-1") }!!
        // More than a second of 16 kHz 16-bit audio, uploaded as it is, and the screen is on the next sentence.
        val take = File(saved.path!!)
        // 32000 bytes is one second of 16000 two-byte samples, on top of 44 more bytes; the take
        // ran about two seconds, so its file must be longer.
        assertTrue(take.length() > 44 + 32000)
        assertArrayEquals(take.readBytes(), URL("http://localhost:${server.port}/oss/${saved.url}").readBytes())
        assertEquals("2/2", activity.mBinding.tvAudioCollectOperatorTipProgress.text.toString())
    }

    /** Records [passage] of a dot task in one take, its [paragraphs] tapped through, and leaves the recorder. */
    private fun recordPassage(task: TaskDetailResp, passage: Detail, paragraphs: Int = 2) {
        // Only the task and the passage row go in the intent. The passage's collectId and id are
        // used later to find its row in the database.
        val intent = Intent(RuntimeEnvironment.getApplication(), LongAudioRecordActivity::class.java)
            .putExtra("task_id", task).putExtra("Collect_Detail_Bean", passage)
        val controller = Robolectric.buildActivity(LongAudioRecordActivity::class.java, intent).setup()
        // The button is tapped paragraphs + 1 times: with the default of 2 that is 3 taps, one to
        // start and one per paragraph, and audioDotList must then hold 3 comma-separated points.
        // Each tap waits one looper second for the once-a-second button rule and half a real
        // second so that audio arrives between taps.
        repeat(paragraphs + 1) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(500)
            controller.get().mBinding.btnCollectTake.performClick()
        }
        val row = { io { TaskDatabase.getInstance().getTaskDao().queryTaskDetailWhereCollectIdAndTextId(passage.collectId!!, passage.id) }!! }
        idleUntil { row().audioDotList?.split(",")?.size == paragraphs + 1 }
        // The take's points go to the stand-in before the recorder is left.
        val sent = CompletableFuture.supplyAsync { server.nextLine("points of ${passage.id}: ") }
        idleUntil { sent.isDone }
        assertEquals(row().audioDotList, sent.get())
        // Takes the activity through pause, stop and destroy, so the next recordPassage call opens
        // a fresh recorder.
        controller.pause().stop().destroy()
    }

    /** Receives task-dot for the signed-in user; returns the task, with a 10 s limit per take, and the collection id. */
    private fun receiveDotTask() = runBlocking {
        // The result of receiveTask is ignored. The collection id is taken from the first entry of
        // the user's task list, so the new task must come first for the signed-in user.
        NetworkManager.apiService.receiveTask(TaskReceiveReq().apply { taskId = "task-dot" })
        val collectId = NetworkManager.apiService.queryMyUserTasks(1, 10, 0, 0).data!!.list!!.first().collectId!!
        // timelimit is set only on the returned object; the pair is destructured by callers as
        // (task, collectId).
        NetworkManager.apiService.getTaskDetail("task-dot").data!!.apply { timelimit = 10 } to collectId
    }

    /**
     * Both passages carry the same text and are recorded out of order, and the appStatus check
     * shows that recording alone leaves the collection open. After the submit, the test waits for
     * status 3 and then reads one server line per row in id order, p-1 then p-2, each of which
     * must match that row's audioDotList.
     */
    @Test
    fun dotPassagesFillTheirOwnRowsAndTheSubmitSendsTheirFilesWithTheirPoints() {
        server.signIn("13800000002")
        val (task, collectId) = receiveDotTask()
        val passages = listOf("p-1", "p-2").map { Detail(id = it, task_id = task.id, collectId = collectId, audioText = "第一段。%26第二段。") }
        val dao = TaskDatabase.getInstance().getTaskDao()
        io { dao.insertList(passages) }

        // Passage 2 first: its take lands on its own row.
        recordPassage(task, passages[1])
        recordPassage(task, passages[0])
        // The points went to the stand-in after each take, yet the collection is still open.
        assertEquals(0, runBlocking { NetworkManager.apiService.getAudioUserTask(collectId) }.data!!.appStatus)

        submitFromTheTaskDirectory("task-dot", collectId, 2)
        idleUntil { runBlocking { NetworkManager.apiService.getAudioUserTask(collectId) }.data?.status == 3 }
        io { dao.getDetailListByCollectId(collectId) }.sortedBy { it.id }
            .forEach { assertEquals(it.audioDotList, server.nextLine("points of ${it.id} with its file: ")) }
    }

    /**
     * With one paragraph, recordPassage taps twice and expects two points. Each point must parse
     * as a long from 0 to 60000, and a value that does not parse makes toLong throw and fail the
     * test.
     */
    @Test
    fun aOneParagraphPassageIsRecordedFromItsStartToItsStop() {
        server.signIn("13800000003")
        val (task, collectId) = receiveDotTask()
        val passage = Detail(id = "p-1", task_id = task.id, collectId = collectId, audioText = "第一段。")
        io { TaskDatabase.getInstance().getTaskDao().insertList(listOf(passage)) }

        recordPassage(task, passage, paragraphs = 1)
        // The first tap starts the take, so its points count from that tap.
        val points = io { TaskDatabase.getInstance().getTaskDao().queryTaskDetailWhereCollectIdAndTextId(collectId, "p-1") }!!.audioDotList!!
        assertTrue(points, points.split(",").all { it.toLong() in 0..60_000 })
    }

    /**
     * With voice off, the take is nothing but empty reads. The test waits for row s-1 to get
     * isAgainCheck 1, then scrolls back to page 0 because the recorder has moved on after the
     * take. It waits for that holder to be laid out and checks that its interrupt message is
     * visible and holds the expected label.
     */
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

    /**
     * The two test sentences come from getTestAudioText and go in the intent as
     * test_audio_text_list, next to the collection bean. On each page the button is tapped twice,
     * with one looper second before each tap and 5.5 real seconds between them, which is more than
     * the 5 s minimum. After page 1 the test waits for mCurrentPageIndex 1, and it passes once the
     * collection's status on the server reaches 0.
     */
    @Test
    fun aPassingTrialTakeMovesOnAndBothTakesAreSentWithTheirSentences() {
        server.signIn("13800000001")
        // task-audio-2 opens with a test round of two sentences (collection status -1).
        val (task, collect, sentences) = runBlocking {
            NetworkManager.apiService.receiveTask(TaskReceiveReq().apply { taskId = "task-audio-2" })
            val collectId = NetworkManager.apiService.queryMyUserTasks(1, 10, 0, 0).data!!.list!!.first().collectId!!
            Triple(NetworkManager.apiService.getTaskDetail("task-audio-2").data!!, NetworkManager.apiService.getAudioUserTask(collectId).data!!,
                NetworkManager.apiService.getTestAudioText("task-audio-2", collectId).data!!)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), AudioRecordActivity2::class.java)
            .putExtra("task_id", task).putExtra("Collect_Detail_Bean", collect)
            .putParcelableArrayListExtra("test_audio_text_list", ArrayList(sentences))
        val activity = Robolectric.buildActivity(AudioRecordActivity2::class.java, intent).setup().get()
        // A trial offers no reading aloud.
        idleUntil { activity.mBinding.discreteScrollView.childCount > 0 }
        assertFalse("Read to me" in Screens.texts(activity))

        // A test take lasts at least 5 s by the wall clock.
        for (page in 1..2) {
            repeat(2) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                activity.mBinding.btnCollectTake.performClick()
                if (it == 0) Thread.sleep(5500)
            }
            if (page == 1) idleUntil { activity.mCurrentPageIndex == 1 }
        }
        idleUntil { runBlocking { NetworkManager.apiService.getAudioUserTask(collect.id!!) }.data!!.status == 0 }
    }

    /**
     * setTaskDetail is called before the activity is built, and the screen's title comes from that
     * call. Screens.texts must list exactly the title, the buttons, the progress and the sentence,
     * in that order. The tap goes through Screens.tap, and the intent it starts must target
     * AudioRecordActivity2.
     */
    @Test
    fun theSentenceScreenShowsItsSentenceAndATapOnRecordOpensTheRecorder() {
        TextListFragment.setTaskDetail(TaskDetailResp(taskName = "Everyday sentences"))
        val intent = Intent(RuntimeEnvironment.getApplication(), SentenceListActivity::class.java)
            .putParcelableArrayListExtra("FRAGMENT_DATA_LIST", arrayListOf(Detail(id = "s-1", audioText = "今天天气很好。")))
        val activity = Robolectric.buildActivity(SentenceListActivity::class.java, intent).setup().get()
        assertEquals(listOf("Everyday sentences", "Close", "Notes", "Record", "1/1", "今天天气很好。"), Screens.texts(activity))

        // A tap on the word "Record" reaches the button under it.
        Screens.tap(activity, activity.mBinding.ivRecordStart)
        assertEquals(AudioRecordActivity2::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    companion object {
        /**
         * lateinit: set by startStandIn before any test runs, and read by every test and helper
         * that signs in or reads server output.
         */
        lateinit var server: StandInServer

        /** The seed plus a dot task of two passages. */
        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            // The dot task, with isDot 1, minSubmitNum 2 and passages p-1 and p-2, goes to
            // startHomeStandIn. That function splices it into the front of the seed's task list
            // before the server starts.
            server = startHomeStandIn("audio-record", listOf("""{"id": "task-dot", "projectType": 0, "taskName": "Passages",
                "projectName": "Passages", "description": "", "starttime": "2026-01-01", "endtime": "2026-12-31",
                "taskPowder": 0, "teamId": "", "maxReceiveNum": 1, "quota": 10, "openMachineInspection": 0, "isDot": 1,
                "minSubmitNum": 2, "sampleRate": 16000, "soundChannel": 1, "soundDepth": 16, "configDataVOList": [],
                "sentences": [{"id": "p-1", "audioText": "", "readRequireList": []}, {"id": "p-2", "audioText": "", "readRequireList": []}]}"""))
        }

        /**
         * Runs once after all tests of the class, so every test uses the same server.
         */
        @AfterClass
        @JvmStatic
        fun stopStandIn() = server.stop()
    }
}
