package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Times formatted for log lines, file names and the recording clock. */
object DateUtils {

    /** [millis] as "yyyy-MM-dd HH:mm:ss" in the local time zone. */
    @JvmStatic
    fun millis2String(millis: Long): String = format(millis, "yyyy-MM-dd HH:mm:ss")

    /** [millis] in the given [pattern], local time zone. */
    @JvmStatic
    fun format(millis: Long, pattern: String): String =
        formatTime(millis, SimpleDateFormat(pattern, Locale.getDefault()))

    /** [millis] through the caller's [format], with its own time zone. */
    @JvmStatic
    fun formatTime(millis: Long, format: SimpleDateFormat): String = format.format(Date(millis))
}
