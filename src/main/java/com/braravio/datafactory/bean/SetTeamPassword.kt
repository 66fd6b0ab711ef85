/*
 * Carries a team password setting; all three fields are required and have no defaults.
 */
package com.braravio.datafactory.bean

data class SetTeamPassword(
    val pwd: String,
    val teamId: String,
    val type: Int
)
