/*
 * Carries a team id plus a password that callers may omit.
 */
package com.braravio.datafactory.bean

data class JoinTeamRequest(
    val teamId:String,
    val pwd:String = ""
)
