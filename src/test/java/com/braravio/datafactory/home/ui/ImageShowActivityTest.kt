package com.braravio.datafactory.home.ui

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import app.home.viewmodel.ImageTakeViewModel
import app.home.viewmodel.SecondViewModelFactory
import app.network.ApiResult
import app.task.repository.ImageListRemoteDataSource
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.IMAGE_OSS_NO
import com.braravio.datafactory.bean.ImageTaskResp
import com.braravio.datafactory.data.db.TaskDatabase
import com.braravio.datafactory.testing.MediaStoreStandIn
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.awaitValue
import com.braravio.datafactory.testing.onWorker
import com.braravio.datafactory.testing.receiveImageTask
import com.braravio.datafactory.testing.signIn
import com.braravio.datafactory.testing.startedForResult
import com.braravio.datafactory.testing.testPicture
import com.selnerel.crop.EnhanceCropActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Viewing, replacing and deleting the photos of a sub-task, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ImageShowActivityTest : StandInServerTest() {

    @Test
    fun deletingAPhotoRemovesItFromRoom() {
        // Cleared first so photos from an earlier test can't change the row counts or the 1/2
        // title asserted below.
        TaskDatabase.Clear()
        server.signIn("13800000002")
        // Gives the task detail handed to the screens and the collect id that the Room rows and
        // uploads are keyed on.
        val (detail, collectId) = receiveImageTask("task-image-1")
        // Two photos taken for sub-1, saved the way the photo screen saves them.
        val saved = SecondViewModelFactory.create(ImageTakeViewModel::class.java)
        val kept = testPicture("kept.jpg", 400, 300).path
        // Inserted before kept, so deleted.jpg is the photo at position 0 that is opened and
        // deleted below.
        saved.insertImageBean(collectId, "sub-1", photo(testPicture("deleted.jpg", 400, 300).path))
        saved.insertImageBean(collectId, "sub-1", photo(kept))

        // The sub-task's screen, its first photo full screen, then delete and confirm.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The host only supplies a context; the ImageTakeActivity it launches is then taken with
        // Screens.startNext.
        ImageTakeActivity.start(host, "task-image-1", collectId, "sub-1", 1, detail)
        val take = Screens.startNext() as ImageTakeActivity
        val grid = take.mBinding.rvUploadImage
        // The grid fills asynchronously, so the view holder at position 0 may not exist until the
        // data arrives.
        assertTrue(Screens.waitFor { grid.findViewHolderForAdapterPosition(0) != null })
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imv).performClick()
        val show = Screens.startNext() as ImageShowActivity
        // 1/2 shows the viewer opened on the first of the two stored photos.
        assertTrue(Screens.waitFor { show.mBinding.tvTitle.text.toString() == "1/2" })
        show.mBinding.rlDel.performClick()
        Screens.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Tapping tvRight in the dialog that rlDel opened confirms the delete.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvRight).performClick()

        val dao = TaskDatabase.getInstance().imageDetailDao()
        // The deletion reaches Room asynchronously, so this polls until sub-1 is down to one
        // photo, querying through onWorker each time.
        assertTrue(Screens.waitFor { onWorker { dao.queryImageDetailByDetailId(collectId, "sub-1")!! }.pictureUserCollectionList.size == 1 })
        // The remaining row must be the one inserted second, which shows the opened photo was the
        // one removed.
        assertEquals(kept, onWorker { dao.queryImageDetailByDetailId(collectId, "sub-1")!! }.pictureUserCollectionList.single().localFilePath)
        // The title follows the deletion: one photo left, shown as the first.
        assertEquals("1/1", show.mBinding.tvTitle.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aReplacedUploadedPhotoShowsAndTheNextSubmitUploadsIt() {
        TaskDatabase.Clear()
        server.signIn("13800000002")
        val (detail, collectId) = receiveImageTask("task-image-1")
        // Both photos of sub-1 taken and submitted, as the photo screen submits them.
        val take = SecondViewModelFactory.create(ImageTakeViewModel::class.java)
        take.insertImageBean(collectId, "sub-1", photo(testPicture("first.jpg", 300, 300).path))
        take.insertImageBean(collectId, "sub-1", photo(testPicture("second.jpg", 300, 300).path))
        assertTrue(take.uploadDetail("task-image-1", collectId, "sub-1", "sub-1", "0", mutableMapOf()).awaitValue())

        // The first photo full screen, replaced by a camera photo, green on its left, through the cropper.
        val media = MediaStoreStandIn.install()
        // Granted before the viewer opens, so the camera path below runs with these permissions
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Opened straight on the viewer this time, without the sub-task grid in between.
        ImageShowActivity.start(host, 0, collectId, "sub-1", 0, detail)
        val show = Screens.startNext() as ImageShowActivity
        assertTrue(Screens.waitFor { show.mBinding.tvTitle.text.toString() == "1/2" })
        show.mBinding.rlUpload.performClick()
        Screens.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTakePhoto).performClick()
        // Finds the capture intent the viewer started for a result; its EXTRA_OUTPUT names where
        // the camera must write.
        val camera = startedForResult(show) { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        // Stands in for the camera: a 400x300 picture with green on its left is written to the
        // requested output before the result is delivered.
        testPicture("new.jpg", 400, 300, left = Color.GREEN).copyTo(media.fileFor(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!))
        shadowOf(show).receiveResult(camera, Activity.RESULT_OK, null)
        // After the camera result the viewer starts the cropper with this action; that request
        // intent builds the real EnhanceCropActivity.
        val cropRequest = startedForResult(show) { it.action == "com.selnerel.crop.Action" }
        val crop = Robolectric.buildActivity(EnhanceCropActivity::class.java, cropRequest).setup().get()
        crop.findViewById<TextView>(R.id.save).performClick()
        assertTrue(Screens.waitFor { crop.isFinishing })
        // Hands the cropper's own result code and intent back to the viewer, as the system would.
        shadowOf(show).receiveResult(cropRequest, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        // The viewer shows the new photo; Room holds it as not uploaded, and the next submit uploads it in its place.
        val pager = show.mBinding.hvpPhotoPickerPreviewContent
        // Any page of the pager whose bitmap passes greenOnTheLeft is enough, so the test doesn't
        // depend on which child holds the current item.
        assertTrue(Screens.waitFor { pager.children.any { greenOnTheLeft(((it as ImageView).drawable as? BitmapDrawable)?.bitmap) } })
        val dao = TaskDatabase.getInstance().imageDetailDao()
        // Position 0 is the replaced photo; its ossStatus must be back to IMAGE_OSS_NO, the value
        // freshly inserted photos carry.
        assertTrue(Screens.waitFor { onWorker { dao.queryImageDetailByDetailId(collectId, "sub-1")!! }.pictureUserCollectionList[0].ossStatus == IMAGE_OSS_NO })
        // The second submit, on the same view model, must succeed too.
        assertTrue(take.uploadDetail("task-image-1", collectId, "sub-1", "sub-1", "0", mutableMapOf()).awaitValue())
        val stored = runBlocking {
            (ImageListRemoteDataSource().getPictureSubTaskList("task-image-1", collectId) as ApiResult.Success).data
        }.first { it.id == "sub-1" }.pictureUserCollectionVOList!!.map { it.imageUrl!! }
        // Still two photos: the replacement took the place of the first photo rather than being
        // added.
        assertEquals(2, stored.size)
        // Downloads the first stored url with a plain OkHttp call and reads the whole body.
        val replaced = OkHttpClient().newCall(Request.Builder().url(stored[0]).build()).execute().use { it.body!!.bytes() }
        assertTrue(greenOnTheLeft(BitmapFactory.decodeByteArray(replaced, 0, replaced.size)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoThatCannotBeDecodedFailsTheSubmit() {
        TaskDatabase.Clear()
        server.signIn("13800000003")
        val (_, collectId) = receiveImageTask("task-image-1")
        val take = SecondViewModelFactory.create(ImageTakeViewModel::class.java)
        // A photo file cut short after its first 100 bytes, so it no longer decodes.
        val truncated = testPicture("truncated.jpg", 300, 300).apply { writeBytes(readBytes().copyOf(100)) }
        take.insertImageBean(collectId, "sub-1", photo(truncated.path))
        // With the only photo of sub-1 undecodable, uploadDetail must yield false.
        assertFalse(take.uploadDetail("task-image-1", collectId, "sub-1", "sub-1", "0", mutableMapOf()).awaitValue())
    }

    /**
     * Samples one pixel a tenth of the way in from the left and halfway down, which is (40, 150)
     * for a 400x300 picture. It passes when green is above 200 and red below 60, and a null bitmap
     * gives false, as happens when the drawable isn't a BitmapDrawable or the bytes don't decode.
     */
    private fun greenOnTheLeft(bitmap: Bitmap?) =
        bitmap != null && bitmap.getPixel(bitmap.width / 10, bitmap.height / 2).let { Color.green(it) > 200 && Color.red(it) < 60 }

    /**
     * Builds a photo row in the shape insertImageBean receives: an empty imageUrl, status 3, the
     * local file, and ossStatus IMAGE_OSS_NO.
     */
    private fun photo(path: String) =
        ImageTaskResp.PictureUserCollection(imageUrl = "", status = 3, localFilePath = path, ossStatus = IMAGE_OSS_NO)
}
