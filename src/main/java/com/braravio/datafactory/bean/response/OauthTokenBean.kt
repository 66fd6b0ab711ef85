/*
 * Holds an OAuth token response whose snake_case JSON keys are mapped by Gson annotations, and
 * passes it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must use the same field order: access token, expiry flag and value, jti, scope, token type.
 */
package com.braravio.datafactory.bean.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OauthTokenBean(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("expires_in") val expiresIn: Int? = null,
    val jti: String? = null,
    val scope: String? = null,
    @SerializedName("token_type") val tokenType: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OauthTokenBean> = object : Parcelable.Creator<OauthTokenBean> {
            override fun createFromParcel(source: Parcel): OauthTokenBean = OauthTokenBean(source)
            override fun newArray(size: Int): Array<OauthTokenBean?> = arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A presence flag precedes the nullable expiresIn value
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(accessToken)
        // A null expiry writes only the 0 flag, so the reader skips the second readInt. For
        // example, expiresIn = 3600 writes 1 and then 3600.
        if (expiresIn == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(expiresIn)
        }
        writeString(jti)
        writeString(scope)
        writeString(tokenType)
    }
}
