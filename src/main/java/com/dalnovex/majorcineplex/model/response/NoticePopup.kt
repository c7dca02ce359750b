/*
 * Holds the server's notice popup settings: a flag, English and Thai messages and an external
 * link. Gson reads it from JSON, and Android components pass it around as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order, or values land in the wrong properties
 * when an instance is rebuilt.
 */
package com.dalnovex.majorcineplex.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NoticePopup(
        @SerializedName("enable")
        @Expose
        var enable: Boolean = false,
        @SerializedName("msg_en")
        @Expose
        var msgEn: String? = null,
        @SerializedName("msg_th")
        @Expose
        var msgTh: String? = null,
        @SerializedName("external_link")
        @Expose
        var externalLink: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and createFromParcel turns any nonzero int back into
        // true.
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeString(msgEn)
        parcel.writeString(msgTh)
        parcel.writeString(externalLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoticePopup> {
            override fun createFromParcel(parcel: Parcel): NoticePopup {
                return NoticePopup(
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<NoticePopup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
