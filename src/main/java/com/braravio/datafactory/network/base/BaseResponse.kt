package com.braravio.datafactory.network.base

/**
 * Server reply envelope: code and message have defaults; data is null when the server sends none.
 */
data class BaseResponse<T>(
    var code: Int = 0,
    var message: String = "",
    var data: T?
)
