// Stand-in for the device's camera (VideoRecordActivity records through it when the system property
// datacollection.camera.scene is set): the scene in front of it is a file the one who runs the app
// names in that property (several, separated by the path separator, are filmed in turn). A recording
// reads the scene when it starts and writes its bytes as the clip when it stops; a scene that can't be
// read fails the recording.
package camera

import androidx.camera.video.Quality
import com.braravio.datafactory.home.ui.VideoRecordActivity
import java.io.File

class SceneFileCamera : VideoRecordActivity.VideoCamera {
    private var clip: File? = null
    private var scene = ByteArray(0)
    private var onFinalized: ((Boolean) -> Unit)? = null

    override fun bind(activity: VideoRecordActivity, lensFacing: Int, quality: Quality) {}

    override fun start(activity: VideoRecordActivity, file: File, onFinalized: (success: Boolean) -> Unit) {
        val scenes = System.getProperty(PROPERTY).orEmpty().split(File.pathSeparator)
        scene = runCatching { File(scenes[filmed++ % scenes.size]).readBytes() }.getOrElse { return onFinalized(false) }
        clip = file
        this.onFinalized = onFinalized
    }

    override fun stop() {
        clip?.writeBytes(scene)
        onFinalized?.invoke(true)
    }

    companion object {
        const val PROPERTY = "datacollection.camera.scene"
        private var filmed = 0
    }
}
