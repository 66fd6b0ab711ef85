package com.braravio.datafactory.home.ui

import androidx.camera.video.Quality
import java.io.File

/**
 * The camera is a device: here a stand-in records by writing a small clip file when it is stopped.
 */
class ClipWritingCamera : VideoRecordActivity.VideoCamera {
    private var file: File? = null
    private var onFinalized: ((Boolean) -> Unit)? = null

    override fun bind(activity: VideoRecordActivity, lensFacing: Int, quality: Quality) {}

    override fun start(activity: VideoRecordActivity, file: File, onFinalized: (success: Boolean) -> Unit) {
        this.file = file
        this.onFinalized = onFinalized
    }

    override fun stop() {
        file?.writeBytes(CLIP)
        onFinalized?.invoke(true)
    }

    companion object {
        val CLIP = "clip-bytes".toByteArray()
    }
}
