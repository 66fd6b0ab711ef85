package com.braravio.datafactory.bean

/**
 * wav检测vo
 */
data class DetectWavOut(
    val duration: String?="", //整个音频时长
    val vadListStr: String?="", //有效音频时长
    val interval_mute_error: Boolean?=false, //正常静音
    val empty_wav:Boolean?=false //是否空音频
)
