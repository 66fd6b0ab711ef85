package com.braravio.datafactory.bean

import com.squareup.moshi.Json

/**
 * 团队
 */
data class TeamInfoBean(
    @Json(name = "teamId")
    var id: String?="",
    var teamName: String?="",
    var teamProfile: String?="",
    var country: String?="",
    var province: String?="",
    var city: String?="",
    var town: String?="",
    var teamLicense: String?="",
    var status: Int?=0,
    var userId: String?="",
    var type:String?="",
    var teamManagerId:String?="",
    var teamManagerName:String?="",

    //是否有口令
    var isPwd:Int?=0,
    var password:String?="",

)
