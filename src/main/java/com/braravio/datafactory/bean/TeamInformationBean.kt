package com.braravio.datafactory.bean

/**
 * 团队详情
 */
data class TeamInformationBean(
    var id: String? = null,
    @JvmField var teamProfile: String? = null,
    @JvmField var teamName: String? = null,
    var country: String? = null,
    @JvmField var province: String? = null,
    @JvmField var city: String? = null,
    @JvmField var town: String? = null,
    var teamLicense: String? = null,
    var status: Int = 0,
    var createTime: String? = null,
    var userName: String? = null,
    var type: String? = "",
    var password: String? = "",
    var isPwd: String? = "",
)
