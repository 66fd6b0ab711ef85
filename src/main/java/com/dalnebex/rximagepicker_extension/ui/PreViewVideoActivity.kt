package com.dalnebex.rximagepicker_extension.ui

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dalnebex.rximagepicker_extension.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.activity_pre_view_video.*
import t3.d_2
import z3.f_2

class PreViewVideoActivity : AppCompatActivity() {

    private lateinit var mSpec: d_2

    override fun onCreate(savedInstanceState: Bundle?) {
        // mSpec is read before super.onCreate because the theme must be set before the window and
        // views are created.
        mSpec = d_2.s.a()
        setTheme(mSpec.q())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_view_video)
        if (f_2.a.b()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // Orientation is forced only when mSpec.s() is true; otherwise it is left unchanged.
        if (mSpec.s()) {
            requestedOrientation = mSpec.o()
        }
        // Only write access is checked, but read and write are both requested with code 1.
        // Playback below does not wait for the answer.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 1
            )
        }
        video.setVideoURI(intent.data)
        video.setOnPreparedListener {
            tip.visibility = View.GONE
            video.start()
        }
        video.setOnCompletionListener {
            finish()
        }
        // Returning false leaves the error to VideoView's default handling instead of consuming it
        // here.
        video.setOnErrorListener { mp: MediaPlayer?, what: Int, extra: Int -> false }
        video.setOnClickListener { view: View? ->

            btn.visibility = View.VISIBLE
            // The icon shows the action just taken. If not playing and canPause() is false,
            // playback is left as is, but the icon still shows and fades.
            if (video.isPlaying) {
                btn.setImageResource(R.drawable.ic_pause)
                video.pause()
            } else if (video.canPause()) {
                btn.setImageResource(R.drawable.ic_play)
                video.start()
            }
            // Fades over 1.5 s. Alpha resets when the animation ends, so onAnimationEnd hides the
            // button with INVISIBLE, which keeps its layout space.
            val animation: Animation =
                AlphaAnimation(1f, 0f)
            animation.duration = 1500
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    btn.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            btn.animation = animation
            animation.start()

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and releases the player so playback does not outlive the activity.
        video.stopPlayback()
        video.suspend()
    }

}
