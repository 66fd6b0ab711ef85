package com.braravio.datafactory.bean

import com.squareup.moshi.Json

/**
 * desc：获取子任务列表详情
 */

data class SubTaskListResp(
    var total: Int? = 0,
    @Json(name = "noSubmitNum")
    var no_submit_num: Int? = 0,
    @Json(name = "noPassNum")
    var no_pass_num: Int? = 0,
    @Json(name = "checkNum")
    var check_num: Int? = 0,
    @Json(name = "passNum")
    var pass_num: Int? = 0,
    //分页的内容
    var pageNum: Int? = 0,
    var pageSize: Int? = 0,
    var size: Int? = 0,
    var startRow: Int? = 0,
    var endRow: Int? = 0,
    @Json(name = "userTaskVOList")
    var collectUserInfoList: List<CollectUserInfoBean>? = null,
)
