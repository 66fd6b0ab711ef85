package com.braravio.datafactory.home.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.home.viewmodel.ImageTakeViewModel
import app.home.viewmodel.SecondViewModelFactory
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.ImageTaskResp
import com.braravio.datafactory.data.db.TaskDatabase
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.onWorker
import com.braravio.datafactory.testing.receiveImageTask
import com.braravio.datafactory.testing.signIn
import com.braravio.datafactory.testing.testPicture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Viewing and deleting the photos of a sub-task (J24), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ImageShowActivityTest : StandInServerTest() {

    @Test
    fun deletingAPhotoRemovesItFromRoom() {
        TaskDatabase.Clear()
        server.signIn("13800000002")
        val (detail, collectId) = receiveImageTask("task-image-1")
        // Two photos taken for sub-1, saved the way the photo screen saves them.
        val saved = SecondViewModelFactory.create(ImageTakeViewModel::class.java)
        val kept = testPicture("kept.jpg", 400, 300).path
        saved.insertImageBean(collectId, "sub-1", photo(testPicture("deleted.jpg", 400, 300).path))
        saved.insertImageBean(collectId, "sub-1", photo(kept))

        // The sub-task's screen, its first photo full screen, then delete and confirm.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ImageTakeActivity.start(host, "task-image-1", collectId, "sub-1", 1, detail)
        val take = Screens.startNext() as ImageTakeActivity
        val grid = take.mBinding.rvUploadImage
        assertTrue(Screens.waitFor { grid.findViewHolderForAdapterPosition(0) != null })
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imv).performClick()
        val show = Screens.startNext() as ImageShowActivity
        assertTrue(Screens.waitFor { show.mBinding.tvTitle.text.toString() == "1/2" })
        show.mBinding.rlDel.performClick()
        Screens.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvRight).performClick()

        val dao = TaskDatabase.getInstance().imageDetailDao()
        assertTrue(Screens.waitFor { onWorker { dao.queryImageDetailByDetailId(collectId, "sub-1")!! }.pictureUserCollectionList.size == 1 })
        assertEquals(kept, onWorker { dao.queryImageDetailByDetailId(collectId, "sub-1")!! }.pictureUserCollectionList.single().localFilePath)
        assertEquals("1/1", show.mBinding.tvTitle.text.toString())
    }

    private fun photo(path: String) =
        ImageTaskResp.PictureUserCollection(imageUrl = "", status = 3, localFilePath = path, ossStatus = 921)
}
