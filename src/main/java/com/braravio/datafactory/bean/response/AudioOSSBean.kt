package com.braravio.datafactory.bean.response

/**
 * A recording put into OSS: its object address, which the detail keeps as its url.
 */
data class AudioOSSBean(
    var url: String? = null
)
