package com.braravio.datafactory.home.ui

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.view.View
import com.braravio.datafactory.databinding.ActivityVideoPlay2Binding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoSampleScreensTest {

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
        val clip = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        val activity = follow(VideoPlay2Activity::class.java) { VideoPlay2Activity.start(it, clip.absolutePath, "My video") }
        val binding: ActivityVideoPlay2Binding = activity.mBinding
        val video = shadowOf(binding.videoView)

        assertEquals(clip.absolutePath, video.videoPath)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        video.onPreparedListener.onPrepared(MediaPlayer())
        assertEquals(View.INVISIBLE, binding.progressBar.visibility)
    }

    @Test
    fun sampleImagesOpenAtTheTappedOne() {
        val urls = listOf("a.png", "b.png").map { name ->
            File(app.filesDir, name).apply {
                outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.absolutePath
        }
        val activity = follow(VideoTaskImageShowActivity::class.java) {
            VideoTaskImageShowActivity.start(it, ArrayList(urls), 1)
        }

        assertEquals(2, activity.mBinding.imgViewPager.adapter!!.count)
        assertEquals(1, activity.mBinding.imgViewPager.currentItem)
        activity.mBinding.imgClose.performClick()
        assertEquals(true, activity.isFinishing)
    }
}
