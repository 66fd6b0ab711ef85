package dialog

import android.app.Activity
import android.graphics.Color
import com.braravio.datacollection.R
import com.braravio.datafactory.view.xpopup.OneOptionPopup
import com.lxj.xpopup.XPopup
import log.Logger

/**
 * The dialog shown when a task the user received was taken back: type 0 by the team captain
 * (retrieveStatus 1), type 1 by the platform (forceRecover 1). Confirming closes it and runs the
 * callback.
 */
object TaskDialogHelper {

    @JvmStatic
    fun show(activity: Activity, type: Int, taskId: String, collectId: String, callback: () -> Unit) {
        Logger.d("task taken back: type=$type taskId=$taskId collectId=$collectId")
        val message = activity.getString(
            if (type == 1) R.string.task_dialog_taken_back_by_platform else R.string.task_dialog_taken_back_by_captain
        )
        XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                OneOptionPopup(activity, message, activity.getString(R.string.label_got_it), Color.parseColor("#36B99F")) {
                    callback()
                }
            )
            .show()
    }

    @JvmStatic
    fun showTaskDialog(activity: Activity, type: Int, taskId: String, collectId: String, callback: () -> Unit) =
        show(activity, type, taskId, collectId, callback)

    /** [forceRecover] true is type 1 (taken back by the platform), false type 0. */
    @JvmStatic
    fun showDialog(activity: Activity, forceRecover: Boolean, taskId: String, collectId: String, callback: () -> Unit) =
        show(activity, if (forceRecover) 1 else 0, taskId, collectId, callback)
}
