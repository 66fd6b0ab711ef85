/*
 * Checks the active network through ConnectivityManager; isConnected, isNetworkConnected and the
 * top-level isNetConnected all return this same answer.
 */
package app.collect.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.braravio.datafactory.App

/** Whether the device has a network connection that reaches the internet. */
object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val manager = App.requireApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or one without known capabilities, counts as offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Only checks that the network claims internet access.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isConnected(): Boolean = isNetworkAvailable()

    @JvmStatic
    fun isNetworkConnected(): Boolean = isNetworkAvailable()
}

fun isNetConnected(): Boolean = NetworkUtils.isNetworkAvailable()
