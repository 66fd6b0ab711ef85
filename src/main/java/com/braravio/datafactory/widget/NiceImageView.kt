/*
 * Clips the image to a rounded rectangle the size of the view, then strokes a border with the same
 * radius on top of it. The radius, width and colour are read once from XML attributes when the
 * view is built.
 */
package com.braravio.datafactory.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.braravio.datacollection.R

/**
 * An ImageView with rounded corners and a border, from the attributes niv_corner_radius,
 * niv_border_width and niv_border_color.
 */
class NiceImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private val cornerRadius: Float
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val clipPath = Path()
    private val bounds = RectF()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.NiceImageView)
        cornerRadius = ta.getDimension(R.styleable.NiceImageView_niv_corner_radius, 0f)
        borderPaint.strokeWidth = ta.getDimension(R.styleable.NiceImageView_niv_border_width, 0f)
        borderPaint.color = ta.getColor(R.styleable.NiceImageView_niv_border_color, 0)
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // The path and rectangle are rebuilt on every draw so they follow the current size, and
        // onDraw reuses these fields instead of allocating new ones.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        // Save and restore keep the rounded clip on the image alone, so the border drawn
        // afterwards is not clipped.
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        if (borderPaint.strokeWidth > 0) {
            // A stroke is centred on its path, so insetting by half the width keeps all of it
            // inside the view; for example, a 4 px border fills 0 to 4 px from each edge.
            val half = borderPaint.strokeWidth / 2
            bounds.inset(half, half)
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint)
        }
    }
}
