package com.braravio.datafactory.bean

/**
 * info	string非必填	具体问题
 * isShow	boolean非必填	是否弹出软拦截
 */
data class DetectionAudioInterruptDialogResp(
    var info: String? = "",
    var isShow: Boolean? = false,
)
