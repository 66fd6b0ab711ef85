/*
 * Streams lead-read audio from the activity's shared mBlockingQueue through an AudioTrack at 16
 * kHz, mono, 16-bit. startTTsPlay replaces any earlier track, starts it, and lets a background
 * task write queued chunks until the queue is found empty. The task then stops the track and, on
 * the UI thread, optionally toasts before resetting the lead-read UI. stopPlayLeadRead flags a
 * manual stop, clears the queue, and pauses and flushes the track. The track is released only when
 * startTTsPlay replaces it.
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

class AudioRecordUtil4AudioPlay2(val activity: AudioRecordActivity2) {
    private lateinit var mAudioTrack: AudioTrack
    private val sampleRateInHz: Int
    /**
     * This is set in init from the platform minimum for this format; the track buffer is ten times
     * it.
     */
    private val minBufSize: Int
    /**
     * When true, the end-of-play toast is suppressed; stopPlayLeadRead turns it on.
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
            // Called only after the queue drains; buffered audio still plays to its end before the
            // track halts.
            mAudioTrack.stop()
            // The toast and view updates must run on the UI thread, not on the executor thread.
            activity.runOnUiThread {
                onPlayFinished()
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
            Logger.w("loop fail")
            // An interrupted take still resets the lead-read UI, but without the toast.
            activity.leadOverUI()


        }
    }

    private fun onPlayFinished() {
        Logger.d("领读播放结束")
        if (!isHandStop) {
            ToastUtils.makeText(
                activity,
                getAppContext().getString(R.string.play_over),
                Toast.LENGTH_SHORT
            ).show()
        }
        // This runs on both natural and manual endings, so the UI always leaves its lead-read
        // state here.
        activity.leadOverUI()
    }

    fun startTTsPlay() {
        Logger.i("startTTsPlay")
        if (::mAudioTrack.isInitialized) {
            // Each call starts from a new track, so playback never resumes an old one.
            mAudioTrack.release()
        }
        // With a minimum of, say, 640 bytes, the buffer is 6,400 bytes, which is 200 ms of 16 kHz
        // 16-bit mono audio.
        mAudioTrack = AudioTrack(
            AudioManager.STREAM_MUSIC, sampleRateInHz, AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT, minBufSize * 10, AudioTrack.MODE_STREAM
        )
        mAudioTrack.play()
        BackgroundExecutor.get().execute {
            playQueued()
        }
    }

    /**
     * This resets timer, flag and buttons only; it neither pauses nor releases the track.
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
            // Clearing the queue ends the drain loop at its next emptiness check.
            activity.mBlockingQueue.clear()
            if (::mAudioTrack.isInitialized) {
                mAudioTrack.pause()
                // Pause followed by flush drops unplayed data, so sound ends immediately instead
                // of draining.
                mAudioTrack.flush()
            }

        } catch (e: Exception) {
            Logger.e("mAudioTrack.pause 异常")
        }
    }

    init {
        sampleRateInHz = 16000
        minBufSize =
            AudioTrack.getMinBufferSize(
                sampleRateInHz,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            )
    }
}
