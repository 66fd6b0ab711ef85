/*
 * Carries a team task's ids, names, state, collect type, time range and project type between
 * Android components through hand-written Parcelable code. writeToParcel and
 * CREATOR.createFromParcel must use the same order: four strings, state, collectType, two strings,
 * then projectType. Each nullable Int is written as a flag, 0 for null or 1 followed by the value,
 * so a null survives the round trip instead of becoming a number.
 */
package com.braravio.datafactory.mine.bean

import android.os.Parcel
import android.os.Parcelable

data class TeamTaskIntent(
    var taskId: String? = "",
    var teamId: String? = "",
    var teamName: String? = "",
    @JvmField var taskName: String? = "",
    @JvmField var state: Int? = -1,
    @JvmField var collectType:Int?=-1,
    @JvmField var startTime: String? = "",
    @JvmField var endTime: String? = "",
    var projectType: Int? = -1,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(teamId)
        parcel.writeString(teamName)
        parcel.writeString(taskName)
        // For example, state 3 writes 1 and then 3, while a null state writes only 0.
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(state!!)
        }

        if (collectType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(collectType!!)
        }

        parcel.writeString(startTime)
        parcel.writeString(endTime)

        if (projectType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(projectType!!)
        }


    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamTaskIntent> = object : Parcelable.Creator<TeamTaskIntent> {
            override fun createFromParcel(parcel: Parcel): TeamTaskIntent {
                return TeamTaskIntent(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<TeamTaskIntent?> {
                // Required by Parcelable.Creator: returns an array of the given size filled with
                // nulls.
                return arrayOfNulls(size)
            }
        }
    }
}
