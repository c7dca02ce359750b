/*
 * Gson fills the popup fields from the server, and the Parcelable half writes them to a Parcel and
 * rebuilds an instance from it, so the object can travel inside a Bundle. The read order in the
 * Parcel constructor must match the write order: on, imageMobile, link.
 */
package com.dalnovex.majorcineplex.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The landing-page popup banner; shown only when [on] is 1. Parcelable so PopupDialog can take it
 * in its arguments.
 */
class PopupResponse() : Parcelable {

    @Expose
    @SerializedName("on")
    var on: Int? = null

    @Expose
    @SerializedName("imageMobile")
    var imageMobile: String? = null

    @Expose
    @SerializedName("link")
    var link: String? = null

    constructor(parcel: Parcel) : this() {
        // readValue returns null for a null written by writeValue, so a missing on survives the
        // trip as null rather than 0.
        on = parcel.readValue(Int::class.java.classLoader) as? Int
        imageMobile = parcel.readString()
        link = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(on)
        dest.writeString(imageMobile)
        dest.writeString(link)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupResponse> = object : Parcelable.Creator<PopupResponse> {
            override fun createFromParcel(source: Parcel): PopupResponse = PopupResponse(source)
            override fun newArray(size: Int): Array<PopupResponse?> = arrayOfNulls(size)
        }
    }
}
