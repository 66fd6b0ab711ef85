/*
 * addWaveLevel appends a level and trims the deque to the bars that fit the current width;
 * clearWave empties it. Both invalidate the view. onDraw walks the deque from newest to oldest,
 * drawing right to left at bar width plus gap, each bar centred vertically.
 */
package com.braravio.datafactory.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import kotlin.math.min

/**
 * The recording waveform: one bar per volume level (DecibelUtil.toLevel, 100 fills the height),
 * the newest on the right; older bars move left and drop off the left edge.
 */
class WaveView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val barWidth = 3 * density
    private val barGap = 2 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF36B99F.toInt() }
    private val levels = ArrayDeque<Int>()

    fun addWaveLevel(level: Int) {
        levels.addLast(level)
        // E.g. width 300 px at density 2: bar 6 plus gap 4, so (300 + 4) / 10 gives 30 bars.
        // Before layout the width is 0 and one bar is kept.
        val maxBars = max(1, ((width + barGap) / (barWidth + barGap)).toInt())
        while (levels.size > maxBars) {
            levels.removeFirst()
        }
        invalidate()
    }

    fun clearWave() {
        levels.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var right = width.toFloat()
        for (i in levels.indices.reversed()) {
            // Levels above 100 are clamped. A bar is never shorter than its width, so silence
            // draws a dot. E.g. height 100 and level 40 give 40 px.
            val barHeight = max(barWidth, height * min(levels[i], MAX_LEVEL) / MAX_LEVEL.toFloat())
            val top = (height - barHeight) / 2
            canvas.drawRoundRect(right - barWidth, top, right, top + barHeight, barWidth / 2, barWidth / 2, paint)
            right -= barWidth + barGap
        }
    }

    private companion object {
        const val MAX_LEVEL = 100
    }
}
