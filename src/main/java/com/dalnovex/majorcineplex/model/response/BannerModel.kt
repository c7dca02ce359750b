/*
 * Banner entry parsed from JSON that can also be passed between Android components as a
 * Parcelable. The parcel constructor and writeToParcel handle the same eight fields in the same
 * order, so adding, removing or moving a field must change both, or later values land in the wrong
 * slot. CREATOR rebuilds instances through that constructor.
 */
package com.dalnovex.majorcineplex.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BannerModel() : Parcelable {

    @SerializedName("method")
    @Expose
    var method: String? = null

    @SerializedName("link_to")
    @Expose
    var link_to: String? = null

    @SerializedName("link")
    @Expose
    var link: String? = null

    @SerializedName("movie_id")
    @Expose
    var movie_id: String? = null

    @SerializedName("format")
    @Expose
    var format: String? = null

    @SerializedName("data")
    @Expose
    var data: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

    /**
     * An absent key keeps 0, since Gson uses the no-arg constructor; an explicit JSON null stores
     * null.
     */
    @SerializedName("timeToShow")
    @Expose
    var timeToShow: Int? = 0

    constructor(parcel: Parcel) : this() {
        method = parcel.readString()
        link_to = parcel.readString()
        link = parcel.readString()
        movie_id = parcel.readString()
        format = parcel.readString()
        data = parcel.readString()
        image = parcel.readString()
        timeToShow = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(method)
        parcel.writeString(link_to)
        parcel.writeString(link)
        parcel.writeString(movie_id)
        parcel.writeString(format)
        parcel.writeString(data)
        parcel.writeString(image)
        // A null timeToShow is written as 0, so it comes back as 0 after a round trip.
        parcel.writeInt(timeToShow ?: 0)
    }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the platform finds it as the static CREATOR field when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<BannerModel> {
        override fun createFromParcel(parcel: Parcel): BannerModel = BannerModel(parcel)
        override fun newArray(size: Int): Array<BannerModel?> = arrayOfNulls(size)
    }
}
