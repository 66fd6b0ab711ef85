package com.braravio.datafactory.home.ui

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import log.Logger
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.log10

/**
 * Plays a take (a WAV file, whose 44-byte header is skipped, or raw PCM) with AudioTrack at the
 * task's rate, output channels and encoding, on a worker thread. The listener hears the loudness
 * of each written block and the end of the playback, on the main thread.
 */
class AudioTrackPlayer(
    private val sampleRate: Int,
    private val channelConfig: Int,
    private val audioFormat: Int,
    private val listener: OnPlayListener
) {
    interface OnPlayListener {
        /** interrupt is true when [interrupt] ended the playback. */
        fun onCompletion(interrupt: Boolean)

        /** Loudness of the block just written, in dB (0 for silence). */
        fun onRecorderVolume(decibel: Int)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var playing = false

    @Volatile
    private var interrupted = false

    fun isPlaying() = playing

    fun play(audioPath: String) {
        if (playing) return
        playing = true
        interrupted = false
        Thread({ playFile(audioPath) }, "AudioTrackPlayer").start()
    }

    fun interrupt() {
        interrupted = true
    }

    private fun playFile(audioPath: String) {
        val bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        var track: AudioTrack? = null
        try {
            track = AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat, bufferSize, AudioTrack.MODE_STREAM)
            FileInputStream(audioPath).use { input ->
                if (audioPath.endsWith(".wav")) input.skip(44)
                track.play()
                val buffer = ByteArray(bufferSize)
                var length = input.read(buffer)
                while (length > 0 && !interrupted) {
                    track.write(ByteBuffer.wrap(buffer, 0, length), length, AudioTrack.WRITE_BLOCKING)
                    val decibel = decibel(buffer, length)
                    mainHandler.post { listener.onRecorderVolume(decibel) }
                    length = input.read(buffer)
                }
                track.stop()
            }
        } catch (e: Exception) {
            Logger.e("AudioTrackPlayer play failed: %s", e.toString())
        } finally {
            track?.release()
            playing = false
            val interrupt = interrupted
            mainHandler.post { listener.onCompletion(interrupt) }
        }
    }

    private fun decibel(buffer: ByteArray, length: Int): Int {
        val samples = ByteBuffer.wrap(buffer, 0, length).order(ByteOrder.LITTLE_ENDIAN)
        val bytesPerSample = when (audioFormat) {
            AudioFormat.ENCODING_PCM_FLOAT -> 4
            AudioFormat.ENCODING_PCM_8BIT -> 1
            else -> 2
        }
        var sumSquares = 0.0
        var count = 0
        while (samples.remaining() >= bytesPerSample) {
            val sample = when (bytesPerSample) {
                4 -> samples.float * 32768.0
                1 -> ((samples.get().toInt() and 0xFF) - 128) * 256.0
                else -> samples.short.toDouble()
            }
            sumSquares += sample * sample
            count++
        }
        return if (sumSquares == 0.0) 0 else maxOf(0, (10 * log10(sumSquares / count)).toInt())
    }
}
