package com.braravio.datafactory.bean

/**
 * taskId	string非必填	任务ID
 * userCollectionCheckInterceptInfoDTOList	Array[object]非必填	录音检测拦截信息列表
 */
data class DetectionAudioInterruptDialogReq(
    var taskId: String? = "",
    var userCollectionCheckInterceptInfoDTOList: MutableList<DetectionAudioInterruptDialogBean>? = null,
)
