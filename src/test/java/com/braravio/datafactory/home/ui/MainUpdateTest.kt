package com.braravio.datafactory.home.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.collect.util.FileDownloader
import com.braravio.datacollection.R
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.StandInServer
import com.braravio.datafactory.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.zip.ZipInputStream

/** The main screen's update popup, against a stand-in whose seeded update prompts every time. */
@RunWith(RobolectricTestRunner::class)
class MainUpdateTest {

    /** The stand-in on its seed, with the update changed to prompt (updateType 2). */
    private fun startUpdatingStandIn(): StandInServer {
        // A plain text replace, so it matches only if the seed spells the field exactly as
        // "updateType": -1 with one space.
        val seed = File("stubs/server/seed.json").readText().replace("\"updateType\": -1", "\"updateType\": 2")
        // The seed file itself is left as it is; only the copy under target carries the changed
        // value.
        return StandInServer.start(File("target/main-update-seed.json").apply { writeText(seed) })
    }

    @Test
    fun thePopupShowsTheUpdateAndUpdateInstallsTheStandInsApk() {
        val server = startUpdatingStandIn()
        try {
            server.signIn("13800000002")
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // Kept as a lambda because the popup may not exist yet when it is defined.
            val message = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.detailTvMessage) }
            // The popup's message must show these two notes on separate lines.
            assertTrue(Screens.waitFor { message()?.text.toString() == "Bug fixes\nSmoother recording" })

            ShadowDialog.getLatestDialog().findViewById<View>(R.id.detailButton).performClick()

            val app = RuntimeEnvironment.getApplication()
            // The download runs off the test thread, so this waits until an ACTION_VIEW intent is
            // queued on the application.
            assertTrue(Screens.waitFor { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
            val install = shadowOf(app).nextStartedActivity
            assertEquals("application/vnd.android.package-archive", install.type)
            // Opens the downloaded file through the install intent's uri; a first entry named
            // META-INF/MANIFEST.MF shows that a readable zip arrived there.
            val entry = ZipInputStream(app.contentResolver.openInputStream(install.data!!)).use { it.nextEntry }
            assertEquals("META-INF/MANIFEST.MF", entry?.name)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPackageMissingOnTheServerFailsTheDownload() {
        // The seed as it stands is enough here, since no popup is involved.
        val server = StandInServer.start()
        try {
            var outcome = ""
            // The three lambdas run on success, on failure and for progress; only the first two
            // set outcome.
            FileDownloader.download(
                "http://localhost:${server.port}/oss/apk/missing.apk", File("target/missing.apk").absolutePath,
                { outcome = "success" }, { outcome = "fail" }, { }
            )
            // Polls until either callback has run, since the download finishes asynchronously.
            assertTrue(Screens.waitFor { outcome.isNotEmpty() })
            assertEquals("fail", outcome)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aDownloadThatFailsClosesTheProgressPopup() {
        val server = startUpdatingStandIn()
        try {
            server.signIn("13800000002")
            Robolectric.buildActivity(MainActivity::class.java).setup()
            assertTrue(Screens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.detailButton) != null })
            // Stopped once the popup is up, so the download the button starts finds no server;
            // stop is called again in finally.
            server.stop()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.detailButton).performClick()

            val app = RuntimeEnvironment.getApplication()
            // True when any dialog that is still showing contains the given text anywhere in its
            // window.
            val showing = { text: String -> ShadowDialog.getShownDialogs().any { it.isShowing && Screens.withText(it.window!!.decorView, text) != null } }
            assertTrue(Screens.waitFor { showing(app.getString(R.string.download_fail)) })
            // Once the failure message is up, the progress popup must be gone.
            assertFalse(showing(app.getString(R.string.download_ing_text)))
        } finally {
            server.stop()
        }
    }
}
