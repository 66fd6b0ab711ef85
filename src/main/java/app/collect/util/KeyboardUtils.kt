package app.collect.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Shows and hides the soft keyboard. */
object KeyboardUtils {

    private fun inputManager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** Focuses [editText] and opens the keyboard on it. */
    @JvmStatic
    fun showKeyboard(editText: EditText) {
        editText.requestFocus()
        inputManager(editText.context).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun showSoftInput(editText: EditText) = showKeyboard(editText)

    /** Closes the keyboard opened for [view]'s window. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        inputManager(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Closes the keyboard of [activity]'s focused view, or of its window when nothing has focus. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        hideKeyboard(activity.currentFocus ?: activity.window.decorView)
    }

    @JvmStatic
    fun hideSoftInput(activity: Activity) = hideKeyboard(activity)

    /** Closes the keyboard when [ev] lands outside the focused text field [currentFocus]. */
    @JvmStatic
    fun hideKeyboardOnTouchOutside(ev: MotionEvent, currentFocus: View?, activity: Activity) {
        if (currentFocus !is EditText) return
        val bounds = Rect()
        currentFocus.getGlobalVisibleRect(bounds)
        if (!bounds.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
            hideKeyboard(activity)
        }
    }
}
