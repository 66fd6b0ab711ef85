/*
 * Mutable name and choice list that can be written to and rebuilt from an Android Parcel.
 */
package com.braravio.datafactory.bean

import android.os.Parcel
import android.os.Parcelable

data class ConfigListsBean(var name: String? = "",var chooseList: MutableList<String>? = mutableListOf()) :Parcelable{
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(name)
        out.writeStringList(chooseList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigListsBean> {
        /**
         * Reads the fields in the same order writeToParcel writes them, name first, then list;
         * changing either order would swap the values.
         */
        override fun createFromParcel(parcel: Parcel): ConfigListsBean =
            ConfigListsBean(parcel.readString(), parcel.createStringArrayList())

        override fun newArray(size: Int): Array<ConfigListsBean?> = arrayOfNulls(size)
    }
}
