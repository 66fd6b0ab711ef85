package com.braravio.datafactory.data.db

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import kotlinx.parcelize.Parcelize

/**
 * One sentence of an audio collection and the state of its recording (table detail). The
 * constructor order is the one AudioDetailDao_Impl reads rows with; the isPass* columns are the
 * pass* properties, whose Java getters keep the column names.
 */
@Parcelize
@Entity(tableName = "detail")
@TypeConverters(DetailConverters::class)
data class Detail(
    @PrimaryKey(autoGenerate = true) var primary_id: Int = 0,
    var id: String = "",
    var status: Int = 0,
    var audioText: String? = null,
    var path: String? = null,
    var url: String? = null,
    var submitVersion: Int = 0,
    var task_id: String? = null,
    var collectId: String? = null,
    var audioDotList: String? = null,
    var readRequireList: List<String> = listOf(),
    var rejectLabelList: List<String> = listOf(),
    var age: String? = null,
    var gender: String? = null,
    var amplitude: Boolean? = null,
    var noise: Float? = null,
    var snr: Float? = null,
    var volume: Float? = null,
    var vprScore: String? = null,
    var duration: String? = "0",
    var vad: String? = "",
    var intervalMuteError: Int? = 0,
    var asrText: String? = "",
    var emptyAudio: Int? = 0,
    var absoluteMute: Int? = 0,
    @ColumnInfo(name = "isPassVprScore") @get:JvmName("isPassVprScore") var passVprScore: Int? = 0,
    @ColumnInfo(name = "isPassSnr") @get:JvmName("isPassSnr") var passSnr: Int? = 0,
    @ColumnInfo(name = "isPassVolume") @get:JvmName("isPassVolume") var passVolume: Int? = 0,
    @ColumnInfo(name = "isPassAge") @get:JvmName("isPassAge") var passAge: Int? = 0,
    @ColumnInfo(name = "isPassNoise") @get:JvmName("isPassNoise") var passNoise: Int? = 0,
    @ColumnInfo(name = "isPassGender") @get:JvmName("isPassGender") var passGender: Int? = 0,
    @ColumnInfo(name = "isPassAmplitude") @get:JvmName("isPassAmplitude") var passAmplitude: Int? = 0,
    @ColumnInfo(name = "isPassVad") @get:JvmName("isPassVad") var passVad: Int? = 0,
    @ColumnInfo(name = "isIntervalMuteErrorResult") @get:JvmName("isIntervalMuteErrorResult") var intervalMuteErrorResult: Int? = 0,
    @ColumnInfo(name = "isPassAsrText") @get:JvmName("isPassAsrText") var passAsrText: Int? = 0,
    @ColumnInfo(name = "isEmptyAudioResult") @get:JvmName("isEmptyAudioResult") var emptyAudioResult: Int? = 0,
    @ColumnInfo(name = "isPassAbsoluteMute") @get:JvmName("isPassAbsoluteMute") var passAbsoluteMute: Int? = 0,
    var isAgainCheck: Int? = 0,
    var isRerecord: Int? = 0,
    var rejectLabel: String? = "",
    var machineRejectLabel: String? = ""
) : Parcelable
