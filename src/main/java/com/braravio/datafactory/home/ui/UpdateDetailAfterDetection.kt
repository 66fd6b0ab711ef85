/*
 * Writes the given Detail back through the task DAO and only logs the returned result, never
 * checking it; being suspend, it must be called from a coroutine.
 */
package com.braravio.datafactory.home.ui

import common.AppLogger
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.data.db.TaskDatabase
import log.Logger

/**
 * 录音检测成功回调 —— 更新任务详情数据库。
 */
suspend fun updateDetailAfterDetection(
    detail: Detail,
    activity: AudioRecordActivity2,
) {
    Logger.debug("detail 更新数据库 detail =$detail")
    val updateIndex = TaskDatabase.getInstance().getTaskDao().updateDetail(detail)
    Logger.debug("detail 更新数据库==$updateIndex ")
    AppLogger.error(
        "${activity.getCurrentTime()}-AudioRecordActivity-detectionAudioByUrl-" +
                "正式任务录音送检成功后更新数据库：$updateIndex=updateIndex"
    )
}
