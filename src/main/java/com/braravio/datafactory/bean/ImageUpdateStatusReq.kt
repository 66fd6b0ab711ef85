/*
 * Holds a required task id and collect id as non-null strings.
 */
package com.braravio.datafactory.bean

data class ImageUpdateStatusReq(
    val taskId: String,
    val collectId: String
)
