/*
 * Logs in through LoginFragment inside MainNavigationActivity against the test server. The helper
 * enters the phone, asks for a code, answers the captcha through JsBridge and takes the code the
 * server issued. The tests then submit that code or a different one with the agreement checked.
 * Success must start MainActivity and leave the user logged in; a wrong code must show the error
 * tip and start nothing.
 */
package com.braravio.datafactory.mine.ui

import com.braravio.datafactory.testing.networkOnline
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.braravio.datacollection.R
import com.braravio.datafactory.home.ui.MainActivity
import com.braravio.datafactory.home.ui.MainNavigationActivity
import com.braravio.datafactory.mine.bean.JsBridge
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.StandInServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserManager

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest : StandInServerTest() {

    @Before
    fun online() = networkOnline()

    private val phone = "13800000001"

    /** The login screen, past the captcha, with the SMS code the stand-in issued for [phone]. */
    private fun loginScreenWithIssuedCode(): Triple<MainNavigationActivity, LoginFragment, String> {
        val app = RuntimeEnvironment.getApplication()
        val navigation = Robolectric.buildActivity(MainNavigationActivity::class.java,
            Intent(app, MainNavigationActivity::class.java)).setup().get()
        val host = navigation.supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment
        // The login fragment is the nav host's primary navigation fragment when the screen opens.
        val login = host.childFragmentManager.primaryNavigationFragment as LoginFragment
        val binding = login.binding!!
        binding.editLoginPhone.setText(phone)
        binding.btnGetCode.performClick()
        // Asking for a code first shows the captcha web view.
        assertEquals(View.VISIBLE, binding.identifyWebView.visibility)
        // the captcha page answers through the bridge
        JsBridge().sendData("ticket-1", "random-1")
        // The wait's result isn't asserted; the issued code is read from the server either way.
        Screens.waitFor { binding.identifyWebView.visibility == View.GONE }
        return Triple(navigation, login, server.smsCodeFor(phone))
    }

    private fun logIn(login: LoginFragment, code: String) {
        val binding = login.binding!!
        binding.editSmsCode.setText(code)
        binding.checkboxAgreement.isChecked = true
        binding.btnLogin.performClick()
    }

    @Test
    fun theIssuedCodeReachesTheMainShell() {
        val (navigation, login, code) = loginScreenWithIssuedCode()
        logIn(login, code)

        val shell = Screens.follow(navigation)
        assertTrue(shell is MainActivity)
        assertTrue(UserManager.getInstance().isLoggedIn)
        assertEquals("u-captain", UserManager.getInstance().userInfo?.id)
    }

    @Test
    fun aWrongCodeShowsTheErrorAndStays() {
        val (_, login, code) = loginScreenWithIssuedCode()
        // Any code other than the issued one: 111111 if the server issued 000000, otherwise
        // 000000.
        logIn(login, if (code == "000000") "111111" else "000000")

        val tip = login.binding!!.tvErrorTip
        assertTrue(Screens.waitFor { tip.visibility == View.VISIBLE && tip.text.isNotBlank() })
        // Nothing was started from the application, so the login screen stays.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(!UserManager.getInstance().isLoggedIn)
    }
}
