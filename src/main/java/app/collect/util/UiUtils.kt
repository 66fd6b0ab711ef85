/*
 * Small UI helpers backed by the application context from App. They cover locale checks, loading
 * popups built with XPopup, and collect-type labels read from string resources.
 */
package app.collect.util

import android.content.Context
import com.blankj.utilcode.util.LanguageUtils
import com.braravio.datafactory.App
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.util.Locale

object UiUtils {
    fun getAppContext(): Context {
        return App.getAppContext()
    }

    fun isChinese(): Boolean {
        // Only the language code is compared, so any zh locale counts as Chinese whatever its
        // country.
        return "zh" == Locale.getDefault().language || "ZH" == Locale.getDefault().language
    }

    /** The system language is China's (zh_CN), whatever script or variant the locale also carries. */
    fun isChinaLocale(): Boolean = LanguageUtils.getSystemLanguage().let { l ->
        l.language == Locale.CHINA.language && l.country == Locale.CHINA.country
    }

    /**
     * The popup ignores the back key and touches outside it, so the caller must keep the returned
     * view and dismiss it.
     */
    fun showLoading(context: Context): BasePopupView {
        return XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asLoading(context.getString(com.braravio.datacollection.R.string.loading),com.braravio.datacollection.R.layout.dialog_loading).show()
    }

    /**
     * Builds the same popup as showLoading, only typed as nullable.
     */
    fun showLoadingPopup(context: Context): BasePopupView? {
        return XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asLoading(context.getString(com.braravio.datacollection.R.string.loading),com.braravio.datacollection.R.layout.dialog_loading).show()
    }

    fun getCollectTypeName(type: Int): String {
        // Type 0 and any unknown value both map to the audio label; 1 is image and 2 is video.
        val id = when (type) {
            0 -> com.braravio.datacollection.R.string.audio_collect
            1 -> com.braravio.datacollection.R.string.collect_type_image
            2 -> com.braravio.datacollection.R.string.collect_type_video
            else -> com.braravio.datacollection.R.string.audio_collect
        }
        return getAppContext().getString(id)
    }
}
