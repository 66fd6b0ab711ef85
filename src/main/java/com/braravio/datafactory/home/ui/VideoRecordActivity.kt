/*
 * Creation reads the item, the cover flag and the task from the intent, maps the task's camera and
 * resolution, and binds the camera. The prepare button starts a take and the taking button stops
 * it. The camera reports the finished file through the callback passed to start, which leads to
 * onRecorded, the only path that saves and returns a result. A main-thread tick updates the timer
 * each second and ends the take at the limit. The recording flag guards against double starts and
 * stops, and blocks the lens switch during a take.
 */
package com.braravio.datafactory.home.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import app.home.viewmodel.VideoViewModel
import app.home.viewmodel.VideoViewModelFactory
import camera.SceneFileCamera
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.response.VideoBean
import com.braravio.datafactory.bean.response.VideoUserTaskBean
import com.braravio.datafactory.databinding.ActivityVideoRecordBinding
import common.AppLogger
import ext.throttleClick
import log.Logger
import toast.ToastUtils
import java.io.File

/**
 * Records the clip of one video item with the camera, for at most the task's maximum duration,
 * stores its file path in Room for the item and returns to VideoOperatorActivity with
 * VIDEO_COVER_FOR_RESULT (the item had a clip before) and VIDEO_IS_TIMEOUT (the limit stopped it).
 */
class VideoRecordActivity : BaseViewBindingActivity<ActivityVideoRecordBinding>() {

    /** The camera that records a clip into a file. */
    interface VideoCamera {
        /**
         * Called at creation and on each lens switch. It may finish later, so start can come
         * before the camera is ready.
         */
        fun bind(activity: VideoRecordActivity, lensFacing: Int, quality: Quality)
        /**
         * onFinalized reports once per take whether the file was written.
         */
        fun start(activity: VideoRecordActivity, file: File, onFinalized: (success: Boolean) -> Unit)
        /**
         * Ends the current take; the outcome arrives later through onFinalized.
         */
        fun stop()
    }

    companion object {
        /**
         * Makes the camera each screen records with: the camera's stand-in (stubs/devices) when its
         * setting names the scene, CameraX, the device's camera, otherwise.
         */
        var cameraFactory: () -> VideoCamera = {
            if (System.getProperty(SceneFileCamera.PROPERTY) != null) SceneFileCamera() else CameraXVideoCamera()
        }
    }

    private val mViewModel: VideoViewModel by viewModels { VideoViewModelFactory }
    /**
     * Made once per screen from cameraFactory, so the factory must be replaced before the screen
     * opens to take effect.
     */
    private val camera = cameraFactory()
    private val handler = Handler(Looper.getMainLooper())

    private lateinit var videoBean: VideoBean
    private var isCover = false
    /**
     * The task's limit in seconds; 0 means no limit, as tick and showTime both check.
     */
    private var maxSeconds = 0
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var quality: Quality = Quality.FHD

    private var recording = false
    private var isTimeout = false
    /**
     * Uptime rather than wall-clock time, so clock changes do not shift the timer.
     */
    private var startedAt = 0L

