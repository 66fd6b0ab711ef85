package com.braravio.datafactory.testing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import java.util.concurrent.Executors

/** Runs [block] on a worker thread and waits for it: Room refuses DAO calls on the main thread. */
fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

/**
 * Idles the main looper (advancing its clock) until the condition holds; gives up after [rounds]
 * rounds of 50 ms, once 15 s of wall time have passed as well.
 */
fun idleUntil(rounds: Int = 400, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    var round = 0
    while (round++ < rounds || System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(10)
    }
    error("condition not reached")
}

/** Robolectric's network has no internet capability until it is given one. */
fun networkOnline() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}
