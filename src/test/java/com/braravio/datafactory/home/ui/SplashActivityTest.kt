/*
 * Starts SplashActivity with the network marked online, follows it to MainNavigationActivity and
 * checks where the navigation host lands for the stored user state. A new user with nothing stored
 * lands on the guide, jumps to its last page and enters the login screen with exactly one dialog
 * showing. A stored login whose refresh token is refused lands on the login screen as well.
 */
package com.braravio.datafactory.home.ui

import com.braravio.datafactory.testing.networkOnline
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.LoginBean
import com.braravio.datafactory.bean.UserInfoBean
import com.braravio.datafactory.mine.ui.GuideFragment
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.StandInServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import user.UserManager

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest : StandInServerTest() {

    @Before
    fun online() = networkOnline()

    /**
     * Screens.follow takes the activity the splash starts, and the navigation host is looked up
     * inside it.
     */
    private fun destinationAfterSplash(): Pair<MainNavigationActivity, NavHostFragment> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val navigation = Screens.follow(splash) as MainNavigationActivity
        val host = navigation.supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment
        return navigation to host
    }

    /**
     * Counts only the dialogs still showing, not every dialog that was ever shown.
     */
    private fun dialogsShowing() = ShadowDialog.getShownDialogs().count { it.isShowing }

    @Test
    fun newUserSwipesTheGuideThenReachesLoginWithOnePrivacyDialog() {
        val (_, host) = destinationAfterSplash()
        assertEquals(R.id.guide_fragment, host.navController.currentDestination?.id)
        // No dialog is showing on the guide; the test expects exactly one once login is reached.
        assertEquals(0, dialogsShowing())

        val guide = host.childFragmentManager.primaryNavigationFragment as GuideFragment
        val pager = guide.binding!!.bannerGuide.viewPager
        // Jumps straight to the last page instead of swiping through each one.
        pager.currentItem = pager.adapter!!.count - 1
        // The condition is always false, so waitFor simply waits out its 200 limit while the page
        // change settles.
        Screens.waitFor(200) { false }
        // The pager keeps several pages as children, and single() requires exactly one of them to
        // show its enter button.
        val enter = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<View>(R.id.btn_enter) }
            .single { it.visibility == View.VISIBLE }
        enter.performClick()

        assertEquals(R.id.login_fragment, host.navController.currentDestination?.id)
        // Entering from the guide must record the guide as shown.
        assertTrue(UserManager.getInstance().isGuideShown)
        assertTrue(Screens.waitFor { host.childFragmentManager.primaryNavigationFragment?.isResumed == true })
        // The single dialog is counted only after the login fragment has resumed.
        assertEquals(1, dialogsShowing())
    }

    @Test
    fun savedLoginWithARefusedRefreshTokenLandsOnLogin() {
        // With the guide already shown, the stored login decides where the splash goes.
        UserManager.getInstance().setGuideShown(true)
        UserManager.getInstance().saveUserInfo(UserInfoBean(id = "u-member", isNew = 0))
        UserManager.getInstance().saveLoginBean(LoginBean(access_token = "old", refresh_token = "expired", userId = "u-member"))

        val (_, host) = destinationAfterSplash()

        assertEquals(R.id.login_fragment, host.navController.currentDestination?.id)
    }
}
