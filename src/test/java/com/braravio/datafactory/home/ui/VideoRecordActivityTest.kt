/*
 * Tests the record screen on its own, without the directory or operator screens. setUp saves a
 * user, films one scene and inserts item v-1 of collection c-1. launch reads that row back and
 * passes it with a task detail whose maximumDurationType is the limit in seconds. The tests cover
 * a normal recording, a failed start followed by a retry, and a recording stopped by the limit,
 * each checking the result and the file the row now points to; tearDown clears the database and
 * the scene setting.
 */
package com.braravio.datafactory.home.ui

import com.braravio.datafactory.testing.io
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import camera.SceneFileCamera
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.UserInfoBean
import com.braravio.datafactory.bean.response.VideoBean
import com.braravio.datafactory.bean.response.VideoDetailBean
import com.braravio.datafactory.bean.response.VideoUserTaskBean
import com.braravio.datafactory.data.db.TaskDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import user.UserManager
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoRecordActivityTest {


    private val dao get() = TaskDatabase.getInstance().videoDao()
    private lateinit var clip: ByteArray

    @Before
    fun setUp() {
        TaskDatabase.Clear()
        UserManager.getInstance().saveUserInfo(UserInfoBean(id = "u-rec"))
        clip = filmScenes("scene")[0]
        // The screen records into this row: it gets the bean through the intent, and the tests
        // read filePath back from it.
        io { dao.insert(VideoBean(id = "v-1", collectId = "c-1", taskId = "t-1", rejectLabelList = emptyList())) }
    }

    @After
    fun tearDown() {
        TaskDatabase.Clear()
        System.clearProperty(SceneFileCamera.PROPERTY)
    }

    private fun launch(maxSeconds: Int): VideoRecordActivity {
        // The stored row, not a new bean, goes into the intent so the screen works on the same
        // ids.
        val stored = io { dao.queryVideoByCollectIdAndId("c-1", "v-1") }!!
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoRecordActivity::class.java)
            .putExtra("VIDEO_TASK_BEAN", stored)
            .putExtra("VIDEO_TASK_DETAIL", VideoUserTaskBean(tbVideoTask = VideoDetailBean(maximumDurationType = maxSeconds)))
            .putExtra("VIDEO_COVER", false)
        val activity = Robolectric.buildActivity(VideoRecordActivity::class.java, intent).setup().get()
        // throttleClick drops clicks in the first second of the (test) clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    /**
     * Up to 500 rounds of running the main looper's queue and sleeping 10 ms of real time, about
     * five seconds, since the recording finishes off the main thread; fails the test if the screen
     * never finishes.
     */
    private fun waitForFinish(activity: Activity) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) return
            Thread.sleep(10)
        }
        error("the record screen did not finish")
    }

    @Test
    fun recordedClipIsStoredForItsItem() {
        val activity = launch(maxSeconds = 30)

        activity.mBinding.btnVideoCollectPrepare.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Three seconds of looper time, shown against the 30-second limit.
        assertEquals("00:03 / 00:30", activity.mBinding.tvRecordTime.text.toString())
        activity.mBinding.btnVideoCollectTaking.performClick()
        waitForFinish(activity)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Defaults to true, so the assertion fails when the extra is missing as well as when it is
        // set.
        assertFalse(shadowOf(activity).resultIntent.getBooleanExtra("VIDEO_IS_TIMEOUT", true))
        val path = io { dao.queryVideoByCollectIdAndId("c-1", "v-1") }!!.filePath!!
        assertTrue(File(path).readBytes().contentEquals(clip))
    }

    @Test
    fun aFailedRecordingLeavesTheScreenReadyForAnother() {
        // Points the camera at a file that doesn't exist, so the first prepare fails.
        System.setProperty(SceneFileCamera.PROPERTY, "no-such-scene.mp4")
        val activity = launch(maxSeconds = 30)

        activity.mBinding.btnVideoCollectPrepare.performClick()
        assertEquals(activity.getString(R.string.new_voice_acq_record_error), ShadowToast.getTextOfLatestToast())
        // The prepare button stays visible for another attempt.
        assertEquals(View.VISIBLE, activity.mBinding.btnVideoCollectPrepare.visibility)
        // Filming the scene again resets the setting to a real file, and the second of looper time
        // lets the throttled prepare button take the next click.
        filmScenes("scene")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.mBinding.btnVideoCollectPrepare.performClick()
        activity.mBinding.btnVideoCollectTaking.performClick()
        waitForFinish(activity)

        assertTrue(File(io { dao.queryVideoByCollectIdAndId("c-1", "v-1") }!!.filePath!!).readBytes().contentEquals(clip))
    }

    @Test
    fun recordingStopsAtTheDurationLimit() {
        val activity = launch(maxSeconds = 5)

        activity.mBinding.btnVideoCollectPrepare.performClick()
        // Five seconds of looper time reach the 5-second limit; the screen stops without a press
        // of the taking button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitForFinish(activity)

        // Default false: the extra must be present and true.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("VIDEO_IS_TIMEOUT", false))
        assertTrue(File(io { dao.queryVideoByCollectIdAndId("c-1", "v-1") }!!.filePath!!).exists())
    }
}
