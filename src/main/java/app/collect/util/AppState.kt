/*
 * Holds process-wide mutable values in one singleton shared by all callers.
 */
package app.collect.util

import android.app.Activity
import android.net.Uri

object AppState {
    var uri: Uri? = null
    var text = ""
    var mode = 0
    @JvmField
    var hideLoadingMsg = "hide_loading_status_msg"

    private val activities = ArrayList<Activity>()

}
