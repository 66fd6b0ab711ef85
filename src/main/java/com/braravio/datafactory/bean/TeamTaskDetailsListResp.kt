/*
 * Response for a team task's detail list: the collect entries plus summary counts, which are held
 * as nullable strings rather than numbers.
 */
package com.braravio.datafactory.bean

import com.squareup.moshi.Json

data class TeamTaskDetailsListResp(
    @Json(name = "list")
    val collectList: List<Collect>? = arrayListOf(),
    var joinNumber:String? ="",
    var receiveNumber:String?="",
    var uploadNumber:String?="",
    var noSubmitNumber:String? ="",
    var checkNumber:String? = "",
    var passNumber:String? = "",
    var noPassNumber:String? = "",
    val isLastPage: Boolean? = false
)
