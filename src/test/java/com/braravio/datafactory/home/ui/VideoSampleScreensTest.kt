/*
 * Checks the clip player, the sample image viewer and the task detail's sample pictures. follow
 * starts each screen through its own start helper on a bare host activity, catches the intent and
 * builds the real activity from it, so the tests run on the extras the helpers write. The player
 * test drives ShadowVideoView by hand. The viewer tests read the ViewPager and a tap, and the
 * detail test runs against the test server after a sign-in.
 */
package com.braravio.datafactory.home.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.braravio.datacollection.R
import com.braravio.datafactory.databinding.ActivityVideoPlay2Binding
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoSampleScreensTest : StandInServerTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the screen the way its caller does and returns the started activity. */
    private fun <T : Activity> follow(type: Class<T>, starter: (Activity) -> Unit): T {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        starter(host)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun myClipPlaysInThePlayer() {
        // Sixteen zero bytes: only the path and the shadow's playback state are checked.
        val clip = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        val activity = follow(VideoPlay2Activity::class.java) { VideoPlay2Activity.start(it, clip.absolutePath, "My video") }
        val binding: ActivityVideoPlay2Binding = activity.mBinding
        val video = shadowOf(binding.videoView)

        assertEquals(clip.absolutePath, video.videoPath)
        // The screen has started playback once built.
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        // Calling the prepared listener by hand plays the part of the media becoming ready, which
        // hides the progress bar.
        video.onPreparedListener.onPrepared(MediaPlayer())
        assertEquals(View.INVISIBLE, binding.progressBar.visibility)
    }

    @Test
    fun sampleImagesOpenAtTheTappedOne() {
        val urls = listOf("a.png", "b.png").map { name ->
            File(app.filesDir, name).apply {
                // Real 8x8 PNG files, so the image loader has decodable pictures.
                outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.absolutePath
        }
        val activity = follow(VideoTaskImageShowActivity::class.java) {
            // Index 1 opens the viewer at the second of the two pictures.
            VideoTaskImageShowActivity.start(it, ArrayList(urls), 1)
        }

        assertEquals(2, activity.mBinding.imgViewPager.adapter!!.count)
        assertEquals(1, activity.mBinding.imgViewPager.currentItem)
        activity.mBinding.imgClose.performClick()
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun detailShowsItsSamplePicturesAboveTheWholeNextButton() {
        server.signIn("13800000001")
        val detail = follow(VideoTaskDetailActivity::class.java) { VideoTaskDetailActivity.start(it, "task-video-1", 2, 0, true) }
        val grid = detail.mBinding.rvExampleImage
        // Waits for both sample cells, with the second one on screen.
        assertTrue(Screens.waitFor { grid.childCount == 2 && grid.getChildAt(1).isShown })
        val next = detail.mBinding.btnTaskNext
        // The next button's visible rectangle is as tall as the button, so the pictures push none
        // of it off screen.
        assertEquals(next.height, Rect().also { next.getGlobalVisibleRect(it) }.height())

        grid.getChildAt(1).findViewById<View>(R.id.iv_video_example_image).performClick()
        val viewer = Screens.startNext() as VideoTaskImageShowActivity
        // Tapping the second picture opens the viewer at index 1 of 2.
        assertEquals(listOf(1, 2), listOf(viewer.mBinding.imgViewPager.currentItem, viewer.mBinding.imgViewPager.adapter!!.count))
    }

    @Test
    fun aTapOnAPictureClosesTheViewer() {
        // A bare name with no file behind it; only the tap matters here.
        val viewer = follow(VideoTaskImageShowActivity::class.java) { VideoTaskImageShowActivity.start(it, arrayListOf("a.png"), 0) }
        val page = viewer.mBinding.imgViewPager.getChildAt(0)
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point 50 ms apart make a tap; a second of looper time then
        // runs any handling posted with a delay.
        page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(viewer.isFinishing)
    }
}
