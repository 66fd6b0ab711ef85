/*
 * Describes a sample audio clip with a nullable duration, a name, a url and a playing flag. It
 * implements Parcelable so it can be written to a Parcel and rebuilt from one, field by field.
 */
package com.braravio.datafactory.bean

import android.os.Parcel
import android.os.Parcelable

data class SampleAudioBean(
    var duration: Float? = 0f,
    var name: String? = "",
    var url: String? = "",
    var isPlaying: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether a duration follows
        val duration = this.duration
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(duration)
        }
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeInt(if (isPlaying) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SampleAudioBean> {
        /**
         * Reads the fields in the same order writeToParcel wrote them. A 0 flag gives a null
         * duration without reading a float, which keeps the later reads lined up.
         */
        override fun createFromParcel(parcel: Parcel): SampleAudioBean {
            return SampleAudioBean(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SampleAudioBean?> {
            return arrayOfNulls(size)
        }
    }

}
