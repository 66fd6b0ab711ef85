/*
 * Holds one collected person's details together with the task, team and device data attached to
 * that record, in a form Moshi can map from JSON; the var fields can be changed after parsing,
 * while the val fields stay as first set.
 */
package com.braravio.datafactory.bean

import com.squareup.moshi.Json

/**
 * The Json annotations bind key "id" to collectId and "countNum" to textNum. Unlike the other Int
 * fields, which start at 0, collectSex starts at -1.
 */
data class CollectUserInfoBean(
    val allotNumber: String? = null,

    var collectName: String? = null,

    var collectAge: String? = null,

    var collectSex: Int? = -1,

    var collectCountry: String? = null,

    var collectProvince: String? = null,

    var collectCity: String? = null,

    var collectTown: String? = null,

    @Json(name = "datacode")
    var datacode: String? = null,

    var textNumber: String? = null,

    val videoNumber: String? = "",

    @Json(name = "countNum")
    var textNum: String? = null,

    @Json(name = "id")
    var collectId: String? = "",

    var collectStatus: Int? = 0,

    var retrieveStatus: Int? = 0,

    val  forceRecover:Int? = 0,
    val  configDataVO:List<ConfigDataVO>? = null,
    val  taskEndTime:String? = null,
    val  testTaskEndTime:String? = null,
    val  createTime:String? = null,
    val  deleted:Int? = 0,
    val  endTime:String? = null,
    val  mobile:String? = null,
    val  noPassNum:Int? = 0,
    val  phoneModel:String? = null,
    val  status:Int? = 0,
    val  appStatus:Int? = 0,
    val  taskId:String? = null,
    val  taskName:String? = null,
    val  teamId:String? = null,
    val  teamName:String? = null,
    val  updateTime:String? = null,
    val  uploadNum:Int? = 0,
    val  userId:String? = null,
    val  version:String? = null

)
