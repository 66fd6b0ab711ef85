package com.braravio.datafactory.module.team

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Runs the main looper (and its clock) until [done] holds, for ten seconds at most. */
fun waitFor(done: () -> Boolean): Boolean {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (done()) return true
        Thread.sleep(10)
    }
    return done()
}

/** Creates and shows the activity [from] started last (it must have started one). */
fun next(from: Activity): Activity {
    val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<out Activity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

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
