package ext

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import toast.ToastUtils
import util.DensityUtils

/** Clicks closer together than this are dropped by [throttleClick]. */
private const val THROTTLE_MILLIS = 1000L

/** Runs [action] on a click, then ignores further clicks for one second. */
fun View.throttleClick(action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= THROTTLE_MILLIS) {
            lastClick = now
            action()
        }
    }
}

fun makeToast(context: Context, text: CharSequence?, duration: Int): Toast =
    ToastUtils.makeText(context, text, duration)

fun Activity.toast(text: CharSequence?, duration: Int): Toast = ToastUtils.makeText(this, text, duration)

fun Activity.toastRes(@StringRes resId: Int, duration: Int): Toast = ToastUtils.makeText(this, resId, duration)

/** Pixels for [dp] density-independent pixels. */
fun dpToPx(dp: Float): Int = DensityUtils.dpToPx(dp)

/** Height in pixels of [text] drawn with this paint. */
fun Paint.textHeight(text: String): Float {
    val bounds = Rect()
    getTextBounds(text, 0, text.length, bounds)
    return bounds.height().toFloat()
}
