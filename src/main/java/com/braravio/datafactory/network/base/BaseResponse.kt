package com.braravio.datafactory.network.base

/**
 * Server reply envelope: code and message have defaults, but data must always be supplied.
 */
data class BaseResponse<T>(
    var code: Int = 0,
    var message: String = "",
    var data: T
)
