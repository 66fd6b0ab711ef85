/*
 * All fields are nullable, so any may be absent from a reply.
 */
package com.braravio.datafactory.bean.response

data class AudioClassificationResponse(
    val err_msg: String?,
    val err_no: Int?,
    val log_id: String?,
    val result: AudioClassificationResult?
)
