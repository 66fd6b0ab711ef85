package log

import timber.log.Timber

/**
 * The app's log, on Timber. Each level takes a message and, optionally, format arguments
 * ("%s\t%s", code, message). FileLogTree, when planted, copies the lines to the log file.
 */
object Logger {
    @JvmStatic
    fun v(message: String?, vararg args: Any?) = Timber.v(message, *args)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun w(message: String?, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = d(message, *args)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = i(message, *args)

    @JvmStatic
    fun kInfo(message: String?, vararg args: Any?) = i(message, *args)

    @JvmStatic
    fun warn(message: String?, vararg args: Any?) = w(message, *args)

    @JvmStatic
    fun error(message: String?, vararg args: Any?) = e(message, *args)

    @JvmStatic
    fun log(message: String?, vararg args: Any?) = d(message, *args)
}
