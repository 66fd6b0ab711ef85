/*
 * Holds one page of team members as decoded with Moshi: a total and paging counters, plus a
 * nullable list of member records.
 */
package com.braravio.datafactory.bean

import com.squareup.moshi.Json

data class TeamPlayerBean(
    var total: Int = 0,
    var pageNum: Int = 0,
    var pageSize: Int = 0,
    var size: Int = 0,
    var list: MutableList<ListBean>? = null
) {

    data class ListBean(
        @Json(name = "userId")
        var id: String? = null,
        @Json(name = "userName")
        var realName: String? = null,
        var nickName: String? = null,
        var password: Any? = null,
        var sex: Int? = 0,
        var age: Int = 0,
        @Json(name = "phone")
        var mobile: String? = null,
        var province: String? = null,
        var city: String? = null,
        var town: String? = null,
        var icon: String? = null,
        var status: Int? = null,
        var createTime: Long = 0,
        var updateTime: String? = null,
        var taskFinishNumber: Int = 0,
        var is_new: Int = 0,
        var teamStatus: Any? = null
    )
}
