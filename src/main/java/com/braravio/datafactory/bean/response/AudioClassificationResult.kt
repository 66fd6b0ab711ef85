/*
 * Each classification attribute is nullable and defaults to null when omitted.
 */
package com.braravio.datafactory.bean.response

data class AudioClassificationResult(
    val accent: String? = null,
    val age: String? = null,
    val category: String? = null,
    val gender: String? = null
)
