/*
 * Describes one team found by key; every field has a default, so it builds with no arguments and
 * country starts as 中国.
 */
package com.braravio.datafactory.bean

data class SearchTeamByKeyBean(
    var teamId: String? = "",
    var teamName: String? = "",
    var password: String? = "",
    var userName: String? = "",
    var country: String? = "中国",
    var province: String? = "",
    var city: String? = "",
    var town: String? = "",
    var isPwd: Int = 0,// 是否设置了密码
    var type: Int = 0,
)
