/*
 * No-argument action that closes the activity's loading dialog, then shows a short toast with the
 * play_error string.
 */
package com.braravio.datafactory.home.ui

import android.widget.Toast
import com.braravio.datacollection.R
import toast.ToastUtils

/** 关闭 loading 并提示播放错误。 */
class ToastPlayErrorAction(
    private val activity: AudioRecordActivity2,
) : Function0<Unit> {
    override fun invoke() {
        activity.dialogLoading.dismiss()
        ToastUtils.makeText(activity, activity.getString(R.string.play_error), Toast.LENGTH_SHORT).show()
    }
}
