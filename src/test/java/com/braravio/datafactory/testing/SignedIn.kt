package com.braravio.datafactory.testing

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.network.ApiResult
import app.user.remote.UserRemoteDataSource
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import user.UserManager

/**
 * Signs the seeded user with this phone number in through the app's own login calls and caches
 * the tokens and the user, as the login screen does.
 */
fun StandInServer.signIn(mobile: String) = runBlocking {
    val source = UserRemoteDataSource()
    source.getSmsCode(mobile, "86", "secret", "ticket")
    val login = source.login(mobile, smsCodeFor(mobile), "86") as ApiResult.Success
    UserManager.getInstance().saveLoginBean(login.data)
    source.getUserInfo()
}

/**
 * The first value the LiveData gives once observed. A liveData {} block delivers on the main
 * looper, so that looper is idled until the value comes (for a few seconds at most).
 */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.awaitValue(): T {
    val values = mutableListOf<T>()
    val observer = Observer<T> { values.add(it) }
    observeForever(observer)
    try {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (values.isNotEmpty()) return values[0]
            Thread.sleep(10)
        }
        error("the LiveData gave no value")
    } finally {
        removeObserver(observer)
    }
}
