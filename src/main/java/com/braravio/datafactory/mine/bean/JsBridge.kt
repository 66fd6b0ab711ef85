package com.braravio.datafactory.mine.bean

import android.webkit.JavascriptInterface

/**
 * The object the captcha page calls as "JsBridge" (sendData(ticket, random), close()); it hands
 * each call on to the CaptchaBridge that the login screen set.
 */
class JsBridge {

    companion object {
        private var bridge: CaptchaBridge? = null

        @JvmStatic
        fun setBridge(bridge: CaptchaBridge?) {
            this.bridge = bridge
        }
    }

    @JavascriptInterface
    fun sendData(ticket: String?, random: String?) {
        bridge?.sendData(ticket, random)
    }

    @JavascriptInterface
    fun close() {
        bridge?.close()
    }
}
