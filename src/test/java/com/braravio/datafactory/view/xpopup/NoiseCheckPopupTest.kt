/*
 * Checks NoiseCheckPopup against a simulated microphone: room() installs a Robolectric audio
 * source playing a tone of chosen loudness, and the test waits on the main looper until the start
 * button shows after each check. A loud room must fail; switching to silence and pressing the
 * button must rerun the check and pass, and a second press must call the start callback.
 */
package com.braravio.datafactory.view.xpopup

import com.braravio.datafactory.testing.idleUntil
import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.TaskDetailResp
import com.lxj.xpopup.XPopup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class NoiseCheckPopupTest {

    /** The microphone hears a tone of this amplitude (0 = silence), in real time. */
    private fun room(amplitude: Int) {
        // The sample counter belongs to this source, so each call to room() restarts the tone at
        // phase zero and keeps it continuous across reads.
        var t = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // Writes 16-bit little-endian PCM, low byte first, of a 440 Hz sine at 16000
                // samples a second; a trailing odd byte is left untouched.
                for (i in offsetInBytes until offsetInBytes + sizeInBytes - 1 step 2) {
                    val s = (amplitude * sin(2 * Math.PI * 440 * t++ / 16000)).toInt()
                    audioData[i] = s.toByte()
                    audioData[i + 1] = (s shr 8).toByte()
                }
                // At 16000 mono 16-bit samples a second, 32 bytes pass per millisecond, so a
                // 3200-byte read sleeps 100 ms, as long as that audio lasts.
                Thread.sleep(sizeInBytes / 32L)
                return sizeInBytes
            }
        })
    }

    @After
    fun noMicrophone() = ShadowAudioRecord.clearSource()


    @Test
    fun aNoisyRoomFailsTheCheckAndAQuietOneLetsTheRecordingStart() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The format fields match what room() produces: 16 kHz, one channel, 16-bit.
        val task = TaskDetailResp(noiseCap = 60, sampleRate = 16000, soundChannel = 1, soundDepth = 16)
        var started = false
        val popup = NoiseCheckPopup(activity, task) { started = true }
        room(20000)
        XPopup.Builder(activity).asCustom(popup).show()
        val result = { popup.findViewById<TextView>(R.id.tvResult) }
        val button = { popup.findViewById<TextView>(R.id.tvStartRecord) }
        // The visible button marks a finished check; 800 rounds of 50 ms allow 40 s of looper
        // time.
        idleUntil(800) { button().visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.noiseNotPass), result().text.toString())

        // Silence goes in before the retry press, so the second check hears only zeros.
        room(0)
        button().performClick()
        idleUntil(800) { button().visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.noisePass), result().text.toString())
        button().performClick()
        assertTrue(started)
    }
}
