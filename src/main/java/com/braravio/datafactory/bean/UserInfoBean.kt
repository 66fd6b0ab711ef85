package com.braravio.datafactory.bean

/**
 * @Title: 用户个人信息
 */
data class UserInfoBean(
    var id: String? = null,
    var realName: String? = null,
    var sex: Int? = -1,
    var age: Int? = 0,
    var mobile: String? = null,
    var country: String? = null,
    var province: String? = null,
    var city: String? = null,
    var town: String? = null,
    var icon: String? = null,
    var status: Int? = 0,
    var createTime: String? = "",
    var taskFinishNumber: Int? = 0,
    var isNew: Int? = 0,
    var teamId: String? = "",
    var teamName: String? = "",
    var teamMemberStatus: Int? = null,
    var teamIdentity: Int? = 0,
    var teamStatus: Int? = 0,
    var joinTeamTime: Long? = null
)
