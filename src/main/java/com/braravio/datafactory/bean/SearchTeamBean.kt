/*
 * Holds one page of team search results: a total count plus a nullable list of TeamInfoBean.
 */
package com.braravio.datafactory.bean

data class SearchTeamBean(
    var total: Int = 0,
    var list: List<TeamInfoBean>? = null,
)
