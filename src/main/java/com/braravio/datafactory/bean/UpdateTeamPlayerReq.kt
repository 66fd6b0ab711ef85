package com.braravio.datafactory.bean

/**
 * @description 团队成员审核请求
 */
data class UpdateTeamPlayerReq(var teamId: String? = null, var teamPlayerId: String? = null, var status: Int = 0)
