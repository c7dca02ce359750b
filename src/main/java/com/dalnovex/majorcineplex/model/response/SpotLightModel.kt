/*
 * Holds one spotlight entry's movie, cinema and showtime fields, which Gson fills from the JSON
 * keys in the annotations, and lets Android components pass it along as a Parcelable.
 * writeToParcel writes the ten strings in declaration order. It then writes the showtime list as a
 * presence flag, a count and each item. The parcel constructor reads the values back in that same
 * order, using readShowtimeList for the list. Any change to field order or list encoding must be
 * made on both sides, or later values are read into the wrong fields.
 */
package com.dalnovex.majorcineplex.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.ShowtimeModel

data class SpotLightModel (
    @Expose @SerializedName("movie_id")
    var mMovieId: String? = null,
    @Expose @SerializedName("background_color")
    var mBackgroundColor: String? = null,
    @Expose @SerializedName("image")
    var mImageUrl: String? = null,
    @Expose @SerializedName("movie_name")
    var mMovieName: String? = null,
    @Expose @SerializedName("movie_genre")
    var mMovieGenre: String? = null,
    @Expose @SerializedName("movie_rating")
    var mMovieRating: String? = null,
    @Expose @SerializedName("cinema_id")
    var mCinemaId: String? = null,
    @Expose @SerializedName("cinema_name")
    var mCinemaName: String? = null,
    @Expose @SerializedName("cinema_Latitude")
    var mCinemaLatitude: String? = null,
    @Expose @SerializedName("cinema_Longitude")
    var mCinemaLongitude: String? = null,
    @Expose @SerializedName("session_info")
    var mShowtimeList: ArrayList<ShowtimeModel>? = null
) : Parcelable {
    /**
     * The values go to the primary constructor by position, so each readString here must line up
     * with the matching writeString in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        readShowtimeList(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mMovieId)
        parcel.writeString(mBackgroundColor)
        parcel.writeString(mImageUrl)
        parcel.writeString(mMovieName)
        parcel.writeString(mMovieGenre)
        parcel.writeString(mMovieRating)
        parcel.writeString(mCinemaId)
        parcel.writeString(mCinemaName)
        parcel.writeString(mCinemaLatitude)
        parcel.writeString(mCinemaLongitude)
        // Presence flag, then size and items
        val showtimeList = mShowtimeList
        // Flag 0 marks a null list, while an empty list writes 1 then size 0, so null and empty
        // stay distinct after reading. For example, two showtimes write 1, 2, then two
        // parcelables.
        if (showtimeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showtimeList.size)
            for (showtime in showtimeList) {
                // writeParcelable records each item's class name with its data, which
                // readParcelable in readShowtimeList needs to rebuild it.
                parcel.writeParcelable(showtime, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which naming the companion
     * object CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<SpotLightModel> {
        override fun createFromParcel(parcel: Parcel): SpotLightModel {
            return SpotLightModel(parcel)
        }

        override fun newArray(size: Int): Array<SpotLightModel?> {
            return arrayOfNulls(size)
        }

        @Suppress("UNCHECKED_CAST")
        private fun readShowtimeList(parcel: Parcel): ArrayList<ShowtimeModel>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            // Elements are typed nullable because readParcelable returns a nullable value, and the
            // list is then cast to the non-null element type without a runtime check.
            val list = ArrayList<ShowtimeModel?>(size)
            for (i in 0 until size) {
                // SpotLightModel's class loader resolves the item class named in the parcel.
                list.add(parcel.readParcelable(SpotLightModel::class.java.classLoader))
            }
            return list as ArrayList<ShowtimeModel>
        }
    }

}
