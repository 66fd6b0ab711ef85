/*
 * Holds one page of team entries and whether a further page exists.
 */
package com.braravio.datafactory.bean

data class TeamList(
    var hasNextPage: Boolean? = false,
    var list: List<TeamDetails>? = null
)
