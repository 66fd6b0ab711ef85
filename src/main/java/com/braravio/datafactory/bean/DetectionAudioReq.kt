package com.braravio.datafactory.bean

/**
 * 语音文件对应的文本ID	sentenceId	string
 * 声纹ID	createVoiceprint	int
 * 任务ID	taskId	string
 */
data class DetectionAudioReq(
    var sentenceId: String = "",
    var collectId: String,
    var createVoiceprint: Int,
    var taskId: String,
    var url: String? = "",
    var isRerecord: Boolean? = false,
)
