/*
 * Logs one info and one error line through AppLogger and reads them back from the filesDir file
 * that the settings log upload uses.
 */
package common

import com.braravio.datafactory.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppLoggerTest {

    @Test
    fun linesLandInTheFileSettingsUploads() {
        AppLogger.info(tag = "record started")
        AppLogger.logError("upload failed")

        // The path SettingActivity builds for the log upload.
        val uploaded = File(App.getInstance().filesDir.absolutePath + File.separator + "logInfo.txt")
        val lines = uploaded.readLines()
        // Exactly two lines requires an empty file before the test; the first needs a millisecond
        // timestamp and level I.
        assertEquals(2, lines.size)
        assertTrue(lines[0], lines[0].matches(Regex("""\d{4}-\d\d-\d\d \d\d:\d\d:\d\d\.\d{3} I record started""")))
        assertTrue(lines[1], lines[1].endsWith(" E upload failed"))
    }
}
