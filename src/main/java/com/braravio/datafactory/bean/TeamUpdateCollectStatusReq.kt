/*
 * Request that sets the status of one collect entry within a given team's task.
 */
package com.braravio.datafactory.bean

data class TeamUpdateCollectStatusReq(
    val teamId:String,
    val taskId:String,
    val collectId:String,
    val status:Int
)
