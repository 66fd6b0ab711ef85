/*
 * Follows one photo for a photo sub-task from the empty grid, through the camera and the cropper,
 * into Room. The test runs under Robolectric with native graphics, so the cropper and
 * BitmapFactory work on real pixels. The camera's part is played by writing a file to the capture
 * intent's EXTRA_OUTPUT through MediaStoreStandIn and then delivering RESULT_OK. The cropper is a
 * real EnhanceCropActivity built from the intent the screen started, and its result is handed back
 * by hand; the outcome is checked in Room, in the saved file's dimensions and in the grid's item
 * count.
 */
package com.braravio.datafactory.home.ui

import android.Manifest
import android.app.Activity
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.IMAGE_OSS_NO
import com.braravio.datafactory.data.db.TaskDatabase
import com.braravio.datafactory.testing.MediaStoreStandIn
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.startedForResult
import com.braravio.datafactory.testing.onWorker
import com.braravio.datafactory.testing.receiveImageTask
import com.braravio.datafactory.testing.signIn
import com.braravio.datafactory.testing.testPicture
import com.selnerel.crop.EnhanceCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Taking photos for a photo sub-task, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageTakeActivityTest : StandInServerTest() {

    @Test
    fun aPhotoTakenForASubTaskIsCroppedSavedAndListed() {
        // A clean database, so the single() below sees only this test's photo.
        TaskDatabase.Clear()
        server.signIn("13800000003")
        // The task asks for exactly 300x300 photos, so a photo goes through the cropper.
        val (detail, collectId) = receiveImageTask("task-image-1")
        val app = RuntimeEnvironment.getApplication()
        // Installed before the camera is launched, so the output uri can be turned into a file.
        val media = MediaStoreStandIn.install()
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ImageTakeActivity.start(host, "task-image-1", collectId, "sub-1", 1, detail)
        val activity = Screens.startNext() as ImageTakeActivity
        val grid = activity.mBinding.rvUploadImage
        // One item before any photo is taken: only the add tile.
        assertTrue(Screens.waitFor { grid.adapter!!.itemCount == 1 })

        // The add tile, then "take a photo": the camera writes a 400x300 photo.
        tapPhoto(grid, 0)
        // Waits for the photo source dialog that the add tile opens.
        Screens.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTakePhoto).performClick()
        val camera = startedForResult(activity) { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        // 400x300 differs from the required 300x300, which is what sends the photo to the cropper.
        testPicture("camera.jpg", 400, 300).copyTo(media.fileFor(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!))
        // RESULT_OK with no data intent: the screen has to read the photo from the output uri it
        // chose.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)

        // The cropper gets the photo and the task's size; its result goes back to the sub-task.
        val cropRequest = startedForResult(activity) { it.action == "com.selnerel.crop.Action" }
        // The cropper runs as a real activity on the screen's own request intent.
        val crop = Robolectric.buildActivity(EnhanceCropActivity::class.java, cropRequest).setup().get()
        val readout = crop.findViewById<TextView>(R.id.crop_ratio_result)
        // The readout is filled in after the cropper loads, so it is polled before it is compared.
        assertTrue(Screens.waitFor { readout.text.isNotEmpty() })
        // The task's required size, as carried by the request intent.
        assertEquals("300x300", readout.text.toString())
        crop.findViewById<TextView>(R.id.save).performClick()
        assertTrue(Screens.waitFor { crop.isFinishing })
        // Delivers the cropper's result code and intent back to the sub-task screen as its
        // activity result.
        shadowOf(activity).receiveResult(cropRequest, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        // Saved in Room as a photo still to upload, 300x300, and listed before the add tile.
        val dao = TaskDatabase.getInstance().imageDetailDao()
        // The save reaches Room asynchronously; each query runs through onWorker.
        assertTrue(Screens.waitFor { onWorker { dao.queryImageDetailByDetailId(collectId, "sub-1")!! }.pictureUserCollectionList.isNotEmpty() })
        val photo = onWorker { dao.queryImageDetailByDetailId(collectId, "sub-1")!! }.pictureUserCollectionList.single()
        assertEquals(IMAGE_OSS_NO, photo.ossStatus)
        // inJustDecodeBounds reads only the dimensions, without decoding the pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(photo.localFilePath, bounds)
        // The stored file is the cropped one: 400x300 went in and 300x300 came out.
        assertEquals(300 to 300, bounds.outWidth to bounds.outHeight)
        // Two items: the new photo and the add tile after it.
        assertTrue(Screens.waitFor { grid.adapter!!.itemCount == 2 })
    }

    /**
     * Waits for the view holder at position to be laid out, then taps its imv view; at position 0
     * of an empty sub-task that is the add tile.
     */
    private fun tapPhoto(grid: RecyclerView, position: Int) {
        Screens.waitFor { grid.findViewHolderForAdapterPosition(position) != null }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.imv).performClick()
    }
}
