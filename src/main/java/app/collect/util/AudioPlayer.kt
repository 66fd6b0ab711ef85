/*
 * Plays an audio URL through one MediaPlayer kept in the companion object, so every AudioPlayer
 * instance drives the same player. play hands setup to a background executor. startPlayback
 * installs the completion, prepared and error listeners, then sets the data source and prepares
 * synchronously. Once prepared, playback starts and a Timer runs ProgressTask every 500 ms.
 * ProgressTask reads position and duration from the shared player and passes them to the progress
 * listener most recently stored in the companion. stop, completion and playback errors cancel the
 * timer through stopTimer.
 */
package app.collect.util

import android.media.MediaPlayer
import java.util.Timer
import java.util.TimerTask
import app.executor.BackgroundExecutor
import timber.log.Timber

class AudioPlayer {

    // 定时器
    private var timer: Timer? = null
    private var progressTask: ProgressTask? = null

    fun play(
        url: String,
        statusListener: ((Boolean) -> Unit)?,
        progressListener: ((/*currentPosition*/Int, /*duration*/Int) -> Unit)?,
        completionListener: (() -> Unit)?
    ) {

        // prepare() is synchronous, so setup runs through BackgroundExecutor instead of on the caller's
        // thread.
        BackgroundExecutor.get().execute {
            // The caller's completionListener is passed into the errorListener slot, so it fires
            // on prepare or playback failures, while normal completion reports only
            // statusListener(false).
            startPlayback(progressListener, url, this@AudioPlayer, statusListener, completionListener)
        }
    }

    fun stop() {
        // 播放器停止播放
        player.stop()
        stopTimer()
        // 调用reset可以释放播放器资源
        player.reset()
    }

    private fun stopTimer() {
        // 定时器停止
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        if (progressTask != null) {
            progressTask!!.cancel()//将原任务从队列中移除
            progressTask = null
        }
    }

    class ProgressTask : TimerTask() {
        // 播放进度回调
        override fun run() {
            if (listener != null) {
                val duration = player.duration
                val currentPosition = player.currentPosition
                listener?.invoke(currentPosition, duration)
            }
        }
    }

    companion object {
        val player = MediaPlayer()
        var listener: ((currentPosition: Int, duration: Int) -> Unit)? =
            null
            /**
             * Only startPlayback writes this, and ProgressTask reads it on the Timer thread.
             */
            private set

        private fun startPlayback(
            progressListener: ((Int, Int) -> Unit)?,
            path: String,
            vm: AudioPlayer,
            statusListener: ((Boolean) -> Unit)?,
            errorListener: (() -> Unit)?
        ) {

            listener = progressListener
            // A playing player is stopped and reset to idle, since setDataSource works only from
            // the idle state.
            if (player.isPlaying) {
                player.stop()
                player.reset()
            }
            player.setOnCompletionListener { mp ->
                Timber.e("--setOnCompletionListener--")
                player.stop()
                vm.stopTimer()
                statusListener?.invoke(false)
            }
            player.setOnPreparedListener { mp ->
                statusListener?.invoke(true)
                // 播放监听
                player.start()
                val timerTask = ProgressTask()
                vm.progressTask = timerTask
                vm.timer = Timer()
                // The first tick runs at once, then every 500 ms on the Timer's own thread rather
                // than the main thread.
                vm.timer!!.scheduleAtFixedRate(timerTask, 0, 500)
            }
            // A sample that fails while playing is reset and reported to errorListener instead of
            // completing.
            player.setOnErrorListener { _, _, _ ->
                vm.stopTimer()
                player.reset()
                errorListener?.invoke()
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
            try {
                player.setDataSource(path)
                player.prepare()
            } catch (e: Exception) {
                // A sample that can't be fetched or read leaves the player idle.
                Timber.e(e)
                player.reset()
                errorListener?.invoke()
            }
        }
    }
}
