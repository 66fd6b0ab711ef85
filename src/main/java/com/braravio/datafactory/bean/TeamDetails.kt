/*
 * Holds one team's profile, location, access setting and related user.
 */
package com.braravio.datafactory.bean

/**
 * Every property, including the isPwd flag and createTime, is a nullable String that defaults to a
 * single space rather than an empty string. A default value gives false for isEmpty() and true for
 * isBlank(), so only a blank check can tell an unset field apart from a filled one.
 */
data class TeamDetails(
        //所在城市
        var city : String? = " ",
        //所在国家
        var country : String? = " ",
        //创建日期
        var createTime : String? = " ",
        //身份
        var identity : String? = " ",
        //是否需要验证
        var isPwd : String? = " ",
        //验证密码
        var password : String? = " ",
        //所在省份
        var province : String? = " ",
        //团队ID
        var teamId : String? = " ",

        var teamLicense : String? = " ",
        //团队名
        var teamName : String? = " ",
        //团队描述
        var teamProfile : String? = " ",

        var teamStatus : String? = " ",

        var town : String? = " ",
        //类型
        var type : String? = " ",
        //用户ID
        var userId : String? = " ",
        //用户昵称
        var userName : String? = " "
)
