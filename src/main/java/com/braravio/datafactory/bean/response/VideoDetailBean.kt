/*
 * Holds the details of a video collection task as an immutable data class and passes it between
 * Android components as a Parcelable. writeToParcel flattens the fields in declaration order, and
 * the CREATOR companion rebuilds an instance by reading that same sequence back, so the two
 * methods share one layout that must stay in lockstep. Nullable numbers and lists carry a leading
 * presence flag, while nested picture and config entries write and read themselves. The Moshi
 * annotation maps the JSON key configDataVOList onto configLists.
 */
package com.braravio.datafactory.bean.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.braravio.datafactory.bean.ConfigListsBean
import com.squareup.moshi.Json

/**
 * Every property is nullable. The defaults of 0 and emptyList only fill in for arguments a caller
 * leaves out, and createFromParcel passes all of them, so a parceled null comes back as null
 * rather than 0 or an empty list.
 */
data class VideoDetailBean(
    val id: String? = null,
    val projectId: String? = null,
    val projectName: String? = null,
    val taskName: String? = null,
    val description: String? = null,
    val projectType: Int? = 0,
    val starttime: String? = null,
    val endtime: String? = null,
    val taskPowder: Int? = 0,
    val teamId: String? = null,
    val teamName: String? = null,
    val status: Int? = 0,
    val againReceive: Int? = 0,
    val allSubmit: Int? = 0,
    val sampleType: Int? = 0,
    val minSubmitNum: Int? = 0,
    val mobileBrand: String? = null,
    val mobilePerformance: String? = null,
    val mobileType: String? = null,
    val resolvingPower: Int? = 0,
    val androidResolvingPower: String? = null,
    val iosResolvingPower: String? = null,
    val skinColour: String? = null,
    val camera: Int? = 0,
    val videoDirection: Int? = 0,
    val videoDurationType: Int? = 0,
    val minimumDurationType: Int? = 0,
    val maximumDurationType: Int? = 0,
    val restTime: Int? = 0,
    val personnelRequirements: String? = null,
    val sceneLighting: String? = null,
    val acquisitionAction: String? = null,
    val pictureList: List<ExamplePictureBean?>? = emptyList(),
    @Json(name = "configDataVOList")
    val configLists: List<ConfigListsBean?>? = emptyList()): Parcelable {

    companion object CREATOR : Parcelable.Creator<VideoDetailBean> {
        /**
         * Reads the parcel in exactly the order writeToParcel wrote it, relying on Kotlin
         * evaluating constructor arguments left to right. Each nullable Int reads a flag first,
         * where 0 means null and anything else means the next int is the value. For example,
         * projectType = 5 is stored as 1,5 and comes back as 5, while a lone 0 comes back as null.
         * Lists read a flag, then a size, then a flag and a body for each element.
         */
        override fun createFromParcel(parcel: Parcel): VideoDetailBean {
            return VideoDetailBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else arrayListOf<ExamplePictureBean?>().apply { repeat(parcel.readInt()) { add(if (parcel.readInt() == 0) null else parcelableCreator<ExamplePictureBean>().createFromParcel(parcel)) } }, if (parcel.readInt() == 0) null else arrayListOf<ConfigListsBean?>().apply { repeat(parcel.readInt()) { add(if (parcel.readInt() == 0) null else ConfigListsBean.CREATOR.createFromParcel(parcel)) } })
        }

        override fun newArray(size: Int): Array<VideoDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes each field in constructor order. Inserting, removing or reordering a field here needs
     * the same change at the matching position in createFromParcel, or every later read shifts and
     * misreads the fields after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(projectId)
        parcel.writeString(projectName)
        parcel.writeString(taskName)
        parcel.writeString(description)
        // Writes a 0 flag alone for null, or a 1 flag followed by the value, which keeps null
        // apart from a real 0. The same pattern repeats for every nullable Int below.
        if (projectType == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(projectType)
        }
        parcel.writeString(starttime)
        parcel.writeString(endtime)
        if (taskPowder == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(taskPowder)
        }
        parcel.writeString(teamId)
        parcel.writeString(teamName)
        if (status == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(status)
        }
        if (againReceive == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(againReceive)
        }
        if (allSubmit == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(allSubmit)
        }
        if (sampleType == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(sampleType)
        }
        if (minSubmitNum == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(minSubmitNum)
        }
        parcel.writeString(mobileBrand)
        parcel.writeString(mobilePerformance)
        parcel.writeString(mobileType)
        if (resolvingPower == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(resolvingPower)
        }
        parcel.writeString(androidResolvingPower)
        parcel.writeString(iosResolvingPower)
        parcel.writeString(skinColour)
        if (camera == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(camera)
        }
        if (videoDirection == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(videoDirection)
        }
        if (videoDurationType == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(videoDurationType)
        }
        if (minimumDurationType == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(minimumDurationType)
        }
        if (maximumDurationType == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(maximumDurationType)
        }
        if (restTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(restTime)
        }
        parcel.writeString(personnelRequirements)
        parcel.writeString(sceneLighting)
        parcel.writeString(acquisitionAction)
        // Writes a presence flag, the size and then a flag for each element, so [a, null] becomes
        // 1, 2, 1, a's fields, 0. An empty list writes 1, 0 and reads back as an empty list, not
        // null.
        if (pictureList == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(pictureList.size)
            for (elem in pictureList) {
                if (elem == null) parcel.writeInt(0) else {
                    parcel.writeInt(1);elem.writeToParcel(parcel, flags)
                }
            }
        }
        // Uses the same layout as pictureList. Each entry is rebuilt through
        // ConfigListsBean.CREATOR, so that class's writeToParcel and CREATOR must agree with each
        // other.
        if (configLists == null) parcel.writeInt(0) else {
            parcel.writeInt(1);parcel.writeInt(configLists.size)
            for (elem in configLists) {
                if (elem == null) parcel.writeInt(0) else {
                    parcel.writeInt(1);elem.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object that needs a content
     * flag.
     */
    override fun describeContents(): Int {
        return 0
    }
}
