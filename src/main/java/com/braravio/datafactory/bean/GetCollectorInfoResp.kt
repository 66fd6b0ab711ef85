/*
 * Holds a collector's profile and configuration lists from a JSON response; Moshi maps the JSON
 * key "id" onto collectId.
 */
package com.braravio.datafactory.bean

import com.squareup.moshi.Json

/**
 * Sex defaults to -1 rather than 0, and both config lists use the ConfigListsBean element type.
 */
data class GetCollectorInfoResp(
    /**
     * name
     */
    var collectName: String? = "",
    /**
     * age
     */
    var collectAge: Int = 0,
    /**
     * 性别
     */
    var collectSex: Int = -1,
    /**
     * 居住国
     */
    var collectCountry: String? = null,
    /**
     * 居住省
     */
    var collectProvince: String? = null,
    /**
     * 居住市
     */
    var collectCity: String? = null,
    /**
     * 居住镇（县）
     */
    var collectTown: String? = null,
    var configLists: List<ConfigListsBean>? = null,
    var taskConfigList:List<ConfigListsBean>? = null,
    /**
     * 用户ID
     */
    @Json(name = "id")
    var collectId: String? = null
)
