/*
 * Drives video collection end to end under Robolectric against the test server: a fresh user
 * receives the task, the task directory lists its items, each item is recorded through the device
 * check dialog, the operator screen and the record screen, and submit uploads the clips. setUp has
 * to run before any screen starts. It installs the camera and encoder shadows the device check
 * reads, grants camera and audio permissions, films the scene the recordings return and reports a
 * validated Wi-Fi network. recordItem hands the recorder's result to the operator by hand, because
 * each screen is built separately with Robolectric.buildActivity. Assertions read back Room rows,
 * the server's API and the uploaded objects.
 */
package com.braravio.datafactory.home.ui

import com.braravio.datafactory.testing.io
import android.Manifest
import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.collect.oss.OssUploader
import app.network.NetworkManager
import com.braravio.datafactory.bean.request.VideoUploadRequest
import com.braravio.datacollection.R
import com.braravio.datafactory.data.db.TaskDatabase
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.signIn
import kotlinx.coroutines.runBlocking
import camera.SceneFileCamera
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.URL
import java.time.Duration
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.CamcorderProfile
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.util.Size
import com.braravio.datafactory.bean.TaskReceiveReq
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * Each test signs in its own seeded user: the task can be received once per user.
 * The video jobs through the task directory's item list, the device check, the record screens
 * and submit, against the backend stand-in. The device check runs on Robolectric's camera shadows;
 * the recordings are the camera stand-in's scene files.
 */
