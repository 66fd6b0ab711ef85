/*
 * Holds a paged team-name search query; every field defaults to zero or empty.
 */
package com.braravio.datafactory.bean

data class SearchTeamRequest(
    var pageNum: Int = 0,
    var pageSize: Int = 0,
    var teamName: String = "",
)
