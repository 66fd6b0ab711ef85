package com.braravio.datafactory.bean

/**
 *原生算法检测vo
 */
data class DetectNativeData(
    val abs_silence: Boolean?=false, //静音是否正常
    val jiefu: Boolean?=false, //是否劫幅
    val noise: Float?=0f, //底噪
    val snr: Float?=0f,  //信噪比
    val volume: Float?=0f //音量
)
