/*
 * Draws a square selection box: a stroked frame every time, then, when selected, a filled square.
 * The fill carries the selection number in countable mode and the check drawable otherwise. init
 * fixes the geometry once, and onDraw reuses it along with paints and flags inherited from
 * CheckView. The box drops to half opacity when disabled.
 */
package com.dalnebex.rximagepicker_extension_wechat.ui.widget

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import com.dalnebex.rximagepicker_extension.ui.widget.CheckView

class WechatCheckView(context: Context, attrs: AttributeSet) : CheckView(context, attrs) {

    /**
     * Pre-Lollipop path. The !! throws if either argument is null.
     */
    private fun drawPlainRect(canvas: Canvas, rectF: RectF?, paint: Paint?) {
        canvas.drawRect(rectF!!, paint!!)
    }

    @TargetApi(21)
    private fun drawRoundRectCompat(canvas: Canvas, rectF: RectF?, paint: Paint?) {
        // The corner radius is 5 raw pixels and is not scaled by density.
        canvas.drawRoundRect(rectF!!, 5f, 5f, paint!!)
    }

    // Square frame padded by 8px, with the check drawable filling the same area
    override fun init(context: Context) {
        super.init(context)
        mStrokePaint.strokeWidth = 1.5f * mDensity
        // diff is a quarter of 48 times density. At density 2, diff is 24 and rect spans 40,16 to
        // 80,56. That is a 40px square, because width and height both equal diff plus twice the
        // radius.
        val diff = 48 * mDensity / 4
        val radius = 8f
        rect = RectF(2 * diff - radius,
                diff - radius,
                3 * diff + radius,
                2 * diff + radius)
        // toInt() truncates each edge, so the drawable can sit up to a pixel inside the frame.
        drawableRect = Rect(rect.left.toInt(),
                rect.top.toInt(),
                rect.right.toInt(),
                rect.bottom.toInt())
    }

    /**
     * Both rects are assigned only in init(). Reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rect: RectF

    private lateinit var drawableRect: Rect

    override fun onDraw(canvas: Canvas) {
        initShadowPaint()

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ->
                drawRoundRectCompat(canvas, rect, mStrokePaint)
            else ->
                drawPlainRect(canvas, rect, mStrokePaint)
        }

        if (mCountable) {
            // Int.MIN_VALUE means no number is assigned, so only the frame is drawn.
            if (mCheckedNum != Int.MIN_VALUE) {
                initBackgroundPaint()
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ->
                        drawRoundRectCompat(canvas, rect, mBackgroundPaint)
                    else ->
                        drawPlainRect(canvas, rect, mBackgroundPaint)
                }

                initTextPaint()

                val text = mCheckedNum.toString()
                // x centres the measured text width. y adds half of height minus descent minus
                // ascent, and since ascent is negative this centres the glyphs vertically. For
                // example, height 40, ascent -20 and descent 5 put the baseline at top+27.
                canvas.drawText(text,
                        rect.left + ((rect.width() - mTextPaint!!.measureText(text)).toInt() / 2).toFloat(),
                        rect.top + ((rect.height() - mTextPaint!!.descent() - mTextPaint!!.ascent()).toInt() / 2).toFloat(),
                        mTextPaint!!)
            }
        } else {
            if (mChecked) {
                initBackgroundPaint()
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ->
                        drawRoundRectCompat(canvas, rect, mBackgroundPaint)
                    else ->
                        drawPlainRect(canvas, rect, mBackgroundPaint)
                }
                mCheckDrawable!!.bounds = drawableRect
                mCheckDrawable!!.draw(canvas)
            }
        }

        setAlpha(if (mEnabled) 1.0f else 0.5f)
    }

    companion object
}
