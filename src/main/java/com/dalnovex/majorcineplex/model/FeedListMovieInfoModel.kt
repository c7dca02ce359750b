/*
 * Carries one movie's id, name, image, background color, rating and genre as strings, which Gson
 * reads from the matching "movie_*" JSON keys, and makes them Parcelable. Each field is written
 * and read back by position, so writeToParcel and CREATOR form a pair that must change together.
 */
package com.dalnovex.majorcineplex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedListMovieInfoModel(
        @SerializedName("movie_id")
        @Expose
        var mMovieId: String? = null
        , @SerializedName("movie_name")
        @Expose
        var mMovieName: String? = null
        , @SerializedName("movie_image")
        @Expose
        var mMovieThumbnail: String? = null
        , @SerializedName("movie_background_color")
        @Expose
        var mMovieBackgroundColor: String? = null
        , @SerializedName("movie_rating")
        @Expose
        var mMovieRating: String? = null
        , @SerializedName("movie_genre")
        @Expose
        var mMovieMovieGenre: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes six values in the same order as the constructor parameters. A new field needs a write
     * here and a read at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.mMovieId)
        parcel.writeString(this.mMovieName)
        parcel.writeString(this.mMovieThumbnail)
        parcel.writeString(this.mMovieBackgroundColor)
        parcel.writeString(this.mMovieRating)
        parcel.writeString(this.mMovieMovieGenre)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FeedListMovieInfoModel> = object : Parcelable.Creator<FeedListMovieInfoModel> {
            // Arguments are evaluated left to right, so the first readString fills mMovieId and
            // the sixth fills mMovieMovieGenre. A dropped read would leave the genre null and
            // shift the read position for any data that follows in the same parcel.
            override fun createFromParcel(source: Parcel): FeedListMovieInfoModel = FeedListMovieInfoModel(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString());
            // Returns an array of the given size filled with nulls, e.g. size 3 gives three null
            // slots.
            override fun newArray(size: Int): Array<FeedListMovieInfoModel?> = arrayOfNulls(size);
        }
    }
}
