package com.braravio.datafactory.bean.response

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.braravio.datafactory.data.db.Converters
import kotlinx.parcelize.Parcelize

/**
 * One item of a video collection: the server's item and, in table video_detail, the local clip
 * recorded for it. The constructor order is the one VideoBeanDao_Impl reads rows with.
 */
@Parcelize
@Entity(tableName = "video_detail")
@TypeConverters(Converters::class)
data class VideoBean(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "primary_id") var primaryId: Int = 0,
    var checkTypeStatus: Int? = null,
    var coding: String? = null,
    var collectId: String? = null,
    var deleted: Int? = null,
    var encodingText: String? = null,
    var firstCheckStatus: Int? = null,
    var id: String? = null,
    var phoneModel: String? = null,
    var projectId: String? = null,
    var realColour: String? = null,
    var rejectLabel: String? = null,
    var rejectLabelList: List<String> = listOf(),
    var rejectReason: String? = null,
    var sampleName: String? = null,
    var sampleUrl: String? = null,
    var sampleType: Int? = null,
    var secondCheckStatus: Int? = null,
    var sentence: String? = null,
    var status: Int? = null,
    var taskId: String? = null,
    var userId: String? = null,
    var videoId: String? = null,
    var videoNumber: String? = null,
    var videoText: String? = null,
    var videoUrl: String? = null,
    var filePath: String? = null,
    var submitVersion: Int = 0
) : Parcelable
