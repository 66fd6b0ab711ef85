/*
 * Paged team-player query whose defaults ask for page one, ten entries.
 */
package com.braravio.datafactory.bean

data class TeamPlayerReq(
    @JvmField var pageNum: Int = 1,
    @JvmField var pageSize: Int = 10,
    @JvmField var teamId: String? = null,
    @JvmField var status: Byte = 0
)
