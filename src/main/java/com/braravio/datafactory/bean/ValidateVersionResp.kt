/*
 * Describes an app release for a version check: package size and URL, minimum version, update
 * type, and paired descriptions.
 */
package com.braravio.datafactory.bean

/**
 * All fields are nullable; updateType defaults to -1 and buildVersion to "0".
 */
data class ValidateVersionResp(
    val apkSize: String? = "",
    val apkUrl: String? = "",
    val attentionNum: Int? = 0,
    val buildVersion: String? = "0",
    val createTime: String? = "",
    val description: String? = "",
    val descriptionEn: String? = "",
    val id: String? = "",
    val minVersion: String? = "",
    val publicTime: String? = "",
    val systemType: Int? = 0,
    val updateDescription: String? = "",
    val updateDescriptionEn: String? = "",
    val updateType: Int? = -1,
    val version: String? = ""
)
