/*
 * Wraps Toast.makeText in two base overloads, one taking a CharSequence and one a string resource
 * id. Each other maker forwards its arguments unchanged to one of these, so the name picks no
 * look: error, success and makeErrorToast all give the same plain toast. The object also passes
 * click throttling on to the view extension.
 */
package toast

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import ext.throttleClick

/**
 * The app's toasts. Every maker returns the Toast unshown: the caller calls show().
 */
object ToastUtils {

    /**
     * A null text is handed straight to Toast.makeText; duration should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    fun makeText(context: Context, text: CharSequence?, duration: Int): Toast =
        Toast.makeText(context, text, duration)

    fun makeText(context: Context, @StringRes resId: Int, duration: Int): Toast =
        Toast.makeText(context, resId, duration)

    /**
     * Int overloads resolve to the resource-id base, so a number passed here is read as a string
     * resource, not shown as text.
     */
    fun makeTextRes(context: Context, @StringRes resId: Int, duration: Int) = makeText(context, resId, duration)

    fun makeResToast(context: Context, @StringRes resId: Int, duration: Int) = makeText(context, resId, duration)

    fun makeTextToast(context: Context, text: CharSequence?, duration: Int) = makeText(context, text, duration)

    fun makeToast(context: Context, text: CharSequence?, duration: Int) = makeText(context, text, duration)

    fun make(context: Context, text: CharSequence?, duration: Int) = makeText(context, text, duration)

    fun makeErrorToast(context: Context, text: CharSequence?, duration: Int) = makeText(context, text, duration)

    fun success(context: Context, text: CharSequence?, duration: Int) = makeText(context, text, duration)

    fun error(context: Context, text: CharSequence?, duration: Int) = makeText(context, text, duration)

    fun show(context: Context, text: CharSequence?, duration: Int) = makeText(context, text, duration)

    fun show(context: Context, @StringRes resId: Int, duration: Int) = makeText(context, resId, duration)

    /** Runs [action] on clicks of [view], at most once per throttle window. */
    fun throttleClick(view: View, action: () -> Unit) = view.throttleClick(action)
}
