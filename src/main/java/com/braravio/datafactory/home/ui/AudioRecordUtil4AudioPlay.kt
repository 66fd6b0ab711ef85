/*
 * Plays lead-read speech as 16 kHz mono 16-bit PCM. startTTsPlay builds a fresh streaming
 * AudioTrack and hands the draining of the activity's shared mBlockingQueue to a background
 * thread. That thread writes each chunk and, once the queue reads empty, stops the track and
 * reports completion on the UI thread. Because the loop ends at the first empty check, chunks must
 * already be queued when playback starts. stopPlayLeadRead marks the stop as manual, empties the
 * queue, and pauses and flushes the track; onDestroy releases it.
 */
package com.braravio.datafactory.home.ui

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.widget.Toast
import com.braravio.datafactory.App.getAppContext
import com.braravio.datacollection.R
import app.executor.BackgroundExecutor
import log.Logger
import toast.ToastUtils

private const val sampleRateInHz = 16000

class AudioRecordUtil4AudioPlay(val activity: AudioRecordActivity2) {
    private lateinit var mAudioTrack: AudioTrack
    /**
     * The smallest buffer the platform accepts for this format, computed once in init; each track
     * gets ten times this.
     */
    private val minBufSize: Int
    /**
     * stopPlayLeadRead sets this; while it is true, onPlayFinished skips the "play over" toast.
     */
    var isHandStop: Boolean = false

    // Writes the queued PCM chunks to the track until the queue is drained
    private fun playQueued() {
        try {
            while (!activity.mBlockingQueue.isEmpty()) {
                val byteArray: ByteArray = activity.mBlockingQueue.take()
                mAudioTrack.write(byteArray, 0, byteArray.size)
                Logger.d("领读播放loop %s", byteArray.size)
            }
            // Stopping a streaming track lets the data already written finish playing rather than
            // cutting it off.
            mAudioTrack.stop()
            // The executor thread must not touch views, so the toast and the UI reset are posted
            // to the UI thread.
            activity.runOnUiThread {
                onPlayFinished()
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
            Logger.w("loop fail")
            activity.leadOverUI()
        } catch (e: IllegalStateException) {
            Logger.w("loop fail")
        }
    }

    private fun onPlayFinished() {
        Logger.d("领读播放结束")
        // A natural end shows the toast and a manual stop stays silent, but both reset the
        // lead-read UI.
        if (!isHandStop) {
            ToastUtils.makeText(
                activity,
                getAppContext().getString(R.string.play_over),
                Toast.LENGTH_SHORT
            ).show()
        }
        activity.leadOverUI()
    }

    fun onDestroy() {
        Logger.d("试听 onDestroy")
        if (::mAudioTrack.isInitialized) {
            mAudioTrack.release()
        }
    }

    fun startTTsPlay() {
        Logger.i("startTTsPlay")
        // Releasing the earlier track first keeps at most one native track per instance.
        if (::mAudioTrack.isInitialized) {
            mAudioTrack.release()
        }
        // For example, if getMinBufferSize returned 1,280 bytes, the track would hold 12,800
        // bytes: 400 ms at 16,000 samples × 2 bytes per second.
        mAudioTrack =
            AudioTrack(
                AudioManager.STREAM_MUSIC, sampleRateInHz, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, minBufSize * 10, AudioTrack.MODE_STREAM
            )
        mAudioTrack.play()
        BackgroundExecutor.get().execute {
            playQueued()
        }
    }

    /**
     * This only resets the activity's timer, its playing flag and its buttons; the track itself is
     * left untouched.
     */
    fun stopPlay() {
        Logger.i("stopPlay() 停止试听")
        activity.stopInterval() //停止计时
        activity.isPlaying = false
        activity.refreshButtonState()
    }

    fun stopPlayLeadRead() {
        try {
            isHandStop = true
            // With the queue emptied, the drain loop's isEmpty check fails after its current
            // write, so the loop exits.
            activity.mBlockingQueue.clear()
            if (::mAudioTrack.isInitialized) {
                mAudioTrack.pause()
                // flush discards data written but not yet played, so the sound stops at once.
                mAudioTrack.flush()
            }

        } catch (e: Exception) {
            Logger.e("mAudioTrack.pause 异常")
        }
    }

    init {
        minBufSize =
            AudioTrack.getMinBufferSize(
                sampleRateInHz,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            )
    }
}
