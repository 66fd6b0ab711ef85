/*
 * Checks the task market on the main screen's home tab: paging through rvHomeTask, switching task
 * types, refusing a banned collection, and opening the banner's page. The companion builds eleven
 * extra audio tasks and one task-video-1 collection with status -3. It passes them to
 * startHomeStandIn for a server shared by the class and stops that server after all tests.
 * clickRow, declared at top level here, is also used by HomeJobsTest.
 */
package com.braravio.datafactory.home.ui

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.StandInServer
import com.braravio.datafactory.testing.signIn
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The task market (the home tab of the main screen) against a stand-in seeded with more audio
 * tasks than one page holds, and with the member's video collection banned (status -3).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeMarketTest {

    /**
     * Read again on each access, for the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theMarketShowsTheTasksOfATypeAndLoadsTheNextPage() {
        server.signIn(MEMBER)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.rvHomeTask)
        // banner row, sticky tab row, then the first page: 10 of the 13 audio tasks
        assertTrue(Screens.waitFor { list.adapter!!.itemCount == 12 })
        assertTrue("Extra reading 1" in Screens.texts(main))

        // pulling the list up past its end loads the next page
        val refresh = generateSequence(list.parent) { it.parent }.filterIsInstance<SmartRefreshLayout>().first()
        refresh.autoLoadMore()
        assertTrue(Screens.waitFor { list.adapter!!.itemCount == 15 })

        // Tab index 2 of stickyTabLayout switches the list to another task type, after which the
        // extra audio titles must be gone.
        main.findViewById<TabLayout>(R.id.stickyTabLayout).getTabAt(2)!!.select()
        assertTrue(Screens.waitFor { list.adapter!!.itemCount == 3 && "Hand gestures" in Screens.texts(main) })
        assertFalse("Extra reading 1" in Screens.texts(main))
    }

    @Test
    fun aBannedCollectionCannotBeOpened() {
        server.signIn(MEMBER)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.rvHomeTask)
        assertTrue(Screens.waitFor { list.adapter!!.itemCount == 12 })
        // the word on the video button opens the video tasks
        Screens.tap(main, Screens.withText(main.window.decorView, "Video collect")!!)
        assertTrue(Screens.waitFor { "Hand gestures" in Screens.texts(main) })
        // The queue is cleared after the video tab opens, so nextStartedActivity below shows only
        // what the row click started.
        shadowOf(app).clearNextStartedActivities()

        clickRow(main.window.decorView, "Hand gestures")

        // The latest toast must read string_forbidden_receive_again, and no activity may have
        // started.
        assertEquals(app.getString(R.string.string_forbidden_receive_again), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theBannerShowsItsImageAndOpensItsPageFromTheStandIn() {
        server.signIn(MEMBER)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var image: ImageView? = null
        // image is assigned inside the condition, and the wait lasts until the banner's ImageView
        // holds a BitmapDrawable.
        assertTrue(Screens.waitFor { image = main.findViewById(R.id.iv_home_banner); image?.drawable is BitmapDrawable })

        (image!!.parent.parent as View).performClick()
        val web = Screens.startNext() as WebActivity
        val page = shadowOf(web.mBinding.webView).lastLoadedUrl
        // Fetches the URL the WebView last loaded and expects the page returned to contain
        // Welcome.
        OkHttpClient().newCall(Request.Builder().url(page).build()).execute().use { assertTrue(it.body!!.string().contains("Welcome")) }
    }

    companion object {
        const val MEMBER = "13800000002"
        lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            // Eleven tasks, task-audio-x1 to task-audio-x11, each with one sentence. Together with
            // the seed's audio tasks they make the 13 that the paging test counts.
            val extra = (1..11).map { n ->
                """{"id": "task-audio-x$n", "projectType": 0, "taskName": "Extra reading $n", "projectName": "Extra",
                   "description": "", "starttime": "2026-01-01", "endtime": "2026-12-31", "taskPowder": 0, "teamId": "",
                   "maxReceiveNum": 1, "quota": 100, "openMachineInspection": 0, "minSubmitNum": 1,
                   "configDataVOList": [], "sentences": [{"id": "sx-$n", "audioText": "一。", "readRequireList": []}]}"""
            }
            // The banned test relies on the status -3 of this task-video-1 collection.
            val banned = """{"id": "col-banned", "taskId": "task-video-1", "userId": "u-member",
                "status": -3, "appStatus": 0, "submitVersion": 0, "retrieveStatus": 0, "forceRecover": 0,
                "createTime": "2026-02-01 10:00:00", "teamId": "", "collector": {"collectName": "Member Wang"},
                "configLists": [], "records": {}}"""
            server = startHomeStandIn("home-market", extra, listOf(banned))
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() {
            server.stop()
        }
    }
}

/** Clicks the task row of a list that shows [title] (the row's layoutItem takes the click). */
fun clickRow(root: View, title: String) {
    // Fails with a null-pointer error when no view shows title. The loop climbs to the direct
    // child of the nearest RecyclerView, and a view outside any list ends in a failed cast.
    var view = Screens.withText(root, title)!!
    while (view.parent !is RecyclerView) view = view.parent as View
    view.findViewById<View>(R.id.layoutItem).performClick()
}