    private val tick = object : Runnable {
        override fun run() {
            // Whole elapsed seconds, e.g. 2,500 ms after the start gives 2. The first run happens
            // at once, so the label starts at 00:00.
            val seconds = ((SystemClock.uptimeMillis() - startedAt) / 1000).toInt()
            showTime(seconds)
            // With maxSeconds 30, the run that sees 30 marks the timeout and stops the take;
            // otherwise it posts itself again a second later.
            if (maxSeconds > 0 && seconds >= maxSeconds) {
                isTimeout = true
                stopRecording()
            } else {
                handler.postDelayed(this, 1000)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The item is required; without it the screen fails at once.
        videoBean = intent.getParcelableExtra("VIDEO_TASK_BEAN")!!
        isCover = intent.getBooleanExtra("VIDEO_COVER", false)
        val task = intent.getParcelableExtra<VideoUserTaskBean>("VIDEO_TASK_DETAIL")?.tbVideoTask
        // A missing task or duration gives 0, so the take has no limit.
        maxSeconds = task?.maximumDurationType ?: 0
        // The same camera and size the device check asked about: camera 1 is the back one.
        lensFacing = if ((task?.camera ?: 0) == 1) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT
        // A missing task or resolution counts as 1920*1080 and gets FHD; any string not listed
        // gets the lowest quality.
        quality = when (task?.androidResolvingPower ?: "1920*1080") {
            "720*480" -> Quality.SD
            "1280*720" -> Quality.HD
            "1920*1080" -> Quality.FHD
            else -> Quality.LOWEST
        }
        AppLogger.log("${getCurrentTime()}-VideoRecordActivity-onCreate-id=${videoBean.id},collectId=${videoBean.collectId},isCover=$isCover,maxSeconds=$maxSeconds")

        mBinding.btnVideoCollectClose.setOnClickListener { finish() }
        // The lens changes only between takes, and rebinding replaces the current camera.
        mBinding.btnVideoCollectSwitch.setOnClickListener {
            if (!recording) {
                lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                    CameraSelector.LENS_FACING_FRONT
                } else {
                    CameraSelector.LENS_FACING_BACK
                }
                camera.bind(this, lensFacing, quality)
            }
        }
        mBinding.btnVideoCollectPrepare.throttleClick { startRecording() }
        mBinding.btnVideoCollectTaking.throttleClick { stopRecording() }
        showRecording(false)
        showTime(0)
        // First bind; the prepare button may be tapped before it completes.
        camera.bind(this, lensFacing, quality)
    }

    private fun startRecording() {
        if (recording) return
        val dir = File(filesDir, "video").apply { mkdirs() }
        // Collection id, item id and start time in ms give each take its own file, e.g. collectId
        // 12 and id 34 give "12_34_<ms>.mp4".
        val file = File(dir, "${videoBean.collectId}_${videoBean.id}_${System.currentTimeMillis()}.mp4")
        // State is set before camera.start, because start may call back at once with failure when
        // no camera is bound, and onRecorded then resets it.
        recording = true
        isTimeout = false
        startedAt = SystemClock.uptimeMillis()
        showRecording(true)
        handler.post(tick)
        camera.start(this, file) { success -> onRecorded(file, success) }
    }

    private fun stopRecording() {
        if (!recording) return
        // Cleared before camera.stop, with the tick removed, so a timeout and a tap cannot both
        // stop the camera.
        recording = false
        handler.removeCallbacks(tick)
        camera.stop()
    }

    /**
     * Runs once per take from the camera callback, whether the take ended by button, by the timer
     * or by a failed start.
     */
    private fun onRecorded(file: File, success: Boolean) {
        Logger.info("录制结束 success=$success file=${file.absolutePath}")
        // A failed take or a missing file keeps the screen open and resets it for another take.
        if (!success || !file.exists()) {
            AppLogger.logError("${getCurrentTime()}-VideoRecordActivity-录制失败-id=${videoBean.id},collectId=${videoBean.collectId}")
            recording = false
            handler.removeCallbacks(tick)
            ToastUtils.makeText(this, R.string.new_voice_acq_record_error, Toast.LENGTH_SHORT).show()
            showRecording(false)
            showTime(0)
            return
        }
        videoBean.filePath = file.absolutePath
        // Cleared so the new clip counts among the clips with no URL yet, which submitUploadTasks
        // uploads.
        videoBean.videoUrl = ""
        // The result is set only after Room reports the update. isTimeout is read at that point,
        // as tick left it.
        mViewModel.videoUpdate(videoBean).observe(this) {
            AppLogger.log("${getCurrentTime()}-VideoRecordActivity-videoUpdate-id=${videoBean.id},filePath=${videoBean.filePath},isTimeout=$isTimeout,更新条数=$it")
            setResult(RESULT_OK, Intent().apply {
                putExtra("VIDEO_COVER_FOR_RESULT", isCover)
                putExtra("VIDEO_IS_TIMEOUT", isTimeout)
            })
            finish()
        }
    }

    private fun showRecording(recording: Boolean) {
        mBinding.btnVideoCollectPrepare.visibility = if (recording) View.GONE else View.VISIBLE
        mBinding.btnVideoCollectTaking.visibility = if (recording) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the switch's space in the layout during a take.
        mBinding.btnVideoCollectSwitch.visibility = if (recording) View.INVISIBLE else View.VISIBLE
    }

    @SuppressLint("DefaultLocale")
    private fun showTime(seconds: Int) {
        // E.g. 75 seconds reads 01:15; with a 90-second limit the label is "01:15 / 01:30".
        val elapsed = String.format("%02d:%02d", seconds / 60, seconds % 60)
        mBinding.tvRecordTime.text = if (maxSeconds > 0) {
            "$elapsed / ${String.format("%02d:%02d", maxSeconds / 60, maxSeconds % 60)}"
        } else {
            elapsed
        }
    }

    /**
     * Removing the tick keeps it from running after the screen is gone, and a take still running
     * is stopped.
     */
    override fun onDestroy() {
        handler.removeCallbacks(tick)
        if (recording) {
            recording = false
            camera.stop()
        }
        super.onDestroy()
    }

    /** CameraX: the preview in viewFinder and a Recorder writing the clip with sound to a file. */
    private class CameraXVideoCamera : VideoCamera {
        /**
         * Null until bind's listener has run once; start checks for that.
         */
        private var videoCapture: VideoCapture<Recorder>? = null
        private var recording: Recording? = null

        override fun bind(activity: VideoRecordActivity, lensFacing: Int, quality: Quality) {
            // The provider becomes ready asynchronously. The listener runs on the main executor,
            // where the binding and the view are touched.
            val providerFuture = ProcessCameraProvider.getInstance(activity)
            providerFuture.addListener({
                try {
                    val provider = providerFuture.get()
                    val preview = Preview.Builder().build()
                    preview.setSurfaceProvider(activity.mBinding.viewFinder.surfaceProvider)
                    // Asks for the task's quality, falling back to a lower one, then to a higher
                    // one, when the device lacks it.
                    val recorder = Recorder.Builder()
                        .setQualitySelector(QualitySelector.from(quality, FallbackStrategy.lowerQualityOrHigherThan(quality)))
                        .build()
                    val capture = VideoCapture.withOutput(recorder)
                    // Unbinding first lets a lens switch replace the earlier use cases instead of
                    // adding to them.
                    provider.unbindAll()
                    provider.bindToLifecycle(
                        activity,
                        CameraSelector.Builder().requireLensFacing(lensFacing).build(),
                        preview,
                        capture
                    )
                    videoCapture = capture
                } catch (e: Exception) {
                    // A failure is only logged, and videoCapture keeps its earlier value, which is
                    // null on the first bind, so the next start then fails.
                    AppLogger.logError("VideoRecordActivity-相机启动失败：${e.message}")
                    e.printStackTrace()
                }
            }, ContextCompat.getMainExecutor(activity))
        }

        // VideoOperatorActivity opens this screen only once CAMERA and RECORD_AUDIO are granted.
        @SuppressLint("MissingPermission")
        override fun start(activity: VideoRecordActivity, file: File, onFinalized: (success: Boolean) -> Unit) {
            val capture = videoCapture
            // Before the first bind completes, the take fails at once and onRecorded resets the
            // screen.
            if (capture == null) {
                onFinalized(false)
                return
            }
            recording = capture.output
                .prepareRecording(activity, FileOutputOptions.Builder(file).build())
                .withAudioEnabled()
                .start(ContextCompat.getMainExecutor(activity)) { event ->
                    if (event is VideoRecordEvent.Finalize) {
                        // Only the Finalize event is passed on. It is true when the file was
                        // written without error.
                        onFinalized(!event.hasError())
                    }
                }
        }

        override fun stop() {
            // Stopping leads to the Finalize event above. The field is nulled so a second stop
            // does nothing.
            recording?.stop()
            recording = null
        }
    }
}
