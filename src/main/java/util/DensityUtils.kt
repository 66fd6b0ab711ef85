package util

import android.content.res.Resources

/** Density conversions on the display's metrics. */
object DensityUtils {

    /** Pixels for [dp] density-independent pixels, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)
}
