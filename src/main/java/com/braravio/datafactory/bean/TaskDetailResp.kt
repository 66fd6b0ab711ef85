/*
 * Holds the detail of one task and lets it be passed between Android components as a Parcel. The
 * @Json annotation maps the JSON key "configDataVOList" onto configLists, while every other
 * property takes its JSON key from its own name. writeToParcel flattens the fields in constructor
 * declaration order, and CREATOR.createFromParcel reads them back in that same order as positional
 * constructor arguments. Nullable numbers travel as an int presence flag followed by the value,
 * strings use Parcel's null-aware string calls, and each list is written as a flag, a size and
 * then each element's payload. The writer and the reader share no state but must stay in lockstep:
 * adding, removing or reordering a field means changing both at once.
 */
package com.braravio.datafactory.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Every property is nullable and has a default, so the constructor can be called with any of them
 * left out. The defaults never apply when unparceling, because createFromParcel passes every
 * argument explicitly. A field that was null when written comes back null, not as its default (for
 * example "zh" for ttsLanguageName).
 */
data class TaskDetailResp(
    var againReceive: Int? = 0,
    var allSubmit: Int? = 0,
    var asrAssist: Int? = 0,
    @Json(name = "configDataVOList")
    var configLists: List<ConfigListsBean>? = arrayListOf(),
    var description: String? = null,
    var endtime: String? = null,
    var isDot: Int? = 0,
    var firstAsrRatio: String? = "0",
    var id: String? = "",
    var imageOrientation: Int? = 0,
    var imageResolution: String? = "0x0",
    var joinnum: Int? = 0,
    var languageNames: String? = null,
    var leadRead: Int? = 0,
    var maxReceiveNum: Int? = 0,
    var minSubmitNum: Int? = 0,
    var noiseCap: Int? = 0,
    var pictureFormat: String? = null,
    var projectType: Int? = 0,
    var resolutionType: Int? = 0,
    var sampleRate: Int? = 0,
    var secondAsrRatio: String? = "0",
    var silentTime: Int? = 0,
    var soundAu: Int? = 0,
    var soundChannel: Int? = 0,
    var soundDepth: Int? = 0,
    var starttime: String? = null,
    var status: Int? = 0,
    var taskName: String? = null,
    var taskPowder: Int? = 0,
    var teamId: String? = null,
    var teamName: String? = null,
    var textPath: String? = null,
    var timelimit: Int? = 0,
    var videoPath: String? = null,
    val ambientApsCheck: Int? = 0,
    val ambientApsSize: Float? = 0f,
    val ambientMinimumNoiseCheck: Int? = 0,
    val ambientMinimumNoiseSize: Float? = 0f,
    val ambientSegmentCheck: Int? = 0,
    val appAgeCheck: Int? = 0,
    val appApsCheck: Int? = 0,
    val appBottomNoise: Int? = 0,
    val appBottomNoiseSize: Float? = 0f,
    val appMinimumNoiseCheck: Int? = 0,
    val appMinimumNoiseSize: Float? = 0f,
    val appSexCheck: Int? = 0,
    val apsFrame: Float? = 0f,
    val artificialCheckRatio: Float? = 0f,
    val artificialTestingRatio: Float? = 0f,
    val checkDuplicate: Int? = 0,
    val checkUnqualifiedReason: String? = null,
    val firstCheckRatio: Float? = 0f,
    val globalTemplate: Int? = 0,
    val openMachineInspection: Int? = 0,
    val secondCheckRatio: Float? = 0f,
    val signalNoiseRatio: Float? = 0f,
    val testTaskExpirationTime: String? = "0",
    val checkDuplicatePassingRate: Float? = 0f,
    var audioConfigDataVOList: List<SampleAudioBean>? = arrayListOf(), //参考音频列表
    var ttsLanguageName: String? = "zh",//TTS项目的语言名称，后台不返回时为zh
    var ttsVoiceName: String? = "",//TTS项目选择的语音名称
    val leadReadSpeedFast: Int? = 6,//用户没有语速，快的语速
    val leadReadSpeedNormal: Int? = 5,//用户没有语速，中的语速
    val leadReadSpeedSlow: Int? = 4,//用户没有语速，慢的语速
    val appVadSaveTime: Double? = 0.0,//用户语音 保留时长  头尾
    val appVadOpen: Int? = 0//用户语音 是否开启静音检测
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskDetailResp> = object : Parcelable.Creator<TaskDetailResp> {
            // Kotlin evaluates arguments left to right, so the reads happen in parameter order.
            // Each "if (readInt() == 0) null else readX()" consumes the presence flag and reads a
            // value only when the flag is nonzero. Example: againReceive = 3 was written as 1, 3,
            // so both ints are read. A null was written as a lone 0, so only the flag is read and
            // the next int belongs to allSubmit.
            override fun createFromParcel(source: Parcel): TaskDetailResp = TaskDetailResp(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else ArrayList<ConfigListsBean>().apply {
                    // A list written with flag 1 and size 0 comes back as an empty ArrayList
                    // rather than null, so empty and absent stay distinguishable.
                    repeat(source.readInt()) {
                        // Elements are read through ConfigListsBean's CREATOR directly, with no
                        // class name in the stream, to match the writer calling each element's
                        // writeToParcel directly. Reading them with readParcelable would expect a
                        // class name the writer never wrote.
                        add(com.braravio.datafactory.bean.ConfigListsBean.CREATOR.createFromParcel(source))
                    }
                },
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readFloat(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readFloat(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readFloat(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readFloat(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readFloat(),
                if (source.readInt() == 0) null else source.readFloat(),
                if (source.readInt() == 0) null else source.readFloat(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readFloat(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readFloat(),
                if (source.readInt() == 0) null else source.readFloat(),
                source.readString(),
                if (source.readInt() == 0) null else source.readFloat(),
                if (source.readInt() == 0) null else ArrayList<SampleAudioBean>().apply {
                    // The audio list sits between checkDuplicatePassingRate and ttsLanguageName in
                    // the stream and uses the same flag, size and elements layout as configLists.
                    repeat(source.readInt()) {
                        // Each SampleAudioBean consumes exactly what its own writeToParcel
                        // produced, so that writer and this CREATOR must also agree for the fields
                        // after this list to line up.
                        add(com.braravio.datafactory.bean.SampleAudioBean.CREATOR.createFromParcel(source))
                    }
                },
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readInt()
            )

            // Used when an array of these objects is unparceled; the slots start as null and are
            // filled afterwards.
            override fun newArray(size: Int): Array<TaskDetailResp?> = arrayOfNulls(size)
        }
    }

    // Zero declares that no file descriptors are among the contents; both lists' elements are
    // written inline as plain data.
    override fun describeContents() = 0

    // The write order here must match the argument order in createFromParcel field for field,
    // including the value type (Int, Float or Double). The flags argument is passed on unchanged
    // to every list element.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (againReceive == null) 0 else 1)
        // The !! is required on var properties because Kotlin cannot smart-cast a mutable property
        // after the null check.
        if (againReceive != null) dest.writeInt(againReceive!!)
        dest.writeInt(if (allSubmit == null) 0 else 1)
        if (allSubmit != null) dest.writeInt(allSubmit!!)
        dest.writeInt(if (asrAssist == null) 0 else 1)
        if (asrAssist != null) dest.writeInt(asrAssist!!)
        // The presence flag is written even for a non-null empty list, so the reader can tell null
        // from empty.
        dest.writeInt(if (configLists == null) 0 else 1)
        configLists?.let {
            // The size goes before the elements because the reader uses it as its repeat count; a
            // list of 2 configs is written as 1, 2, then two element payloads.
            dest.writeInt(it.size)
            it.forEach { e -> e.writeToParcel(dest, flags) }
        }
        // writeString accepts null and readString returns it, so strings need no separate presence
        // flag.
        dest.writeString(description)
        dest.writeString(endtime)
        dest.writeInt(if (isDot == null) 0 else 1)
        if (isDot != null) dest.writeInt(isDot!!)
        // firstAsrRatio is a String property, so it is written with writeString even though
        // numeric-looking ratios elsewhere are Floats.
        dest.writeString(firstAsrRatio)
        dest.writeString(id)
        dest.writeInt(if (imageOrientation == null) 0 else 1)
        if (imageOrientation != null) dest.writeInt(imageOrientation!!)
        dest.writeString(imageResolution)
        dest.writeInt(if (joinnum == null) 0 else 1)
        if (joinnum != null) dest.writeInt(joinnum!!)
        dest.writeString(languageNames)
        dest.writeInt(if (leadRead == null) 0 else 1)
        if (leadRead != null) dest.writeInt(leadRead!!)
        dest.writeInt(if (maxReceiveNum == null) 0 else 1)
        if (maxReceiveNum != null) dest.writeInt(maxReceiveNum!!)
        dest.writeInt(if (minSubmitNum == null) 0 else 1)
        if (minSubmitNum != null) dest.writeInt(minSubmitNum!!)
        dest.writeInt(if (noiseCap == null) 0 else 1)
        if (noiseCap != null) dest.writeInt(noiseCap!!)
        dest.writeString(pictureFormat)
        dest.writeInt(if (projectType == null) 0 else 1)
        if (projectType != null) dest.writeInt(projectType!!)
        dest.writeInt(if (resolutionType == null) 0 else 1)
        if (resolutionType != null) dest.writeInt(resolutionType!!)
        dest.writeInt(if (sampleRate == null) 0 else 1)
        if (sampleRate != null) dest.writeInt(sampleRate!!)
        dest.writeString(secondAsrRatio)
        dest.writeInt(if (silentTime == null) 0 else 1)
        if (silentTime != null) dest.writeInt(silentTime!!)
        dest.writeInt(if (soundAu == null) 0 else 1)
        if (soundAu != null) dest.writeInt(soundAu!!)
        dest.writeInt(if (soundChannel == null) 0 else 1)
        if (soundChannel != null) dest.writeInt(soundChannel!!)
        dest.writeInt(if (soundDepth == null) 0 else 1)
        if (soundDepth != null) dest.writeInt(soundDepth!!)
        dest.writeString(starttime)
        dest.writeInt(if (status == null) 0 else 1)
        if (status != null) dest.writeInt(status!!)
        dest.writeString(taskName)
        dest.writeInt(if (taskPowder == null) 0 else 1)
        if (taskPowder != null) dest.writeInt(taskPowder!!)
        dest.writeString(teamId)
        dest.writeString(teamName)
        dest.writeString(textPath)
        dest.writeInt(if (timelimit == null) 0 else 1)
        if (timelimit != null) dest.writeInt(timelimit!!)
        dest.writeString(videoPath)
        // From here on the properties are val, but the pattern is the same. Mixed Int and Float
        // slots follow, and the reader uses readFloat at exactly the positions where writeFloat is
        // used here.
        dest.writeInt(if (ambientApsCheck == null) 0 else 1)
        if (ambientApsCheck != null) dest.writeInt(ambientApsCheck!!)
        dest.writeInt(if (ambientApsSize == null) 0 else 1)
        // ambientApsSize = 2.5f is written as int 1 and then float 2.5f; when it is null only the
        // int 0 is written.
        if (ambientApsSize != null) dest.writeFloat(ambientApsSize!!)
        dest.writeInt(if (ambientMinimumNoiseCheck == null) 0 else 1)
        if (ambientMinimumNoiseCheck != null) dest.writeInt(ambientMinimumNoiseCheck!!)
        dest.writeInt(if (ambientMinimumNoiseSize == null) 0 else 1)
        if (ambientMinimumNoiseSize != null) dest.writeFloat(ambientMinimumNoiseSize!!)
        dest.writeInt(if (ambientSegmentCheck == null) 0 else 1)
        if (ambientSegmentCheck != null) dest.writeInt(ambientSegmentCheck!!)
        dest.writeInt(if (appAgeCheck == null) 0 else 1)
        if (appAgeCheck != null) dest.writeInt(appAgeCheck!!)
        dest.writeInt(if (appApsCheck == null) 0 else 1)
        if (appApsCheck != null) dest.writeInt(appApsCheck!!)
        dest.writeInt(if (appBottomNoise == null) 0 else 1)
        if (appBottomNoise != null) dest.writeInt(appBottomNoise!!)
        dest.writeInt(if (appBottomNoiseSize == null) 0 else 1)
        if (appBottomNoiseSize != null) dest.writeFloat(appBottomNoiseSize!!)
        dest.writeInt(if (appMinimumNoiseCheck == null) 0 else 1)
        if (appMinimumNoiseCheck != null) dest.writeInt(appMinimumNoiseCheck!!)
        dest.writeInt(if (appMinimumNoiseSize == null) 0 else 1)
        if (appMinimumNoiseSize != null) dest.writeFloat(appMinimumNoiseSize!!)
        dest.writeInt(if (appSexCheck == null) 0 else 1)
        if (appSexCheck != null) dest.writeInt(appSexCheck!!)
        dest.writeInt(if (apsFrame == null) 0 else 1)
        if (apsFrame != null) dest.writeFloat(apsFrame!!)
        dest.writeInt(if (artificialCheckRatio == null) 0 else 1)
        if (artificialCheckRatio != null) dest.writeFloat(artificialCheckRatio!!)
        dest.writeInt(if (artificialTestingRatio == null) 0 else 1)
        if (artificialTestingRatio != null) dest.writeFloat(artificialTestingRatio!!)
        dest.writeInt(if (checkDuplicate == null) 0 else 1)
        if (checkDuplicate != null) dest.writeInt(checkDuplicate!!)
        // This string sits between checkDuplicate and firstCheckRatio, so it takes no flag slot of
        // its own in the sequence.
        dest.writeString(checkUnqualifiedReason)
        dest.writeInt(if (firstCheckRatio == null) 0 else 1)
        if (firstCheckRatio != null) dest.writeFloat(firstCheckRatio!!)
        dest.writeInt(if (globalTemplate == null) 0 else 1)
        if (globalTemplate != null) dest.writeInt(globalTemplate!!)
        dest.writeInt(if (openMachineInspection == null) 0 else 1)
        if (openMachineInspection != null) dest.writeInt(openMachineInspection!!)
        dest.writeInt(if (secondCheckRatio == null) 0 else 1)
        if (secondCheckRatio != null) dest.writeFloat(secondCheckRatio!!)
        dest.writeInt(if (signalNoiseRatio == null) 0 else 1)
        if (signalNoiseRatio != null) dest.writeFloat(signalNoiseRatio!!)
        dest.writeString(testTaskExpirationTime)
        dest.writeInt(if (checkDuplicatePassingRate == null) 0 else 1)
        if (checkDuplicatePassingRate != null) dest.writeFloat(checkDuplicatePassingRate!!)
        // The audio list keeps the same null-versus-empty rule as configLists: flag 0 means null,
        // and flag 1 with size 0 means empty.
        dest.writeInt(if (audioConfigDataVOList == null) 0 else 1)
        audioConfigDataVOList?.let {
            dest.writeInt(it.size)
            it.forEach { e -> e.writeToParcel(dest, flags) }
        }
        // A null ttsLanguageName is written as null and restored as null; the "zh" default is not
        // re-applied on the reading side.
        dest.writeString(ttsLanguageName)
        dest.writeString(ttsVoiceName)
        dest.writeInt(if (leadReadSpeedFast == null) 0 else 1)
        if (leadReadSpeedFast != null) dest.writeInt(leadReadSpeedFast!!)
        dest.writeInt(if (leadReadSpeedNormal == null) 0 else 1)
        if (leadReadSpeedNormal != null) dest.writeInt(leadReadSpeedNormal!!)
        dest.writeInt(if (leadReadSpeedSlow == null) 0 else 1)
        if (leadReadSpeedSlow != null) dest.writeInt(leadReadSpeedSlow!!)
        // appVadSaveTime is the only Double property, so writeDouble here must pair with the
        // single readDouble in createFromParcel.
        dest.writeInt(if (appVadSaveTime == null) 0 else 1)
        if (appVadSaveTime != null) dest.writeDouble(appVadSaveTime!!)
        // This is the last field written, and the reader's final argument consumes it. A new
        // property appended to the constructor needs a matching write after this one and a
        // matching read at the end of the argument list.
        dest.writeInt(if (appVadOpen == null) 0 else 1)
        if (appVadOpen != null) dest.writeInt(appVadOpen!!)
    }
}
