/*
 * Per-status task counts for a team; each count is nullable and defaults to zero.
 */
package com.braravio.datafactory.bean

data class TeamTaskCount(
    val checkingNum: Int? = 0,
    val joinNum: Int? = 0,
    val receivedNum: Int? = 0,
    val noPassNum: Int? = 0,
    val noSubmitNum: Int? = 0,
    val passNum: Int? = 0
)
