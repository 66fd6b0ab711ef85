package com.braravio.datafactory.mine.ui

import com.braravio.datafactory.testing.networkOnline
import android.app.Activity
import android.net.ConnectivityManager
import androidx.navigation.fragment.NavHostFragment
import com.braravio.datacollection.R
import com.braravio.datafactory.home.ui.MainActivity
import com.braravio.datafactory.home.ui.MainNavigationActivity
import com.braravio.datafactory.home.ui.SplashActivity
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import user.UserManager

/** The Mine tab of the main shell, and logging out to the login screen. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest : StandInServerTest() {

    /** The Mine tab of a newly opened main shell. */
    private fun mineTab(): MineFragment {
        // Opens a fresh main shell and switches it to page 2, which is where the test expects the
        // Mine tab to be.
        val main = open<MainActivity>()
        main.toPage(2, -1)
        // single() fails unless exactly one MineFragment is attached, so a second or missing Mine
        // tab breaks every test here.
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // The fragment's binding is only used once it has resumed, so the helper waits for that
        // before returning it.
        assertTrue(Screens.waitFor { mine.isResumed })
        return mine
    }

    /**
     * Reads the current destination of the nav host; the cast fails if the activity is not a
     * MainNavigationActivity, and the result is null if no destination is set yet.
     */
    private fun destination(activity: Activity): Int? {
        val host = (activity as MainNavigationActivity).supportFragmentManager
            .findFragmentById(R.id.main_host_fragment) as NavHostFragment
        return host.navController.currentDestination?.id
    }

    @Test
    fun mineShowsTheStandInsUser() {
        server.signIn("13800000002")
        val binding = mineTab().binding!!

        // The profile arrives asynchronously, so the test waits for the number; the name and
        // status checks after it rely on the same response having filled them.
        assertTrue(Screens.waitFor { binding.tvNum.text.toString() == "13800000002" })
        assertEquals("Member Wang", binding.tvName.text.toString())
        assertEquals("Morning Readers", binding.tvStatus.text.toString())
    }

    @Test
    fun aChangedPhoneShowsOnMine() {
        server.signIn("13800000003")
        networkOnline()

        open<UpdatePhoneActivity>().submitNewPhone(server, "13900000003")

        val mine = mineTab()
        // While the binding is null this compares "null", so the wait simply keeps polling.
        assertTrue(Screens.waitFor { mine.binding?.tvNum?.text.toString() == "13900000003" })
    }

    @Test
    fun logOutReturnsToLoginAndARestartOnlineOrOfflineGoesToLogin() {
        server.signIn("13800000001")
        networkOnline()
        UserManager.getInstance().setGuideShown(true)
        val setting = open<SettingActivity>()

        setting.mBinding.btnLogout.performClick()
        // Confirms the logout popup; without this click nothing is started.
        clickInPopup(R.id.tv_confirm)

        assertEquals(R.id.login_fragment, destination(startedNext()))
        assertTrue(setting.isFinishing)
        assertFalse(UserManager.getInstance().isLoggedIn)
        assertNull(UserManager.getInstance().userInfo)
        assertEquals(R.id.login_fragment, destination(Screens.follow(open<SplashActivity>())))
        // offline too: no saved login is left to open the main screen with
        val manager = setting.getSystemService(ConnectivityManager::class.java)
        // Swaps in an empty capabilities object for the active network, which the test relies on
        // to make the app see no connection.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        assertEquals(R.id.login_fragment, destination(Screens.follow(open<SplashActivity>())))
    }
}
