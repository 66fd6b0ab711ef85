package app.network

import androidx.annotation.StringRes
import com.braravio.datacollection.R
import com.braravio.datafactory.App

/**
 * The addresses of the backend and of the object storage: the string resources api_base_url and
 * oss_base_url, unless the system properties below name others.
 */
object NetworkSettings {
    const val API_URL_PROPERTY = "datacollection.api.url"
    const val OSS_URL_PROPERTY = "datacollection.oss.url"

    @JvmStatic
    fun apiBaseUrl(): String = read(API_URL_PROPERTY, R.string.api_base_url)

    @JvmStatic
    fun ossBaseUrl(): String = read(OSS_URL_PROPERTY, R.string.oss_base_url)

    private fun read(property: String, @StringRes resId: Int): String =
        System.getProperty(property) ?: App.requireApp().getString(resId)
}
