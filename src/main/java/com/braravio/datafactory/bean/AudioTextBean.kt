package com.braravio.datafactory.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A sentence to record, with its reading requirements and, once checked, the recording's status
 * and the reasons it was rejected.
 */
@Parcelize
data class AudioTextBean(
    var id: String? = null,
    var status: Int? = null,
    var audioText: String? = null,
    var audioUrl: String? = null,
    var readRequireList: MutableList<String>? = null,
    var rejectLabelList: MutableList<String>? = null,
    var rejectReason: String? = null,
    var rejectLabel: String? = null,
    var machineRejectLabel: String? = null
) : Parcelable
