/*
 * Runs the home task flows through real activities against one backend server, started once for
 * the class from the home-jobs seed and stopped after all its tests. Each test signs in through
 * one of the role constants and then drives the screens. It uses view clicks, the touch events of
 * the tap helper, or Robolectric's queue of started activities. Asynchronous loads are awaited
 * with Screens.waitFor. next() and startNext() turn each launched intent into a running activity,
 * so a flow across screens proceeds one screen at a time.
 */
package com.braravio.datafactory.home.ui

import android.app.Activity
import android.app.Dialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiResult
import app.task.repository.TaskRepository
import app.viewmodel.TeamTaskReceiveListViewModel
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.TaskListBeanResp.TaskBean
import com.braravio.datafactory.bean.TaskReceiveReq
import com.braravio.datafactory.mine.ui.CommitStatusActivity
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.StandInServer
import com.braravio.datafactory.testing.awaitValue
import com.braravio.datafactory.testing.signIn
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The home jobs through the real screens against the backend stand-in, signed in as the seeded
 * team member: search, task detail -> collector info -> receive, and a task taken back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeJobsTest {

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Typing into etSearch is all the test does to search. It waits for the matching title and
     * then checks that a task with a different name is absent.
     */
    @Test
    fun searchFindsATaskByName() {
        server.signIn(MEMBER)
        val search = Robolectric.buildActivity(HomeTaskSearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.etSearch).setText("Kitchen")

        assertTrue(Screens.waitFor { "Kitchen photos" in Screens.texts(search) })
        assertFalse("Hand gestures" in Screens.texts(search))
    }

    @Test
    fun detailThenCollectorInfoThenReceiveOpensTheTaskAndListsItInMyTasks() {
        server.signIn(MEMBER)
        // A bare Activity serves only as the context for TaskDetailActivity.start, and
        // Screens.startNext brings up the screen it launched.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        TaskDetailActivity.start(home, "task-audio-1", 0, 0, true)
        val detail = Screens.startNext()!!
        assertTrue(Screens.waitFor { "Read daily sentences" in Screens.texts(detail) })
        // btnTaskNext leads to the collector info screen, which next() waits for and starts.
        detail.findViewById<View>(R.id.btnTaskNext).performClick()

        // validateReceiveTask passed: the collector info page, filled from the profile
        val info = next(detail) as CollectionUserInfoActivity
        assertTrue(Screens.waitFor { "Member Wang" == info.findViewById<EditText>(R.id.editName).text.toString() })
        // the task's one config item ("Accent") is chosen in its bottom sheet
        val configs = info.findViewById<RecyclerView>(R.id.rvConfig)
        assertTrue(Screens.waitFor { configs.childCount == 1 })
        // tap sends touch events rather than calling performClick, because these rows react to
        // touch. Index 1 in the sheet picks the second of its two options.
        tap(configs, 0)
        val sheet = ShadowDialog.getLatestDialog()
        val options = sheet.findViewById<RecyclerView>(R.id.config_rv)
        assertTrue(Screens.waitFor { options.childCount == 2 })
        tap(options, 1)
        assertTrue(Screens.waitFor { "Southern" in Screens.texts(info) })
        // The agreement box is checked directly in code before btnGetTask is clicked.
        info.findViewById<CheckBox>(R.id.checkbox_Agreement).isChecked = true
        info.findViewById<View>(R.id.btnGetTask).performClick()

        // the stand-in gives the task's end date, which the user confirms before going on
        assertTrue(Screens.waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.tv_confirm) != null } == true })
        // Confirming the end-date dialog leads on to TaskDirectoryActivity, whose tab layout must
        // come to show 2 tabs.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        val directory = next(info)
        assertEquals(TaskDirectoryActivity::class.java, directory.javaClass)
        assertTrue(Screens.waitFor { directory.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabTaskDir).tabCount == 2 })

        // my tasks: the main screen's task tab, and the not-committed list
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab index 1 of the main screen's tabLayout holds the user's tasks. The received task
        // must appear there and in CommitStatusActivity opened with 1.
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertTrue(Screens.waitFor { "Read daily sentences" in Screens.texts(main) })
        CommitStatusActivity.start(home, 1)
        val notCommitted = Screens.startNext()!!
        assertTrue(Screens.waitFor { "Read daily sentences" in Screens.texts(notCommitted) })
    }

    /**
     * The member receives task-image-1 through TaskRepository, and the captain then takes it back
     * for TEAM by its collectId. The member, signed in again, finds the task by search. Clicking
     * its row must show a dialog whose texts include task_dialog_taken_back_by_captain, and must
     * start no activity.
     */
    @Test
    fun aTaskTakenBackByTheCaptainShowsTheDialog() {
        server.signIn(MEMBER)
        val received = runBlocking {
            TaskRepository().receiveTask(TaskReceiveReq().apply { taskId = "task-image-1"; collectName = "Member Wang" })
        } as ApiResult.Success
        server.signIn(CAPTAIN)
        // awaitValue waits on what takeBack returns, so the take-back is over before the member
        // signs in again.
        TeamTaskReceiveListViewModel().takeBack(TEAM, "task-image-1", received.data.collectId!!, 1).awaitValue()

        server.signIn(MEMBER)
        val search = Robolectric.buildActivity(HomeTaskSearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.etSearch).setText("Kitchen")
        assertTrue(Screens.waitFor { "Kitchen photos" in Screens.texts(search) })
        clickRow(search.window.decorView, "Kitchen photos")

        assertTrue(Screens.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(app.getString(R.string.task_dialog_taken_back_by_captain) in texts(ShadowDialog.getLatestDialog()))
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
    }

    /**
     * The captain receives three tasks first. rvMyTask must then hold 3 rows, and tab 0 of
     * tabTaskDir must read string_task_status_proceeding formatted with 3.
     */
    @Test
    fun myTasksListsAsManyRowsAsItsTabCounts() {
        server.signIn(CAPTAIN)
        listOf("task-audio-1", "task-image-1", "task-video-1").forEach { receive(it) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()

        val rows = main.findViewById<RecyclerView>(R.id.rvMyTask)
        assertTrue(Screens.waitFor { rows.adapter?.itemCount == 3 })
        assertEquals(app.getString(R.string.string_task_status_proceeding, 3), main.findViewById<TabLayout>(R.id.tabTaskDir).getTabAt(0)!!.text)
    }

    /**
     * The applicant receives task-audio-2 twice, which gives two collections. The multi-receive
     * list must hold 3 rows, its header plus both collections, and the not-committed list must
     * show the task by name.
     */
    @Test
    fun testRoundCollectionsAreListedAsNotSubmitted() {
        server.signIn(APPLICANT)
        repeat(2) { receive("task-audio-2") }
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()

        // the multi-receive page: its header and both collections
        MultipleTaskActivity.start(home, TaskBean(id = "task-audio-2", projectType = 0), MultipleTaskActivity.COME_UN_SUBMIT)
        val rows = Screens.startNext()!!.findViewById<RecyclerView>(R.id.rvList)
        assertTrue(Screens.waitFor { rows.adapter?.itemCount == 3 })
        CommitStatusActivity.start(home, 1)
        val notCommitted = Screens.startNext()!!
        assertTrue(Screens.waitFor { "Numbers with a test round" in Screens.texts(notCommitted) })
    }

    /**
     * The cast fails the calling test with a ClassCastException when the receive does not succeed.
     */
    private fun receive(taskId: String) = runBlocking {
        TaskRepository().receiveTask(TaskReceiveReq().apply { this.taskId = taskId }) as ApiResult.Success
    }

    /** Waits for the activity [from] starts and brings it up. */
    private fun next(from: Activity): Activity {
        // peekNextStartedActivity looks at the queue without taking from it, so the intent is
        // still there for Screens.startNext.
        assertTrue(Screens.waitFor { shadowOf(app).peekNextStartedActivity() != null })
        return Screens.startNext()!!
    }

    /** A finger tap on the [position]th row of a list (what RecyclerItemClickListener hears). */
    private fun tap(list: RecyclerView, position: Int) {
        // getChildAt counts the attached children, so position refers to a row on screen, not to
        // an adapter position.
        val row = list.getChildAt(position)
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        // DOWN and then UP at the centre of the row, 20 ms apart in event time, form a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0))
        // The condition never holds, so this only waits out the 200 ms timeout while the tap is
        // handled.
        Screens.waitFor(200) { false }
    }

    private fun texts(dialog: Dialog): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            // EditText and Button are TextViews too, so their texts are collected as well. The
            // walk is depth first, in child order.
            if (view is TextView) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        return out
    }

    companion object {
        /**
         * Phone numbers the tests sign in with for the seed's member, captain and applicant.
         */
        const val MEMBER = "13800000002"
        const val CAPTAIN = "13800000001"
        const val APPLICANT = "13800000003"
        lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            // Started once for the class from the home-jobs seed and shared by all its tests.
            server = startHomeStandIn("home-jobs")
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() {
            server.stop()
        }
    }
}
