/*
 * Holds the detail record of one video task and lets it cross an Android Parcel. The fields arrive
 * through the Moshi annotation and the constructor defaults. writeToParcel and
 * CREATOR.createFromParcel form a matched pair: the writer emits every field in one fixed order,
 * and the reader consumes the bytes in that same order. Nullable Ints and lists carry a presence
 * flag, Strings rely on the Parcel's own null handling, and each list element is written by the
 * element type's own parcel code. Any field added, removed or reordered must change both methods
 * and the constructor call together, or every later field is read from the wrong offset.
 */
package com.braravio.datafactory.bean.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.braravio.datafactory.bean.ConfigListsBean
import com.squareup.moshi.Json

/**
 * Every property except submitVersion is nullable, so a missing value can be told apart from a
 * real 0. The defaults (0, null or an empty list) apply only when a caller leaves that argument
 * out. submitVersion is the only mutable, non-null property, so it is parcelled without a flag.
 */
data class VideoTaskDetailBean(
    val acquisitionAction: String? = null,
    /** 再次领取 */
    val againReceive: Int? = 0,
    val allSubmit: Int? = 0,
    /** 视频安卓分辨率 */
    val androidResolvingPower: String? = null,
    /** 人工复核比例 */
    val artificialCheckRatio: Int? = 0,
    /** 人工抽检比例 */
    val artificialTestingRatio: Int? = 0,
    /** 拍摄设备 */
    val camera: Int? = 0,
    /** 复核小组ID */
    val checkTeamId: String? = null,
    /** 复核小组名称 */
    val checkTeamName: String? = null,
    /** 复核方式 */
    val checkType: Int? = 0,
    /** 未通过原因 */
    val checkUnqualifiedReason: String? = null,
    @Json(name = "configDataVOList") val configLists: List<ConfigListsBean?>? = emptyList(),
    val configListJson: String? = null,
    val createTime: String? = null,
    val createUserName: String? = null,
    val deleted: Int? = 0,
    /** 任务描述 */
    val description: String? = null,
    /** 任务计划结束时间 */
    val endtime: String? = null,
    /** 1次审核比例数 */
    val firstCheckRatio: Int? = 0,
    /** 是否使用全局模版 */
    val globalTemplate: Int? = 0,
    val id: String? = null,
    /** 视频苹果分辨率 */
    val iosResolvingPower: String? = null,
    /** 已加入数量 */
    val joinnum: Int? = 0,
    /** 编制ID */
    val marshallingId: String? = null,
    /** 表示用户最多可领几个任务 */
    val maxReceiveNum: Int? = 0,
    val maximumDurationType: Int? = 0,
    /** 至少提交数量 */
    val minSubmitNum: Int? = 0,
    val minimumDurationType: Int? = 0,
    val mobileBrand: String? = null,
    /** 机型要求 */
    val mobilePerformance: String? = null,
    val mobileType: String? = null,
    val openTaskExpirationTime: Int? = 0,
    /** 人员要求 */
    val personnelRequirements: String? = null,
    val pictureList: List<ExamplePictureBean?>? = emptyList(),
    val projectId: String? = null,
    val projectName: String? = null,
    val projectType: Int? = 0,
    /** 已领取数量 */
    val receivenum: Int? = 0,
    /** 分辨率 */
    val resolvingPower: Int? = 0,
    /** 休息时长 */
    val restTime: Int? = 0,
    /** 场景明暗 */
    val sceneLighting: String? = null,
    /** 2次审核比例数 */
    val secondCheckRatio: Int? = 0,
    /** 皮肤色泽 */
    val skinColour: String? = null,
    /** 任务计划开始时间 */
    val starttime: String? = null,
    val status: Int? = 0,
    /** 已提交数量 */
    val submitnum: Int? = 0,
    val taskExpirationTime: Int? = 0,
    val taskExpirationTimeType: Int? = 0,
    /** 任务名称 */
    val taskName: String? = null,
    val taskPowder: Int? = 0,
    val teamId: String? = null,
    val teamName: String? = null,
    val updateTime: String? = null,
    val videoDirection: Int? = 0,
    val videoDurationType: Int? = 0,
    var submitVersion: Int = 0,
) : Parcelable {

    // Returns 0 because none of the written fields is a file descriptor or another special object
    // needing the CONTENTS_FILE_DESCRIPTOR bit.
    override fun describeContents(): Int {
        return 0
    }

    // Writes the fields in declaration order, which is the exact order createFromParcel reads
    // them. A nullable Int becomes either a single 0, or a 1 followed by the value. For example,
    // againReceive = 5 writes 1 then 5, and againReceive = null writes only 0. The reader needs
    // this flag to know whether a second int follows.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings get no flag here because Parcel.writeString records null itself and
        // Parcel.readString returns it as null.
        dest.writeString(acquisitionAction)
        // The flag is written before the value, never after, so the reader can decide whether to
        // consume the next int. The !! cannot fail here because the null case was already taken.
        if (againReceive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(againReceive!!)
        }
        if (allSubmit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(allSubmit!!)
        }
        dest.writeString(androidResolvingPower)
        if (artificialCheckRatio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(artificialCheckRatio!!)
        }
        if (artificialTestingRatio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(artificialTestingRatio!!)
        }
        if (camera == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(camera!!)
        }
        dest.writeString(checkTeamId)
        dest.writeString(checkTeamName)
        if (checkType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(checkType!!)
        }
        dest.writeString(checkUnqualifiedReason)
        // A list is written as a presence flag, then its size, then one flag per element followed
        // by that element's own bytes. For example, [a, null] writes 1, 2, 1, <a's fields>, 0,
        // while a null list writes only 0 and an empty list writes 1, 0.
        if (configLists == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many element flags to
            // expect. Without it the reader could not tell where the list ends and configListJson
            // begins.
            dest.writeInt(configLists!!.size)
            for (it in configLists!!) {
                // Null entries inside a non-null list are kept as a single 0. This preserves their
                // positions, so the list comes back with the same length and the same gaps.
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // The same flags are passed down, and ConfigListsBean decides its own layout.
                    // That layout must match what ConfigListsBean.CREATOR reads in
                    // createFromParcel, or every field after this list goes out of step.
                    it.writeToParcel(dest, flags)
                }
            }
        }
        // Resumes the flat field order after the variable-length list. The reader only reaches
        // this point correctly if every element above read back exactly the bytes it wrote.
        dest.writeString(configListJson)
        dest.writeString(createTime)
        dest.writeString(createUserName)
        if (deleted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deleted!!)
        }
        dest.writeString(description)
        dest.writeString(endtime)
        if (firstCheckRatio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(firstCheckRatio!!)
        }
        if (globalTemplate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(globalTemplate!!)
        }
        dest.writeString(id)
        dest.writeString(iosResolvingPower)
        if (joinnum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(joinnum!!)
        }
        dest.writeString(marshallingId)
        if (maxReceiveNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxReceiveNum!!)
        }
        if (maximumDurationType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maximumDurationType!!)
        }
        if (minSubmitNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minSubmitNum!!)
        }
        if (minimumDurationType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minimumDurationType!!)
        }
        dest.writeString(mobileBrand)
        dest.writeString(mobilePerformance)
        dest.writeString(mobileType)
        if (openTaskExpirationTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(openTaskExpirationTime!!)
        }
        dest.writeString(personnelRequirements)
        // Uses the same flag, size and per-element layout as configLists. Here each picture is
        // written with its own writeToParcel, but it is read back through parcelableCreator, so
        // those two must agree on the byte layout.
        if (pictureList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pictureList!!.size)
            for (it in pictureList!!) {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
        // Fixed-order fields continue after the picture list. They depend on the element count and
        // element layouts above being read back identically.
        dest.writeString(projectId)
        dest.writeString(projectName)
        if (projectType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(projectType!!)
        }
        if (receivenum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(receivenum!!)
        }
        if (resolvingPower == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(resolvingPower!!)
        }
        if (restTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(restTime!!)
        }
        dest.writeString(sceneLighting)
        if (secondCheckRatio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(secondCheckRatio!!)
        }
        dest.writeString(skinColour)
        dest.writeString(starttime)
        // status is parcelled like the other nullable Ints. A null status round-trips as null, not
        // as the constructor default 0.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status!!)
        }
        if (submitnum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(submitnum!!)
        }
        if (taskExpirationTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(taskExpirationTime!!)
        }
        if (taskExpirationTimeType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(taskExpirationTimeType!!)
        }
        dest.writeString(taskName)
        if (taskPowder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(taskPowder!!)
        }
        dest.writeString(teamId)
        dest.writeString(teamName)
        dest.writeString(updateTime)
        // The last two nullable Ints come just before the unflagged submitVersion. Any new field
        // must be inserted at the same relative position in both methods.
        if (videoDirection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(videoDirection!!)
        }
        if (videoDurationType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(videoDurationType!!)
        }
        // submitVersion is a non-null Int, so it is written bare with no presence flag. It is the
        // final value in the layout, and createFromParcel reads it last.
        dest.writeInt(submitVersion)
    }

    // Naming the companion object CREATOR gives the class a static field of that name. This is the
    // field Android's Parcel machinery looks up when it rebuilds a VideoTaskDetailBean from a
    // Parcel or Bundle.
    companion object CREATOR : Parcelable.Creator<VideoTaskDetailBean> {
        /**
         * Reads the values in the exact order writeToParcel wrote them. Each local is filled
         * before the constructor call, so the Parcel's read position only ever moves forward.
         * Reading a String where an int flag was written, or the reverse, quietly shifts every
         * later field.
         */
        override fun createFromParcel(parcel: Parcel): VideoTaskDetailBean {
            val acquisitionAction = parcel.readString()
            // A flag of 0 means null and no value follows. Any other flag means present, and the
            // next int is consumed as the value.
            val againReceiveFlag = parcel.readInt()
            // Example: the bytes 1, 5 give againReceive = 5 and consume two ints. The single byte
            // 0 gives null and consumes one int, leaving the next int for allSubmit's flag.
            val againReceive: Int? = if (againReceiveFlag == 0) null else parcel.readInt()
            val allSubmitFlag = parcel.readInt()
            val allSubmit: Int? = if (allSubmitFlag == 0) null else parcel.readInt()
            val androidResolvingPower = parcel.readString()
            val artificialCheckRatioFlag = parcel.readInt()
            val artificialCheckRatio: Int? = if (artificialCheckRatioFlag == 0) null else parcel.readInt()
            val artificialTestingRatioFlag = parcel.readInt()
            val artificialTestingRatio: Int? = if (artificialTestingRatioFlag == 0) null else parcel.readInt()
            val cameraFlag = parcel.readInt()
            val camera: Int? = if (cameraFlag == 0) null else parcel.readInt()
            val checkTeamId = parcel.readString()
            val checkTeamName = parcel.readString()
            val checkTypeFlag = parcel.readInt()
            val checkType: Int? = if (checkTypeFlag == 0) null else parcel.readInt()
            val checkUnqualifiedReason = parcel.readString()
            val configListsFlag = parcel.readInt()
            // A null list is restored as null, not as the constructor's emptyList default. This
            // keeps a round trip faithful to what was written.
            val configLists: ArrayList<ConfigListsBean?>? = if (configListsFlag == 0) null else {
                // The size is read before the elements and used as the ArrayList's initial
                // capacity. It also bounds the loop, so exactly size element records are consumed.
                val size = parcel.readInt()
                ArrayList<ConfigListsBean?>(size).apply {
                    for (i in 0 until size) {
                        // Each element has its own presence flag. A 0 adds null at that position
                        // without reading any element bytes, and a 1 hands the Parcel to
                        // ConfigListsBean.CREATOR, which advances past that element's fields.
                        val it = if (parcel.readInt() == 0) null else ConfigListsBean.CREATOR.createFromParcel(parcel)
                        this.add(it)
                    }
                }
            }
            // Plain String reads resume here. They only line up if the list loop above consumed
            // exactly what the writer produced.
            val configListJson = parcel.readString()
            val createTime = parcel.readString()
            val createUserName = parcel.readString()
            val deletedFlag = parcel.readInt()
            val deleted: Int? = if (deletedFlag == 0) null else parcel.readInt()
            val description = parcel.readString()
            val endtime = parcel.readString()
            val firstCheckRatioFlag = parcel.readInt()
            val firstCheckRatio: Int? = if (firstCheckRatioFlag == 0) null else parcel.readInt()
            val globalTemplateFlag = parcel.readInt()
            val globalTemplate: Int? = if (globalTemplateFlag == 0) null else parcel.readInt()
            val id = parcel.readString()
            val iosResolvingPower = parcel.readString()
            val joinnumFlag = parcel.readInt()
            val joinnum: Int? = if (joinnumFlag == 0) null else parcel.readInt()
            val marshallingId = parcel.readString()
            val maxReceiveNumFlag = parcel.readInt()
            val maxReceiveNum: Int? = if (maxReceiveNumFlag == 0) null else parcel.readInt()
            val maximumDurationTypeFlag = parcel.readInt()
            val maximumDurationType: Int? = if (maximumDurationTypeFlag == 0) null else parcel.readInt()
            val minSubmitNumFlag = parcel.readInt()
            val minSubmitNum: Int? = if (minSubmitNumFlag == 0) null else parcel.readInt()
            val minimumDurationTypeFlag = parcel.readInt()
            val minimumDurationType: Int? = if (minimumDurationTypeFlag == 0) null else parcel.readInt()
            val mobileBrand = parcel.readString()
            val mobilePerformance = parcel.readString()
            val mobileType = parcel.readString()
            val openTaskExpirationTimeFlag = parcel.readInt()
            val openTaskExpirationTime: Int? = if (openTaskExpirationTimeFlag == 0) null else parcel.readInt()
            val personnelRequirements = parcel.readString()
            val pictureListFlag = parcel.readInt()
            // Mirrors the configLists decoding for pictures: a flag, a size, then per-element
            // flags.
            val pictureList: ArrayList<ExamplePictureBean?>? = if (pictureListFlag == 0) null else {
                val size = parcel.readInt()
                ArrayList<ExamplePictureBean?>(size).apply {
                    for (i in 0 until size) {
                        // parcelableCreator, from kotlinx.parcelize, fetches ExamplePictureBean's
                        // Parcelable.Creator by its reified type. The element is then decoded in
                        // place from the current Parcel position.
                        val it = if (parcel.readInt() == 0) null else parcelableCreator<ExamplePictureBean>().createFromParcel(parcel)
                        this.add(it)
                    }
                }
            }
            // Fixed-order reads continue after the picture list, in the same sequence
            // writeToParcel used from projectId onward.
            val projectId = parcel.readString()
            val projectName = parcel.readString()
            val projectTypeFlag = parcel.readInt()
            val projectType: Int? = if (projectTypeFlag == 0) null else parcel.readInt()
            val receivenumFlag = parcel.readInt()
            val receivenum: Int? = if (receivenumFlag == 0) null else parcel.readInt()
            val resolvingPowerFlag = parcel.readInt()
            val resolvingPower: Int? = if (resolvingPowerFlag == 0) null else parcel.readInt()
            val restTimeFlag = parcel.readInt()
            val restTime: Int? = if (restTimeFlag == 0) null else parcel.readInt()
            val sceneLighting = parcel.readString()
            val secondCheckRatioFlag = parcel.readInt()
            val secondCheckRatio: Int? = if (secondCheckRatioFlag == 0) null else parcel.readInt()
            val skinColour = parcel.readString()
            val starttime = parcel.readString()
            val statusFlag = parcel.readInt()
            val status: Int? = if (statusFlag == 0) null else parcel.readInt()
            val submitnumFlag = parcel.readInt()
            val submitnum: Int? = if (submitnumFlag == 0) null else parcel.readInt()
            val taskExpirationTimeFlag = parcel.readInt()
            val taskExpirationTime: Int? = if (taskExpirationTimeFlag == 0) null else parcel.readInt()
            val taskExpirationTimeTypeFlag = parcel.readInt()
            val taskExpirationTimeType: Int? = if (taskExpirationTimeTypeFlag == 0) null else parcel.readInt()
            val taskName = parcel.readString()
            val taskPowderFlag = parcel.readInt()
            val taskPowder: Int? = if (taskPowderFlag == 0) null else parcel.readInt()
            val teamId = parcel.readString()
            val teamName = parcel.readString()
            val updateTime = parcel.readString()
            val videoDirectionFlag = parcel.readInt()
            val videoDirection: Int? = if (videoDirectionFlag == 0) null else parcel.readInt()
            val videoDurationTypeFlag = parcel.readInt()
            val videoDurationType: Int? = if (videoDurationTypeFlag == 0) null else parcel.readInt()
            // submitVersion has no flag, so exactly one int is read, matching the last write in
            // writeToParcel.
            val submitVersion = parcel.readInt()
            // Arguments are passed by position, so their order must follow the primary
            // constructor's parameter order. Many neighbours share a type (String? or Int?), so a
            // swapped pair would still compile but would put values in the wrong properties.
            return VideoTaskDetailBean(
                acquisitionAction,
                againReceive,
                allSubmit,
                androidResolvingPower,
                artificialCheckRatio,
                artificialTestingRatio,
                camera,
                checkTeamId,
                checkTeamName,
                checkType,
                checkUnqualifiedReason,
                configLists,
                configListJson,
                createTime,
                createUserName,
                deleted,
                description,
                endtime,
                firstCheckRatio,
                globalTemplate,
                id,
                iosResolvingPower,
                joinnum,
                marshallingId,
                maxReceiveNum,
                maximumDurationType,
                minSubmitNum,
                minimumDurationType,
                mobileBrand,
                mobilePerformance,
                mobileType,
                openTaskExpirationTime,
                personnelRequirements,
                pictureList,
                projectId,
                projectName,
                projectType,
                receivenum,
                resolvingPower,
                restTime,
                sceneLighting,
                secondCheckRatio,
                skinColour,
                starttime,
                status,
                submitnum,
                taskExpirationTime,
                taskExpirationTimeType,
                taskName,
                taskPowder,
                teamId,
                teamName,
                updateTime,
                videoDirection,
                videoDurationType,
                submitVersion,
            )
        }

        /**
         * Supplies a typed array of the requested size with every slot null. Android calls this
         * when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<VideoTaskDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
