/*
 * Models one collection task. Moshi's @Json annotations map JSON keys such as taskSize, collectId,
 * appStatus and passTaskSize onto differently named Kotlin properties, so serialized keys differ
 * from the field names.
 */
package com.braravio.datafactory.bean

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to an empty string or zero, so the class can be built
 * with no arguments. Some counts, such as allotNumber and collectTextNum, are strings, while the
 * task sizes are Int. Only retrieveStatus is var, so it can be reassigned after construction.
 */
data class Collect(
    //领取任务数
    val allotNumber: String? = "",
    //任务总数
    @Json(name = "taskSize")
    val collectDataNumber: Int? = 0,
    //任务id
    @Json(name = "collectId")
    val collectId: String? = "",
    //任务名称 场景名称
    val collectName: String? = "",
    @Json(name = "appStatus")
    val collectStatus: Int? = 0,
    //累计文本数量
    @Json(name = "textNumber")
    val collectTextNum: String? = "",
    //累计视频数量
    val videoNumber: String? = "",
    //用户ID
    val collectUserId: String? = "",
    //任务接收时间
    @Json(name = "receiverTime")
    val createTime: String? = "",
    //生成数据数量
    @Json(name = "passTaskSize")
    val uploadAudioNum: Int? = 0,
    //回收数量
    @Json(name = "noPassTaskSize")
    val unPassNum: Int? = 0,
    //申请人
    @Json(name = "receiverName")
    val userName: String? = "",
    //申请人手机
    @Json(name = "mobile")
    val userPhone: String? = "",
    //场景code
    val datacode: String? = "",
    @Json(name = "retrieveStatus")
    var retrieveStatus: Int? = 0
)
