/*
 * Holds four task counts: checking, not passed, not submitted and passed.
 */
package com.braravio.datafactory.bean

data class RedDotTaskResp(
    val checkingCount: Int? = 0,
    val noPassCount: Int? = 0,
    val noSubmitCount: Int? = 0,
    val passCount: Int? = 0
)
