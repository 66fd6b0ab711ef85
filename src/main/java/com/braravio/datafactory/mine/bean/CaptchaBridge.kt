package com.braravio.datafactory.mine.bean

/**
 * What the login screen does with the captcha page's answer: the ticket and random string once the
 * user has passed, or close when the page is dismissed.
 */
abstract class CaptchaBridge {
    abstract fun sendData(_ticket: String?, _random: String?)

    abstract fun close()
}
