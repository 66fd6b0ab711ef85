package app.collect.util

/** Whether sample audio may be played; nothing in the app switches it off. */
object PlaybackSwitch {
    @JvmStatic
    fun isEnabled(): Boolean = true
}
