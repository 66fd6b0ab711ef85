package com.braravio.datafactory.bean

/**
 * Both flags default to false; sentenceId is never null and defaults to empty.
 */
data class DetectionAudioInterruptDialogBean(
    var isPass:Boolean?=false,//true 自动放行 false 不放行
    var isRerecord:Boolean?=false,//true 重新录制 false 继续
    var sentenceId:String=""//音频id
)
