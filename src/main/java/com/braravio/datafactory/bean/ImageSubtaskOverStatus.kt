/*
 * Codes for whether an image subtask has ended: 0 running, 1 results submitted, 10 finished
 * without upload.
 */
package com.braravio.datafactory.bean

object ImageSubtaskOverStatus {
    /**
     * 未结束，子任务正在进行中
     */
    const val SUBTASK_UN_OVER = 0;


    /**
     * 已完成，已提交上传结果
     */
    const val SUBTASK_OVER_SUBMIT = 1;

    /**
     * 不需要上传结果则直接完成
     */
    const val SUBTASK_OVER_UN_SUBMIT = 10;
}
