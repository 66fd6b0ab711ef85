/*
 * Carries the access token, audio format, request type and audio data.
 */
package com.braravio.datafactory.bean.request

data class AudioClassificationRequest(
    val  access_token:String,
    /**
     * 音频格式
     */
    val format:String,
    val request_type:String,
    val audio:String
)
