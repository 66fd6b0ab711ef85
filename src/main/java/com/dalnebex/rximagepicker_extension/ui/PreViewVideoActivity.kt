/*
 * Plays the video whose URI arrives as the intent's data, using the theme and orientation held by
 * the shared SelectionSpec. When the player is prepared, playback starts and the tip view is
 * hidden. When playback completes, the activity finishes. Tapping the video toggles between pause
 * and play and flashes a matching icon that fades out over 1.5 seconds. onDestroy looks up the
 * VideoView again, then stops and suspends it.
 */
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
import android.widget.ImageView
import android.widget.VideoView
import com.dalnebex.rximagepicker_extension.entity.SelectionSpec
import com.dalnebex.rximagepicker_extension.utils.Platform

class PreViewVideoActivity : AppCompatActivity() {

    /**
     * Set at the very start of onCreate, before any other member reads it.
     */
    private lateinit var mSpec: SelectionSpec

    override fun onCreate(savedInstanceState: Bundle?) {
        mSpec = SelectionSpec.instance
        // setTheme runs before super.onCreate so the theme applies to the views created for this
        // activity.
        setTheme(mSpec.themeId)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_view_video)
        val video = findViewById<VideoView>(R.id.video)
        val tip = findViewById<View>(R.id.tip)
        val btn = findViewById<ImageView>(R.id.btn)
        if (Platform.hasKitKat()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // Orientation is forced only when mSpec.needOrientationRestriction() is true; otherwise it is
        // left unchanged.
        if (mSpec.needOrientationRestriction()) {
            requestedOrientation = mSpec.orientation
        }
        // Only the write permission is checked, but both read and write are requested with request
        // code 1. Setup continues right away and does not wait for the user's answer.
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
        // Returning false leaves the error to VideoView's default handling.
        video.setOnErrorListener { mp: MediaPlayer?, what: Int, extra: Int -> false }
        video.setOnClickListener { view: View? ->

            btn.visibility = View.VISIBLE
            // If the video is not playing and canPause() is false, for example before it is
            // prepared, nothing toggles, but the icon is still shown and faded.
            if (video.isPlaying) {
                btn.setImageResource(R.drawable.ic_pause)
                video.pause()
            } else if (video.canPause()) {
                btn.setImageResource(R.drawable.ic_play)
                video.start()
            }
            // The fade runs from fully opaque to transparent over 1500 ms. At the end the icon is
            // set INVISIBLE, so it keeps its layout space.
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
        // The VideoView was only a local in onCreate, so it is found again by id here.
        val video = findViewById<VideoView>(R.id.video)
        video.stopPlayback()
        video.suspend()
    }

}
