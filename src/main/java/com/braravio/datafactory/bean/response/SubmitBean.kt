package com.braravio.datafactory.bean.response

/**
 * The outcome of submitting a collection; resultCode 0 means it was accepted.
 */
data class SubmitBean(
    var resultCode: Int? = null
)
