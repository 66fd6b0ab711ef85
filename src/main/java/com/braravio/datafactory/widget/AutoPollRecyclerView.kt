/*
 * Moves the list by posting one Runnable to the view's own message queue, and the Runnable queues
 * itself again every 16 ms while the running flag is set; the two public calls switch that flag
 * and add or remove the Runnable.
 */
package com.braravio.datafactory.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView that scrolls itself a little every frame between [startAutoScroll] and [stopAutoScroll]. */
class AutoPollRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var running = false

    /**
     * Each run scrolls 2 px on both axes, so at 16 ms apart the list moves about 125 px a second
     * along each axis.
     */
    private val scrollStep = object : Runnable {
        override fun run() {
            if (running) {
                scrollBy(STEP, STEP)
                postDelayed(this, DELAY_MS)
            }
        }
    }

    fun startAutoScroll() {
        // Stopping first means a second start call leaves one queued step instead of two, which
        // would double the speed.
        stopAutoScroll()
        running = true
        postDelayed(scrollStep, DELAY_MS)
    }

    fun stopAutoScroll() {
        running = false
        removeCallbacks(scrollStep)
    }

    private companion object {
        const val STEP = 2
        const val DELAY_MS = 16L
    }
}
