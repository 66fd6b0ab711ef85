/*
 * Reply envelope with only a status code and message, both defaulted.
 */
package com.braravio.datafactory.network.base

data class ResponseNoData(
    var code: Int = 0, var message: String = ""
)
