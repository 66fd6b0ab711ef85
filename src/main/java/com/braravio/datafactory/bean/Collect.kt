package com.braravio.datafactory.bean

import json.FieldName

data class Collect(
    //领取任务数
    val allotNumber: String? = "",
    //任务总数
    @FieldName(name = "taskSize")
    val collectDataNumber: Int? = 0,
    //任务id
    @FieldName(name = "collectId")
    val collectId: String? = "",
    //任务名称 场景名称
    val collectName: String? = "",
    @FieldName(name = "appStatus")
    val collectStatus: Int? = 0,
    //累计文本数量
    @FieldName(name = "textNumber")
    val collectTextNum: String? = "",
    //累计视频数量
    val videoNumber: String? = "",
    //用户ID
    val collectUserId: String? = "",
    //任务接收时间
    @FieldName(name = "receiverTime")
    val createTime: String? = "",
    //生成数据数量
    @FieldName(name = "passTaskSize")
    val uploadAudioNum: Int? = 0,
    //回收数量
    @FieldName(name = "noPassTaskSize")
    val unPassNum: Int? = 0,
    //申请人
    @FieldName(name = "receiverName")
    val userName: String? = "",
    //申请人手机
    @FieldName(name = "mobile")
    val userPhone: String? = "",
    //场景code
    val datacode: String? = "",
    @FieldName(name = "retrieveStatus")
    var retrieveStatus: Int? = 0
)
