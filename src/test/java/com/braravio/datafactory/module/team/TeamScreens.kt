package com.braravio.datafactory.module.team

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.module.team.activity.TeamActivity
import com.braravio.datafactory.testing.Screens.waitFor
import com.braravio.datafactory.view.customview.VirtualKeyboardView
import org.robolectric.shadows.ShadowDialog

/** The holders of the rows the list shows now, once it has at least [count] of them. */
inline fun <reified H : RecyclerView.ViewHolder> rows(list: RecyclerView, count: Int = 1): List<H> {
    waitFor { (list.adapter?.itemCount ?: 0) >= count && list.childCount >= count }
    return (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? H }
}

/** The holder of the row at [position], scrolled into view. */
inline fun <reified H : RecyclerView.ViewHolder> row(list: RecyclerView, position: Int): H {
    waitFor { (list.adapter?.itemCount ?: 0) > position }
    list.scrollToPosition(position)
    waitFor { list.findViewHolderForAdapterPosition(position) != null }
    return list.findViewHolderForAdapterPosition(position) as H
}

/** Taps the view with this id in the dialog shown last (an XPopup confirm, for one). */
fun tapInDialog(id: Int) {
    val dialog = ShadowDialog.getLatestDialog() ?: error("no dialog is shown")
    dialog.findViewById<View>(id).performClick()
}

/** Taps the row, or a view in it, with a finger: down and up on its top left corner. */
fun tap(list: RecyclerView, view: View) {
    val time = SystemClock.uptimeMillis()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val origin = IntArray(2).also { list.getLocationInWindow(it) }
    val x = at[0] - origin[0] + 2f
    val y = at[1] - origin[1] + 2f
    list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
}

/** Types a team code on the screen's digit pad (keys 1-9, then an empty one, 0 and delete). */
fun type(keys: VirtualKeyboardView, code: String) {
    val grid = keys.gridView
    code.forEach { digit ->
        val key = if (digit == '0') 10 else digit - '1'
        grid.performItemClick(grid, key, key.toLong())
    }
}

/** The page the team centre shows. */
fun page(centre: TeamActivity): Fragment? =
    (centre.supportFragmentManager.findFragmentById(R.id.fragmentNav) as NavHostFragment).childFragmentManager.primaryNavigationFragment
