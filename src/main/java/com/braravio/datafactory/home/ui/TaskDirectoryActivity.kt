package com.braravio.datafactory.home.ui

/**
 * These codes must stay distinct; each marks a different entry path.
 */
const val COME_FROM_RECORD_NOT = 1 // 去录制的 未开始

const val COME_FROM_RECORD_ALREADY = 2 // 去录制的 已开始

const val COME_FROM_UN_PASS = 3 // 质检未通过

const val COME_FROM_UN_QUALITY = 4 // 未质检

const val COME_FROM_RECORD = 5 // 聆听录音

const val COME_FROM_PASS = 6 // 质检通过
