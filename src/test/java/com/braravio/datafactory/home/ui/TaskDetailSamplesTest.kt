package com.braravio.datafactory.home.ui

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.collect.util.AudioPlayer
import cn.jzvd.JZVideoPlayer
import com.braravio.datacollection.R
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.StandInServer
import com.braravio.datafactory.testing.signIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import user.UserManager
import java.io.IOException

/** A task's detail page with sample audios and a video: a sample that can't be fetched, and leaving the page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TaskDetailSamplesTest {

    @Test
    fun aSampleThatCantBeFetchedClosesTheLoadingAndSaysSoWhileTheOtherPlays() {
        // Registered before the page is built, so preparing this source throws IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(MISSING), IOException("404"))
        // MediaInfo(2000, 0) describes a 2000 ms clip prepared without delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CHIME), ShadowMediaPlayer.MediaInfo(2000, 0))
        val detail = openDetail().get()
        val rows = detail.findViewById<RecyclerView>(R.id.rvSampleAudio)
        // Two rows, one for each entry of audioConfigDataVOList.
        assertTrue(Screens.waitFor { rows.childCount == 2 })

        // Row 0 is the Missing sample.
        Screens.tap(detail, rows.getChildAt(0).findViewById(R.id.img_sample_audio_operation))
        val error = RuntimeEnvironment.getApplication().getString(R.string.string_sample_audio_play_error)
        assertTrue(Screens.waitFor { ShadowToast.getTextOfLatestToast() == error })
        // After the failure the loading dialog must have closed.
        assertTrue(Screens.waitFor { ShadowDialog.getLatestDialog()?.isShowing == false })

        // Cleared so that the null check below sees only toasts from the second tap.
        ShadowToast.reset()
        Screens.tap(detail, rows.getChildAt(1).findViewById(R.id.img_sample_audio_operation))
        // AudioPlayer.player is a MediaPlayer, and its shadow must report real playback.
        assertTrue(Screens.waitFor { shadowOf(AudioPlayer.player).isReallyPlaying })
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backFromAPageWhoseVideoWasStartedClosesIt() {
        val page = openDetail()
        val detail = page.get()
        // Marks the library's wifi tip as already shown, so tapping start goes straight to
        // playback.
        JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true
        val video = detail.findViewById<View>(R.id.videoplay)
        assertTrue(Screens.waitFor { video.isShown })
        // cn.jzvd.R.id.start is the player's own start button.
        Screens.tap(detail, video.findViewById(cn.jzvd.R.id.start))

        detail.onBackPressed()
        // Runs the rest of the lifecycle, so the page is also torn down with the video started.
        page.pause().stop().destroy()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aDetailThatLoadsOnRetryGoesOnWithNext() {
        // With no token the detail load fails and the page offers retry.
        UserManager.getInstance().setToken(null)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        TaskDetailActivity.start(home, "task-samples", 0, 0, true)
        val detail = Robolectric.buildActivity(TaskDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val retry = RuntimeEnvironment.getApplication().getString(R.string.retry)
        assertTrue(Screens.waitFor { retry in Screens.texts(detail) })

        // Signed in only now, so the retry is the first request that can succeed.
        server.signIn("13800000001")
        Screens.tap(detail, Screens.withText(detail.window.decorView, retry)!!)
        // The task name appears once the retried load succeeds.
        assertTrue(Screens.waitFor { "Samples to listen to" in Screens.texts(detail) })
        Screens.tap(detail, detail.findViewById(R.id.btnTaskNext))
        // Next must start CollectionUserInfoActivity; peek leaves the intent queued.
        assertTrue(Screens.waitFor { shadowOf(detail).peekNextStartedActivity()?.component?.className == CollectionUserInfoActivity::class.java.name })
    }

    /**
     * Returns the controller rather than the activity, so callers can drive the lifecycle.
     */
    private fun openDetail(): ActivityController<TaskDetailActivity> {
        server.signIn("13800000001")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        TaskDetailActivity.start(home, "task-samples", 0, 0, true)
        val page = Robolectric.buildActivity(TaskDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        assertTrue(Screens.waitFor { "Samples to listen to" in Screens.texts(page.get()) })
        return page
    }

    /**
     * These sample paths are shared by the task JSON and the ShadowMediaPlayer setup.
     */
    companion object {
        const val MISSING = "samples/missing.wav"
        const val CHIME = "samples/chime.wav"
        /**
         * Set once in startStandIn and shared by every test in the class.
         */
        lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            // A single task, task-samples, with the two sample audios, a video and one sentence.
            server = startHomeStandIn("task-detail-samples", tasks = listOf("""
                {"id": "task-samples", "projectType": 0, "taskName": "Samples to listen to", "projectName": "Samples",
                 "description": "Listen first.", "starttime": "2026-01-01", "endtime": "2026-12-31", "taskPowder": 0,
                 "teamId": "", "maxReceiveNum": 1, "quota": 10, "minSubmitNum": 1, "configDataVOList": [],
                 "videoPath": "samples/wave.mp4",
                 "audioConfigDataVOList": [{"name": "Missing", "url": "$MISSING", "duration": 3},
                                           {"name": "Chime", "url": "$CHIME", "duration": 2}],
                 "sentences": [{"id": "s-s1", "audioText": "一。", "readRequireList": []}]}
            """))
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() {
            server.stop()
        }
    }
}
