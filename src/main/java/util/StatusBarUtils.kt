package util

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object StatusBarUtils {
    /** Colours the status bar with [colorRes]; [darkIcons] draws its icons dark, for light colours. */
    @JvmStatic
    fun setStatusBar(activity: Activity, @ColorRes colorRes: Int, darkIcons: Boolean) {
        val window = activity.window
        window.statusBarColor = ContextCompat.getColor(activity, colorRes)
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = if (darkIcons) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
