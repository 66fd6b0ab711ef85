package common

import com.braravio.datafactory.App
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's log file: each call appends one time-stamped line to filesDir/logInfo.txt, the file
 * that SettingActivity uploads and then empties. The message parameter is named `tag`, the name
 * the callers pass it under.
 */
object AppLogger {
    private const val FILE_NAME = "logInfo.txt"

    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    /** The log file in the app's files directory. */
    private fun logFile(): File = File(App.requireApp().filesDir, FILE_NAME)

    @JvmStatic
    @Synchronized
    fun writeLog(tag: String?) {
        FileWriter(logFile(), true).use { it.write(timeFormat.format(Date()) + " " + tag + "\n") }
    }

    @JvmStatic
    fun d(tag: String?) = writeLog("D $tag")

    @JvmStatic
    fun i(tag: String?) = writeLog("I $tag")

    @JvmStatic
    fun w(tag: String?) = writeLog("W $tag")

    @JvmStatic
    fun e(tag: String?) = writeLog("E $tag")

    @JvmStatic
    fun debug(tag: String?) = d(tag)

    @JvmStatic
    fun info(tag: String?) = i(tag)

    @JvmStatic
    fun warn(tag: String?) = w(tag)

    @JvmStatic
    fun error(tag: String?) = e(tag)

    @JvmStatic
    fun log(tag: String?) = i(tag)

    @JvmStatic
    fun logInfo(tag: String?) = i(tag)

    @JvmStatic
    fun logWarn(tag: String?) = w(tag)

    @JvmStatic
    fun logError(tag: String?) = e(tag)
}
