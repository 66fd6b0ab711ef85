/*
 * Carries update description text in two languages, each defaulting to empty.
 */
package com.braravio.datafactory.bean

data class GetUpdateInfoResp(
    /**
     * 更新描述
     */
    val updateDescription: String = "",
    /**
     * 英文版更新描述
     */
    val updateDescriptionEn: String = ""
)
