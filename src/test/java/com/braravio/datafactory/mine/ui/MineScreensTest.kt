/*
 * Exercises the settings, account, phone, feedback, profile and version screens against the test
 * server, which most tests sign in to first. Results are checked on both sides. Lines the server
 * writes are read with server.nextLine, uploaded objects are fetched from its /oss/ path, and a
 * fresh sign-in returns the account as the server now keeps it. The log-upload tests share the log
 * file in filesDir. The failing one points NetworkSettings at a dead port and restores the
 * server's URL in a finally block so later tests upload normally.
 */
package com.braravio.datafactory.mine.ui

import com.braravio.datafactory.testing.networkOnline
import android.content.Intent
import android.view.View
import app.network.ApiResult
import app.network.NetworkSettings
import com.braravio.datacollection.R
import com.braravio.datafactory.home.ui.WebActivity
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.signIn
import common.AppLogger
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import user.UserManager
import java.io.File

/** Settings, account, phone, feedback and version screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest : StandInServerTest() {

    /**
     * The file AppLogger writes to, read before and after an upload.
     */
    private val logFile get() = File(RuntimeEnvironment.getApplication().filesDir, "logInfo.txt")

    @Test
    fun theLogUploadPutsTheFilesLinesAtTheStandInAndEmptiesIt() {
        server.signIn("13800000001")
        AppLogger.writeLog("recording started")
        AppLogger.writeLog("recording uploaded")
        // The log's content before the upload, compared with what the server stored.
        val lines = logFile.readText()

        open<SettingActivity>().mBinding.rlLogUpload.performClick()

        val key = server.nextLine("stored ")
        // The key, taken from the server's line after the prefix, must sit under prod/logFile/ in
        // the signed-in user's folder; the key also serves as the failure message.
        assertTrue(key, key.startsWith("prod/logFile/android_u-captain/"))
        // addPathSegments keeps the key's slashes as path separators instead of escaping them.
        val url = "http://localhost:${server.port}/oss/".toHttpUrl().newBuilder().addPathSegments(key).build()
        val stored = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertEquals(lines, stored)
        // A successful upload empties the log file.
        assertTrue(Screens.waitFor { logFile.length() == 0L })
    }

    @Test
    fun aFailedLogUploadKeepsTheLog() {
        server.signIn("13800000001")
        AppLogger.writeLog("recording started")
        val lines = logFile.readText()
        // Nothing listens on port 1, so the upload fails.
        System.setProperty(NetworkSettings.OSS_URL_PROPERTY, "http://localhost:1/oss/")
        try {
            val setting = open<SettingActivity>()
            setting.mBinding.rlLogUpload.performClick()
            // the failure toast carries the string's text before the message
            val failed = setting.getString(R.string.string_log_upload_failed, "").trim()
            assertTrue(Screens.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith(failed) == true })
        } finally {
            System.setProperty(NetworkSettings.OSS_URL_PROPERTY, "http://localhost:${server.port}/oss/")
        }
        // the failure is logged after the kept lines
        assertTrue(logFile.readText().startsWith(lines))
    }

    @Test
    fun theUserAgreementOpensInTheWebPage() {
        open<AccountActivity>().mBinding.rlUserAgreement.performClick()

        val web = startedNext() as WebActivity
        assertEquals("https://docs.example/pages/privacyen.html", shadowOf(web.mBinding.webView).lastLoadedUrl)
    }

    @Test
    fun deletingTheAccountClearsItHereAndAtTheStandIn() {
        val phone = "13700000031"
        // The account's server id before deletion.
        val before = server.signIn(phone) as ApiResult.Success
        val account = open<AccountActivity>()

        account.mBinding.btnLogoutAccount.performClick()
        // the popup's left button carries the deletion
        clickInPopup(R.id.tv_cancel)

        assertTrue(Screens.waitFor { account.isFinishing })
        assertFalse(UserManager.getInstance().isLoggedIn)
        assertNull(UserManager.getInstance().userInfo)
        val after = server.signIn(phone) as ApiResult.Success
        // Signing in again with the same phone yields another id, so the old account is gone at
        // the server.
        assertNotEquals(before.data.id, after.data.id)
    }

    @Test
    fun thePhoneRowChangesThePhone() {
        server.signIn("13700000033")
        networkOnline()
        open<AccountActivity>().mBinding.rlUpdatePhone.performClick()

        (startedNext() as UpdatePhoneActivity).submitNewPhone(server, "13900000033")

        // Signing in with the new number returns that number as the mobile.
        assertEquals("13900000033", (server.signIn("13900000033") as ApiResult.Success).data.mobile)
    }

    @Test
    fun aPickedCountryCodePrefixesTheNewPhone() {
        server.signIn("13700000032")
        networkOnline()
        val update = open<UpdatePhoneActivity>()

        update.mBinding.tvCountryNumber.performClick()
        clickInPopup("United States（+1）")
        update.submitNewPhone(server, "13900000032")

        // With +1 picked, the stored mobile is the digit 1 followed by the eleven digits entered.
        assertEquals("113900000032", UserManager.getInstance().userInfo?.mobile)
    }

    @Test
    fun aPhoneNumberOfOtherThanElevenDigitsCantBeSubmitted() {
        server.signIn("13800000003")
        val update = open<UpdatePhoneActivity>()

        with(update.mBinding) {
            editSmsCode.setText("123456")
            // With a code entered, ten digits leave the update button disabled and eleven enable
            // it.
            editUpdatePhone.setText("1390000000")
            assertFalse(btnUpdatePhone.isEnabled)
            editUpdatePhone.setText("13900000000")
            assertTrue(btnUpdatePhone.isEnabled)
        }
    }

    @Test
    fun aProfileEditKeptThroughLeavingTheAppIsSaved() {
        server.signIn("13800000002")
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java).putExtra("is_new_user", false)
        val controller = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup()
        val profile = controller.get()
        // Waits until the profile is loaded from the server.
        assertTrue(Screens.waitFor { profile.mBinding.tvMineName.text.toString() == "Member Wang" })

        profile.mBinding.rlSelectSex.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_male).performClick()
        // the user leaves the app for a moment and comes back before saving
        controller.pause().stop().restart().start().resume()
        // Asserting false means the shown sex stayed Male through the whole 2_000 wait after the
        // return.
        assertFalse(Screens.waitFor(2_000) { profile.mBinding.tvSex.text.toString() != "Male" })
        profile.mBinding.btnUpdateProfile.performClick()

        assertTrue(Screens.waitFor { profile.isFinishing })
        // The server now stores sex as 1 for the male choice.
        assertEquals(1, (server.signIn("13800000002") as ApiResult.Success).data.sex)
    }

    @Test
    fun feedbackReachesTheStandIn() {
        server.signIn("13800000002")
        val feedback = open<FeedbackActivity>()

        with(feedback.mBinding) {
            // Submit is disabled while the content is empty.
            assertFalse(btnFeedbackSubmit.isEnabled)
            editFeedbackContent.setText("The record button is too small")
            btnFeedbackSubmit.performClick()
        }

        // nextLine returns the server's next line after this prefix, here the feedback text.
        assertEquals("The record button is too small", server.nextLine("feedback from 13800000002: "))
        assertTrue(Screens.waitFor { feedback.isFinishing })
    }

    @Test
    fun versionShowsTheAppsVersionAndTheStandInsReleaseNotes() {
        val version = open<VersionActivity>()

        assertEquals("Current version 1.4.2.3", version.mBinding.tvVersionName.text.toString())
        // The release notes arrive from the server as two lines joined by a newline.
        assertTrue(Screens.waitFor { version.mBinding.tvUpdateInfo.text.toString() == "Bug fixes\nSmoother recording" })
    }
}
