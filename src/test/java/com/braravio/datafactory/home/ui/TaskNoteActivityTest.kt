/*
 * Opens TaskNoteActivity for task-audio-1 from the intent that TaskNoteActivity.start queues on a
 * host, polls until the note text arrives, and checks it against the seeded description and that
 * the video player is hidden.
 */
package com.braravio.datafactory.home.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TaskNoteActivityTest : StandInServerTest() {

    @Test
    fun theNotesShowTheTaskDescription() {
        server.signIn("13800000001")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TaskNoteActivity.start(host, "task-audio-1")
        val started = shadowOf(host).nextStartedActivity
        // A copy of the queued intent builds the real activity.
        val activity = Robolectric.buildActivity(TaskNoteActivity::class.java, Intent(started)).setup().get()
        // Up to 300 rounds, each letting 50 ms of main-looper time pass so that posted results are
        // delivered.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Once the text is set, the sleep of this round is skipped; return@repeat leaves only
            // the current round.
            if (activity.mBinding.noteContentTv.text.isNotEmpty()) return@repeat
            Thread.sleep(10)
        }
        assertEquals("Read each sentence clearly in a quiet room.", activity.mBinding.noteContentTv.text.toString())
        // The seeded task has no explanatory video.
        assertEquals(View.GONE, activity.mBinding.videoplay.visibility)
    }
}
