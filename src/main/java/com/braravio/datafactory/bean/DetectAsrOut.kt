/*
 * Holds text recognized from a recording by ASR, empty by default.
 */
package com.braravio.datafactory.bean

data class DetectAsrOut(
    val text: String?="" //录音识别asr文本
)