@RunWith(RobolectricTestRunner::class)
class VideoCollectionTest : StandInServerTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Advances the main looper's clock by this many seconds and runs the tasks that fall due in
     * that span; the record screens' timers and the one-second click throttle move only with this
     * clock.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    /**
     * Bytes of the one scene filmed in setUp; a recording made from it must store exactly these
     * bytes.
     */
    private lateinit var clip: ByteArray

    @Before
    fun setUp() {
        TaskDatabase.Clear()
        // Installed before any activity is built, since the device check in recordItem reads these
        // cameras, profiles and the encoder.
        installCameras()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // A single scene name, so the recordings in this test come out as this file's bytes unless
        // a test films others.
        clip = filmScenes("scene")[0]
        // Starts on validated Wi-Fi; the submit test changes the transport later.
        useNetwork(NetworkCapabilities.TRANSPORT_WIFI)
    }

    @After
    fun tearDown() {
        // The scene setting is a JVM-wide system property, so clearing it keeps one test's files
        // from reaching the next.
        System.clearProperty(SceneFileCamera.PROPERTY)
    }

    /**
     * Builds capabilities with the given transport plus INTERNET and VALIDATED and attaches them
     * to the active network in the ConnectivityManager shadow. Code that asks for the active
     * network's capabilities then sees this transport, and a second call replaces the first.
     */
    private fun useNetwork(transport: Int) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Taps the button with this text in a dialog on screen. */
    private fun tapInDialog(text: String) {
        // Searches every showing dialog's window for views holding this text; findViewsWithText
        // also matches substrings, so only a TextView whose whole text equals it is kept. Declared
        // as a function so each poll looks afresh.
        fun button() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { dialog ->
            ArrayList<View>().also { dialog.window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        }.firstOrNull { (it as TextView).text.toString() == text }
        // Fails the test if no such button appears in time; the button is then looked up again
        // because the wait yields only a boolean.
        assertTrue(Screens.waitFor { button() != null })
        button()!!.performClick()
    }

    private fun openDirectory(collectId: String, status: Int): ActivityController<TaskDirectoryActivity> {
        // A bare host activity lets TaskDirectoryActivity.start build its own intent, which is
        // caught and used to build the real directory, so the extras are the ones the start helper
        // writes.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        TaskDirectoryActivity.start(home, status, "task-video-1", collectId, 2)
        val intent = shadowOf(home).nextStartedActivity
        val controller = Robolectric.buildActivity(TaskDirectoryActivity::class.java, intent).setup()
        // hasList comes first because list() calls first() and throws while no VideoListFragment
        // is attached. The row count must equal the adapter's so that row indexes match item
        // positions, and isNotEmpty rules out a match while both are zero.
        assertTrue(Screens.waitFor { hasList(controller.get()) && rows(controller.get()).size == itemCount(controller.get()) && rows(controller.get()).isNotEmpty() })
        return controller
    }

    /**
     * The RecyclerView of the first VideoListFragment among the activity's fragments; throws
     * NoSuchElementException when there is none.
     */
    private fun list(activity: Activity): RecyclerView = (activity as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<VideoListFragment>().first().binding.rvTask
    private fun hasList(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.fragments.any { it is VideoListFragment }
    /**
     * -1 while no adapter is set, a count no row list can equal.
     */
    private fun itemCount(activity: Activity) = list(activity).adapter?.itemCount ?: -1
    /**
     * Only the rows currently attached as children, in layout order; an item scrolled out of view
     * would not be here.
     */
    private fun rows(activity: Activity) = (0 until list(activity).childCount).map { list(activity).getChildAt(it) }

    /** Taps an item's text with a finger, passes the device check and records its clip on the record screens. */
    private fun recordItem(directory: Activity, position: Int) {
        // Moves the clock a second so the click throttle doesn't drop the tap.
        idleFor(1)
        Screens.tap(directory, rows(directory)[position].findViewById(R.id.tv_task_text))
        // The confirm dialog opens after the tap; confirming it passes the device check and starts
        // the operator screen.
        assertTrue(Screens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm)?.isShown == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        val operator = Screens.startNext() as VideoOperatorActivity
        idleFor(1)
        // The clips come from Room on a worker thread; a slow machine needs more than the second above.
        assertTrue(Screens.waitFor { operator.mBinding.seekCollectProgress.max > 0 })
        // The take button starts the record screen for a result; Robolectric only records that
        // start, so the intent is caught and the recorder is built from it.
        operator.mBinding.btnCollectTake.performClick()
        val recordIntent = shadowOf(operator).nextStartedActivityForResult.intent
        val recorder = Robolectric.buildActivity(VideoRecordActivity::class.java, recordIntent).setup().get()
        idleFor(1)
        // Prepare starts the recording, three seconds of looper time pass, and the taking button
        // stops it, after which the recorder sets its result and finishes.
        recorder.mBinding.btnVideoCollectPrepare.performClick()
        idleFor(3)
        recorder.mBinding.btnVideoCollectTaking.performClick()
        assertTrue(Screens.waitFor { recorder.isFinishing })
        // The recorder's result code and intent are delivered to the operator as the answer to the
        // caught request.
        shadowOf(operator).receiveResult(recordIntent, shadowOf(recorder).resultCode, shadowOf(recorder).resultIntent)
        // A condition that never holds: this only waits out the 3_000 timeout so the operator can
        // finish handling the result.
        Screens.waitFor(3_000) { false }
        // Closing the operator returns to the directory, which the tests then pause and resume.
        operator.finish()
    }

    @Test
    fun recordedClipIsStoredForItsItemAndShownInTheList() {
        // Each test in this class signs in with its own number, since the task can be received
        // once per user.
        server.signIn("13800000001")
        val collectId = receive("task-video-1")
        val controller = openDirectory(collectId, 0)
        val directory = controller.get()
        // Before recording, the first row shows no rerecord icon.
        assertEquals(View.INVISIBLE, rows(directory)[0].findViewById<View>(R.id.iv_rerecord).visibility)

        recordItem(directory, 0)
        // The directory is paused and resumed, as when the operator screen covers it and closes;
        // the rerecord icon is checked after this.
        controller.pause().resume()

        // The Room row for item v-1 holds the path of the stored clip, which must carry setUp's
        // scene bytes.
        val row = io { TaskDatabase.getInstance().videoDao().queryVideoByCollectIdAndId(collectId, "v-1") }!!
        assertTrue(java.io.File(row.filePath!!).readBytes().contentEquals(clip))
        assertTrue(Screens.waitFor { rows(directory)[0].findViewById<View>(R.id.iv_rerecord).visibility == View.VISIBLE })
        // Only the recorded item gains the icon; the second row stays as it was.
        assertEquals(View.INVISIBLE, rows(directory)[1].findViewById<View>(R.id.iv_rerecord).visibility)
    }

    /**
     * Reads an object's bytes back from the server's /oss/ path at this key, where the app's
     * uploads land.
     */
    private fun objectAt(key: String) = URL("http://localhost:${server.port}/oss/$key").readBytes()

    @Test
    fun submitUploadsTheClipsAndTheCollectionIsChecked() {
        server.signIn("13800000002")
        val collectId = receive("task-video-1")
        // Two names replace setUp's scene, so the two recordings take these files one after the
        // other. Each is turned into a List<Byte> so the set compares contents, which ByteArray
        // equality does not.
        val scenes = filmScenes("wave", "thumbs").map { it.toList() }.toSet()
        val controller = openDirectory(collectId, 0)
        val directory = controller.get()
        recordItem(directory, 0)
        controller.pause().resume()
        // The first row must show its icon before the second recording starts.
        assertTrue(Screens.waitFor { rows(directory)[0].findViewById<View>(R.id.iv_rerecord).isShown })
        recordItem(directory, 1)
        controller.pause().resume()
        val commit = directory.findViewById<TextView>(R.id.btnCommit)
        // Submit is enabled once both items are recorded.
        assertTrue(Screens.waitFor { commit.isEnabled })

        // On cellular, submit asks for confirmation, which is answered with the continue string.
        useNetwork(NetworkCapabilities.TRANSPORT_CELLULAR)
        commit.performClick()
        tapInDialog(app.getString(R.string.string_continue))
        // The directory finishes once submit is done; the longer 20_000 wait covers both uploads.
        assertTrue(Screens.waitFor(20_000) { directory.isFinishing })

        val clips = runBlocking { NetworkManager.apiService.getVideoList(collectId) }.data!!
        // The server lists both items as v-1 then v-2, and the uploaded objects hold the two
        // scenes in either order.
        assertEquals(listOf("v-1", "v-2"), clips.map { it.id })
        assertEquals(scenes, clips.map { objectAt(it.videoUrl!!).toList() }.toSet())
        // Each object key holds an underscore-joined run of the version string, the collection id
        // and the item id.
        clips.forEach { assertTrue(it.videoUrl!!.contains("_1.4.2.3_${collectId}_${it.id}_")) }
        // The user task's status reads 3 once the server has checked the submission, and the
        // collection's local rows are gone.
        assertEquals(3, runBlocking { NetworkManager.apiService.getVideoUserTask(collectId) }.data!!.status)
        assertTrue(io { TaskDatabase.getInstance().videoDao().queryVideoListByCollectId(collectId) }.isEmpty())
    }


    @Test
    fun rejectedItemShowsItsReasonAndIsRecordedAgain() {
        server.signIn("13800000003")
        val collectId = receive("task-video-1")
        // a first submit in which v-2's file never reached OSS: the check rejects v-2
        val v1 = java.io.File(app.filesDir, "v1.mp4").apply { writeBytes(clip) }
        assertTrue(OssUploader.getInstance().uploadFile("prod/v1.mp4", v1.absolutePath))
        runBlocking {
            NetworkManager.apiService.uploadVideoCollection(VideoUploadRequest(collectId, "task-video-1", listOf(
                VideoUploadRequest.VideoInfo("v-1", "prod/v1.mp4"), VideoUploadRequest.VideoInfo("v-2", "prod/missing.mp4"))))
        }
        // The directory is opened with the status the server set after its check, as the app would
        // pass it.
        val status = runBlocking { NetworkManager.apiService.getVideoUserTask(collectId) }.data!!.status!!

        val controller = openDirectory(collectId, status)
        val directory = controller.get()
        // Only the rejected item is listed, numbered from 1.
        assertEquals(listOf("1. thumbs"), rows(directory).map { it.findViewById<TextView>(R.id.tv_task_text).text.toString() })
        val reason = rows(directory)[0].findViewById<TextView>(R.id.tv_reject_label)
        assertTrue(reason.isShown)
        // Its row shows the reject label carrying the reason text the server's check wrote.
        assertTrue(reason.text.contains("文件缺失"))

        recordItem(directory, 0)
        controller.pause().resume()

        assertTrue(Screens.waitFor { rows(directory)[0].findViewById<View>(R.id.iv_rerecord).isShown })
        // Recording again hides the reject label and enables submit with only this item recorded.
        assertEquals(View.GONE, rows(directory)[0].findViewById<View>(R.id.tv_reject_label).visibility)
        val row = io { TaskDatabase.getInstance().videoDao().queryVideoByCollectIdAndId(collectId, "v-2") }!!
        assertTrue(java.io.File(row.filePath!!).readBytes().contentEquals(clip))
        assertTrue(directory.findViewById<TextView>(R.id.btnCommit).isEnabled)
    }
}

/**
 * A back and a front camera in Robolectric's camera shadows, both filming 720p, and an H.264
 * encoder: what CameraX reads in the device check.
 */
fun installCameras() {
    installEncoder()
    val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
    // Camera ids 0 and 1, back and front, each with full hardware level, sensor orientation 90 and
    // a single 1280x720 size in the private, YUV and JPEG-blob output formats.
    for ((id, facing) in listOf(0 to CameraCharacteristics.LENS_FACING_BACK, 1 to CameraCharacteristics.LENS_FACING_FRONT)) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, facing)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, Size(1280, 720))
                .addOutputSize(ImageFormat.YUV_420_888, Size(1280, 720))
                .addOutputSize(HAL_BLOB, Size(1280, 720))
                .build())
        }
        // Registered under the id as a string, while the camcorder profiles below use the same
        // number as an int, so a profile lookup by camera id finds them.
        shadowOf(manager).addCamera(id.toString(), characteristics)
        // The 720P, HIGH and LOW qualities all get the same 1280x720 profile, matching the only
        // output size in the stream map, so whichever quality is asked for fits the camera.
        for (quality in listOf(CamcorderProfile.QUALITY_720P, CamcorderProfile.QUALITY_HIGH, CamcorderProfile.QUALITY_LOW)) {
            ShadowCamcorderProfile.addProfile(id, quality, ShadowCamcorderProfile.createProfile(
                30, quality, 2, 2, 8_000_000, 30, 1280, 720, 3, 96_000, 44_100, 1))
        }
    }
}

/** An H.264 encoder in Robolectric's codec list: CameraX sizes video qualities by the encoders it finds. */
private fun installEncoder() {
    // Offers AVC encoding up to 1920x1080 with surface input only, at High profile level 5.1,
    // which covers the 1280x720 profiles of installCameras.
    ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
        .setName("stand-in.avc.encoder")
        .setIsEncoder(true)
        .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
            .setIsEncoder(true)
            .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface))
            .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply {
                profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
                level = MediaCodecInfo.CodecProfileLevel.AVCLevel51
            }))
            .build())
        .build())
}

/** JPEG's format number inside the camera HAL, as StreamConfigurationMap keeps it. */
private const val HAL_BLOB = 33

/** Receives the task for the signed-in user, as the task detail screen does; returns the collection id. */
fun receive(taskId: String): String = runBlocking {
    // The !! calls fail the test if the server returns no data or no collection id.
    NetworkManager.apiService.receiveTask(TaskReceiveReq().apply {
        this.taskId = taskId
        collectName = "Member Wang"
        collectAge = 28
        collectSex = 0
    }).data!!.collectId!!
}
