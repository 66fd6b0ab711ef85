/*
 * Integer codes for an image subtask's quality-check state: -2 not started, -1 needs resubmitting,
 * then 0 to 2 for unchecked, passed and failed.
 */
package com.braravio.datafactory.bean

/**
 * Codes 11 and 23 mark a rejected subtask as fixed or still unfixed.
 */
object ImageSubTaskState {
    /**
     * 未质检
     */
    const val IMAGE_TASK_UN_QUALITY = 0

    /**
     * 质检通过
     */
    const val IMAGE_TASK_QUALITY_PASS = 1

    /**
     * 质检未通过
     */
    const val IMAGE_TASK_QUALITY_UN_PASS = 2

    /**
     * 需要再次修改提交
     */
    const val IMAGE_TASK_AGAIN_UPLOAD = -1

    /**
     * 未开始
     */
    const val IMAGE_TASK_NOT_SUBMIT = -2

    /**
     * 被驳回，且未修复完毕，目前处于驳回未修复状态
     */
    const val IMAGE_TASK_UN_PASS_FIX = 23

    /**
     * 已修复完毕
     */
    const val IMAGE_TASK_OVER_FIX = 11

}
