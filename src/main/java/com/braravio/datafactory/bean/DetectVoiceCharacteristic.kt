package com.braravio.datafactory.bean

/**
 * 声音特征检测结果
 */
data class DetectVoiceCharacteristic(
    val age:String?="",
    val category:String?="",
    val gender:String?=""
)
