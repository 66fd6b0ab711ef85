/*
 * Plays a video from a path or URL passed in the launching Intent, using a VideoView with a stock
 * MediaController. start() packs the url and title into extras, and onCreate reads them back.
 * onCreate then wires both close actions, attaches the controller, sets the source, starts
 * playback and lays out the screen for the current orientation. In portrait a title bar is shown;
 * in landscape it gives way to a close icon. When the activity receives configuration changes
 * itself, onConfigurationChanged reruns that same layout step.
 */
package com.braravio.datafactory.home.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import log.Logger
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.databinding.ActivityVideoPlay2Binding

class VideoPlay2Activity : BaseViewBindingActivity<ActivityVideoPlay2Binding>() {
    lateinit var path: String
    lateinit var title: String
    private lateinit var mController: MediaController

    private fun getIntentData() {
        // A missing extra makes getStringExtra return null, and toString() turns that into the
        // text "null" rather than throwing, so both lateinit fields are always set.
        path = intent.getStringExtra(VIDEO_URL).toString()
        title = intent.getStringExtra(VIDEO_COME).toString()
        Logger.log("接收到的path = $path")
    }

    private fun showTitle() {

        // In landscape the video fills the height and wraps its width, and the title bar is hidden
        // but keeps its space. In portrait it fills the width instead. Any other orientation value
        // leaves the layout unchanged.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBinding.imgClose.visibility = View.VISIBLE
            mBinding.titleBar.visibility = View.INVISIBLE
            val layoutParams = mBinding.videoView.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            mBinding.videoView.layoutParams = layoutParams
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mBinding.imgClose.visibility = View.INVISIBLE
            mBinding.titleBar.visibility = View.VISIBLE
            val layoutParams = mBinding.videoView.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            mBinding.videoView.layoutParams = layoutParams
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //判断是否转屏为横屏
        showTitle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        // Any exception during setup is only printed, and the activity stays open.
        try {
            mBinding.titleBar.setOnLeftClickListener {
                finish()
            }
            mBinding.imgClose.setOnClickListener {
                finish()
            }
            mBinding.titleBar.setTitleText(title)
            mBinding.progressBar.visibility = View.VISIBLE
            //设置它的控制台
            //创建ConfrollerView 这个是显示播放按钮等按钮的,绑定MediaPlayer
            mController = MediaController(this)
            // Anchoring to the VideoView positions the controller's buttons over the video.
            mController.setAnchorView(mBinding.videoView)
            mController.setPadding(16, 0, 16, 16)

            //将这个与视频显示绑定起来
            mBinding.videoView.setMediaController(mController)
            mBinding.videoView.setVideoPath(path)
            //这个相当于拿到焦点
            mBinding.videoView.requestFocus()
            // The spinner shown earlier is hidden once the source is prepared. The info listener
            // clears the background when the first frame renders; returning true marks every info
            // event as handled.
            mBinding.videoView.setOnPreparedListener {
                mBinding.progressBar.visibility = View.INVISIBLE
                it.setOnInfoListener { mp, what, extra ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        mBinding.videoView.setBackgroundColor(Color.TRANSPARENT)
                    }
                    true
                }
            }
            // show(0) keeps the controls visible with no timeout after playback ends, so the user
            // can replay or seek.
            mBinding.videoView.setOnCompletionListener {
                mController.show(0)
            }

            // start() is called before the source is prepared; VideoView keeps the request and
            // begins playing once it is ready.
            mBinding.videoView.start()
            showTitle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        private const val VIDEO_URL = "VIDEO_URL"
        private const val VIDEO_COME = "VIDEO_COME"
        /**
         * The title passed as come is shown in the title bar.
         */
        fun start(context: Context, url: String, come: String) {
            context.startActivity(Intent(context, VideoPlay2Activity::class.java).apply {
                putExtra(VIDEO_URL, url)
                putExtra(VIDEO_COME, come)
            })
        }
    }
}
