package com.braravio.datafactory.bean

//提交参数实体类
data class ModifyCollectorInfoReq(
    // 采集任务id
    var taskId : String? = null,
    // 配音员真实姓名
    var collectName : String?= null,
    // 配音员年龄
    var collectAge : Int = 0,
    // 配音员性别
    var collectSex : Int = -1,
    // 国家代码
    var collectCountry : String? = null,
    // 省
    var collectProvince : String? = null,
    // 市
    var collectCity : String? = null,
    // 区
    var collectTown : String? = null,
    // 问卷结果列表
    var configLists : List<ConfigListsBean>? = null,
    //采集表的id
    var collectId :String? = null
)
