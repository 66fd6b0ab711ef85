/*
 * Checks whether a camera supports a video quality given as a "width*height" string. The string is
 * mapped to a CameraX Quality, and unknown strings become LOWEST. That Quality is then looked up
 * in the qualities QualitySelector reports for the chosen camera.
 */
package app.collect.util

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector

object CameraQualityChecker {

    fun isQualitySupported(context: Context, cameraSide: Int, qualityString: String): Boolean {
        val videoQuality: Quality
        videoQuality = when (qualityString) {
            "720*480" -> {
                Quality.SD
            }
            "1280*720" -> {
                Quality.HD
            }
            "1920*1080" -> {
                Quality.FHD
            }
            else -> {
                Quality.LOWEST
            }
        }
        // cameraSide 1 picks the first entry of availableCameraInfos and any other value the
        // second, so the provider's camera order decides which lens is checked.
        val cameraIndex = if (cameraSide == 1) {
            0
        } else {
            1
        }
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // get() blocks the calling thread until the camera provider is ready.
        cameraProviderFuture.get().run {
            val camera = availableCameraInfos[cameraIndex]
            return QualitySelector.getSupportedQualities(camera).contains(videoQuality)
        }
    }
}
