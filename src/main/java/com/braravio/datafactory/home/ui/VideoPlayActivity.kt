/*
 * Plays a video with its own MediaPlayer drawn on a SurfaceView, with a custom play/pause button,
 * seek bar and elapsed/total time labels. Playback waits on two asynchronous events: the player
 * finishing prepareAsync, and the surface being created. Whichever arrives second starts playback,
 * checked through the prepared flag and the surface's validity. While playing, a main-looper
 * Handler reposts message 1 every 500 ms to update the seek bar and elapsed time. Pause, seek,
 * surface loss and onDestroy each remove pending message 1, so only one polling chain runs.
 * onDestroy releases the player.
 */
package com.braravio.datafactory.home.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.SurfaceHolder
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.databinding.ActivityVideoPlayBinding
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.math.ceil

class VideoPlayActivity : BaseViewBindingActivity<ActivityVideoPlayBinding>() {

    /**
     * One player serves the whole activity; it is released only in onDestroy.
     */
    private val mediaPlayer = MediaPlayer()
    lateinit var path: String
    lateinit var title: String
    private lateinit var surfaceHolder: SurfaceHolder
    /**
     * The loop stops rescheduling itself once the player is no longer playing, so pause or
     * completion ends the polling.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        //用于获取视频的实时进度
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (mediaPlayer.isPlaying) {
                val currentPosition = mediaPlayer.currentPosition
                mBinding.seekBar.progress = currentPosition
                mBinding.tvTimeStart.text = formatTime(currentPosition)
                sendEmptyMessageDelayed(1, 500)
            }
        }
    }
    /**
     * The surface size is captured in surfaceCreated and used as the fitting bounds in
     * changeVideoSize; it stays zero until a surface exists.
     */
    private var surfaceWidth =  0
    private var surfaceHeight = 0
    /**
     * True from the prepared callback until onDestroy. It gates every path that would start, pause
     * or seek the player.
     */
    private var prepared = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        initView()
        initData()
    }

    private fun initData() {
        // reset returns the player to the idle state, where setDataSource is allowed.
        mediaPlayer.reset()
        try {
            // If the source cannot be opened, the activity closes before prepareAsync runs.
            mediaPlayer.setDataSource(path)
        } catch (e: IOException) {
            finish()
            return
        }
        mediaPlayer.isLooping = false
        // prepareAsync() returns at once; the prepared listener finishes setup when the source is ready.
        mediaPlayer.prepareAsync()
    }

    private fun formatTime(time: Int): String {
        // The millisecond count is formatted as a time after the epoch in UTC, so 83500 becomes
        // "01:23". Minutes wrap at an hour: 3723000 shows "02:03".
        val formatter = SimpleDateFormat("mm:ss");
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(time)
    }

    private fun initView() {
        surfaceHolder = mBinding.surfaceView.holder
        surfaceHolder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }
            // Binds the display on every new surface. If the player is already prepared (for
            // example on returning to the screen after a pause), playback resumes here. Removing
            // before sending keeps a single polling chain.
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceWidth = mBinding.surfaceView.width
                surfaceHeight = mBinding.surfaceView.height
                mediaPlayer.setDisplay(surfaceHolder)
                if (!prepared) return
                changeVideoSize()
                mediaPlayer.start()
                mBinding.btnPlayerPlay.setImageDrawable(getDrawable(R.drawable.icon_player_pause))
                handler.removeMessages(1)
                handler.sendEmptyMessage(1)
            }
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // pause is only valid once the player is prepared.
                if (prepared) mediaPlayer.pause()
                mBinding.btnPlayerPlay.setImageDrawable(getDrawable(R.drawable.icon_player_play))
                handler.removeMessages(1)
            }
        })
        mediaPlayer.setOnPreparedListener { // 当MediaPlayer发生准备好的时候，就开始播放
            prepared = true
            mBinding.progressBar.visibility = View.GONE
            // The seek bar range equals the duration in milliseconds, so its progress maps
            // directly to seekTo and currentPosition.
            mBinding.seekBar.max = mediaPlayer.duration
            mBinding.tvTimeEnd.text = formatTime(mediaPlayer.duration)
            // Without a surface, surfaceCreated starts playback later.
            if (!surfaceHolder.surface.isValid) return@setOnPreparedListener
            changeVideoSize()
            mediaPlayer.start()
            mBinding.btnPlayerPlay.setImageDrawable(getDrawable(R.drawable.icon_player_pause))
            handler.sendEmptyMessage(1)
        }
        // Any playback error closes the activity. Returning true marks the error as handled, so
        // the completion listener is not called for it.
        mediaPlayer.setOnErrorListener { _: MediaPlayer?, _: Int, _: Int ->
            finish()
            true
        }
        // The label resets to 00:00 while the bar stays at the end; polling has already stopped
        // because isPlaying is false.
        mediaPlayer.setOnCompletionListener { mp ->
            mBinding.btnPlayerPlay.setImageDrawable(getDrawable(R.drawable.icon_player_play))
            mBinding.tvTimeStart.text = "00:00"
            mBinding.seekBar.progress = (mp.duration)
        }

        mBinding.apply {
            titleBar.setOnLeftClickListener { finish() }
            titleBar.setTitleText(title)

            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {
                }

                // Seeking happens only when the thumb is released. Polling is paused around the
                // seek so a tick cannot pull the thumb back to the old position.
                override fun onStopTrackingTouch(p0: SeekBar?) {
                    if (!prepared) return
                    handler.removeMessages(1)
                    mediaPlayer.seekTo(p0?.progress ?: 0)
                    handler.sendEmptyMessage(1)
                }
            })

            btnPlayerPlay.setOnClickListener {
                if (!prepared) return@setOnClickListener
                if (mediaPlayer.isPlaying){
                    mediaPlayer.pause()
                    btnPlayerPlay.setImageDrawable(getDrawable(R.drawable.icon_player_play))
                    handler.removeMessages(1)
                }else{
                    mediaPlayer.start()
                    btnPlayerPlay.setImageDrawable(getDrawable(R.drawable.icon_player_pause))
                    handler.sendEmptyMessage(1)
                }
            }

            btnPlayerForward.setOnClickListener {

            }
            btnPlayerBack.setOnClickListener {

            }
        }
    }

    private fun getIntentData() {
        path = intent.getStringExtra(VIDEO_URL).toString()
        title = intent.getStringExtra(VIDEO_COME).toString()
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears pending ticks so the handler never reads the player after it is released.
        handler.removeCallbacksAndMessages(null)
        // The surface can go after onDestroy (a rotation), so its callback must not pause a released player.
        prepared = false
        mediaPlayer.release()

    }

    /**
     * Divides both dimensions by the larger of the width and height ratios, so the video fits
     * inside the surface with its aspect kept. Example: 1920x1080 on a 1080x1500 surface gives
     * ratios 1.778 and 0.72, so ratio is 1.778 and the result is 1080x608. A 640x360 video is
     * scaled up the same way.
     */
    private fun changeVideoSize() {
        val videoWidth = mediaPlayer.videoWidth
        val videoHeight = mediaPlayer.videoHeight
        //根据视频的属性调整画面显示比例
        //如果视频宽度超出屏幕的了，则重新设置宽度
        var ratio = 1.0
        val max: Double =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                (videoWidth.toDouble() / surfaceWidth).coerceAtLeast(
                    videoHeight.toDouble() / surfaceHeight
                )
            } else {
                (videoWidth.toDouble() / surfaceWidth).coerceAtLeast(
                    videoHeight.toDouble() / surfaceHeight
                )
            }
        ratio = max
        //设置surfaceView的布局参数
        val scaledWidth = ceil(videoWidth / ratio).toInt()
        val scaledHeight = ceil(videoHeight / ratio).toInt()
        // New params replace the XML ones. The constraints centre the view between the title bar
        // and the bottom bar, and horizontally in the parent.
        val layoutParams = ConstraintLayout.LayoutParams(scaledWidth, scaledHeight)
        layoutParams.topToBottom = R.id.titleBar
        layoutParams.bottomToTop = R.id.lyt_bottom
        layoutParams.startToStart = R.id.lyt_parent
        layoutParams.endToEnd = R.id.lyt_parent
        layoutParams.verticalBias = 0.5f
        mBinding.surfaceView.layoutParams = layoutParams
    }

    companion object {
        private const val VIDEO_URL = "VIDEO_URL"
        private const val VIDEO_COME = "VIDEO_COME"
        /**
         * The title passed as come is shown in the title bar.
         */
        fun start(context: Context, url: String, come: String) {
            context.startActivity(Intent(context, VideoPlayActivity::class.java).apply {
                putExtra(VIDEO_URL, url)
                putExtra(VIDEO_COME, come)
            })
        }
    }
}
