/*
 * Keys and codes for the QR screen's result handshake.
 */
package com.braravio.datafactory.home.ui

const val NEED_FINISH = "NEED_FINISH"

const val REQUEST_CODE_QRCODE = 21528
const val RESULT_CODE_QRCODE = 21529
