package com.braravio.datafactory.bean

/**
 * 意见反馈
 */
data class UserFeedBackReq(
    val comment: String
)
