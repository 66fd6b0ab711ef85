/*
 * Tests the photo sub-task list of TaskDirectoryActivity against the backend server from
 * StandInServerTest, and each test clears the Room database first. One test builds a finished
 * sub-task locally through ImageTakeViewModel and the image DAO, submits it from ImageListFragment
 * and then reads the sub-task list back from the server. The other test checks that opening the
 * directory stores each sub-task once. Database access goes through onWorker, and screens are
 * awaited with Screens.waitFor.
 */
package com.braravio.datafactory.home.ui

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.home.viewmodel.ImageTakeViewModel
import app.home.viewmodel.SecondViewModelFactory
import app.network.ApiResult
import app.task.repository.ImageListRemoteDataSource
import app.task.repository.TaskRepository
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.IMAGE_OSS_NO
import com.braravio.datafactory.bean.ImageTaskResp
import com.braravio.datafactory.bean.TaskReceiveReq
import com.braravio.datafactory.data.db.TaskDatabase
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.onWorker
import com.braravio.datafactory.testing.receiveImageTask
import com.braravio.datafactory.testing.signIn
import com.braravio.datafactory.testing.testPicture
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The photo sub-task list and its submit, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageListFragmentTest : StandInServerTest() {

    @Test
    fun submitUploadsThePicturesAndAnswersAndTheSubTaskIsOverAtTheStandIn() {
        TaskDatabase.Clear()
        server.signIn("13800000003")
        val (_, collectId) = receiveImageTask("task-image-1")
        // sub-1 is done on the phone: its two photos taken and its question answered; sub-2 is not.
        val take = SecondViewModelFactory.create(ImageTakeViewModel::class.java)
        take.insertImageBean(collectId, "sub-1", photo("kettle-1.jpg"))
        take.insertImageBean(collectId, "sub-1", photo("kettle-2.jpg"))
        val dao = TaskDatabase.getInstance().imageDetailDao()
        val done = onWorker { dao.queryImageDetailByDetailId(collectId, "sub-1")!! }
        done.questionList.single().answer = listOf("White")
        take.updateOverStatus(done)
        onWorker { dao.insert(done) }

        // The task directory's list: submit early, and confirm that sub-2 stays unfinished.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        TaskDirectoryActivity.start(host, 0, "task-image-1", collectId, 1)
        val directory = Screens.startNext() as TaskDirectoryActivity
        var list: ImageListFragment? = null
        assertTrue(Screens.waitFor {
            // The directory can hold more than one ImageListFragment, so the resumed one is taken.
            // The wait lasts until its commit button reads submit_advance.
            list = directory.supportFragmentManager.fragments.filterIsInstance<ImageListFragment>().firstOrNull { it.isResumed }
            list?.binding?.btnCommit?.text?.toString() == directory.getString(R.string.submit_advance)
        })
        assertTrue(list!!.binding!!.btnCommit.isEnabled)
        list!!.binding!!.btnCommit.performClick()
        Screens.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The confirm view's id comes from the XPopup library's layout.
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.lxj.xpopup.R.id.tv_confirm).performClick()
        // The directory finishing is the sign that the submit completed, and the test allows it up
        // to 20 s.
        assertTrue(Screens.waitFor(20_000) { directory.isFinishing })

        // The stand-in has both photos and the answer, and sub-1 passed its check.
        val subTasks = runBlocking {
            (ImageListRemoteDataSource().getPictureSubTaskList("task-image-1", collectId) as ApiResult.Success).data
        }
        val sub1 = subTasks.first { it.id == "sub-1" }
        // Status 1 for sub-1 and the stored answer show that the server took the submission. Each
        // of the two image URLs must return a non-empty body.
        assertEquals(1, sub1.status)
        assertEquals(listOf("White"), sub1.questionList!!.single().answer)
        val urls = sub1.pictureUserCollectionVOList!!.map { it.imageUrl!! }
        assertEquals(2, urls.size)
        urls.forEach { url ->
            val stored = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
                .use { it.body!!.bytes() }
            assertTrue(stored.isNotEmpty())
        }
    }

    /**
     * The two rows stored and the tab label Not finished(2) show that the two overlapping requests
     * do not store any sub-task twice.
     */
    @Test
    fun theDirectoryStoresAndCountsEachSubTaskOnce() {
        TaskDatabase.Clear()
        server.signIn("13800000002")
        val collectId = runBlocking {
            (TaskRepository().receiveTask(TaskReceiveReq().apply { taskId = "task-image-1" }) as ApiResult.Success).data.collectId!!
        }

        // Opening the directory requests the sub-tasks twice (onCreate and onResume) at once.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        TaskDirectoryActivity.start(host, 0, "task-image-1", collectId, 1)
        val directory = Screens.startNext() as TaskDirectoryActivity
        val tab = directory.mBinding.tabTaskDir
        assertTrue(Screens.waitFor { tab.getTabAt(0)?.text?.startsWith("Not finished(") == true })
        Screens.waitFor(2_000) { false } // both requests have stored what they would by now

        assertEquals(2, onWorker { TaskDatabase.getInstance().imageDetailDao().queryAllImageDetail(collectId)!! }.size)
        assertEquals("Not finished(2)", tab.getTabAt(0)!!.text.toString())
    }

    /**
     * A 300 by 300 test picture on disk with an empty imageUrl, so the photo has no remote address
     * until the submit uploads it.
     */
    private fun photo(name: String) = ImageTaskResp.PictureUserCollection(
        imageUrl = "", status = 3, localFilePath = testPicture(name, 300, 300).path, ossStatus = IMAGE_OSS_NO
    )
}
