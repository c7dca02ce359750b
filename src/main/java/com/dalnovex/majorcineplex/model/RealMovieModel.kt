/*
 * Describes a movie that Gson fills from JSON keys and Realm persists under its id. Fields marked
 * @Ignore, such as colorCode, screensList and typeDisplay, live only in memory and are never
 * written to the database. The date getters parse the raw yyyy-MM-dd text through FormatUtils and
 * reformat it with showTimeRequestFormat. The Date getters then parse that formatted text a second
 * time. Parcelable support carries no field values, so a movie sent through a Parcel arrives as a
 * fresh instance holding only its defaults.
 */
package com.dalnovex.majorcineplex.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.utils.FormatUtils
import com.dalnovex.majorcineplex.utils.extensions.showTimeRequestFormat
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

/**
 * Realm requires model classes to be open so it can subclass them.
 */
@RealmClass
@SuppressLint("ParcelCreator")
open class RealMovieModel: RealmObject(), Parcelable {

    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("name_eng")
    @Expose
    var nameEng: String? = null

    @SerializedName("name_alt")
    @Expose
    var nameAlt: String? = null

    @SerializedName("synopsis")
    @Expose
    var synopsis: String?= null
        /**
         * The private setter lets outside code read synopsis, while reflection-based filling such
         * as Gson's can still set it.
         */
        private set

    @SerializedName("synopsis_alt")
    @Expose
    var synopsisAlt: String? = null
        private set

    @SerializedName("actors")
    @Expose
    var actors: String? = null
        private set

    @SerializedName("language")
    @Expose
    var language: String? = null

    @SerializedName("genres")
    @Expose
    var genres: String? = null
        private set

    @SerializedName("directors")
    @Expose
    var directors: String? = null
        private set

    @SerializedName("duration")
    @Expose
    var duration: String? = null
        private set

    @SerializedName("rating")
    @Expose
    var rating: String? = null

    @SerializedName("category")
    @Expose
    var categoryIdsList: RealmList<String>? = null
        private set

    @SerializedName("gallery")
    @Expose
    var galleiesList: RealmList<MovieGalleryItem>? = null
        private set

    @SerializedName("ad_banner")
    @Expose
    var adBanner: MovieAdBanner? = null
        private set

    @SerializedName("thumbnail")
    @Expose
    var thumbnail: String? = null

    @SerializedName("trailer_thumbnail")
    @Expose
    var trailerThumbnail: String? = null
        private set

    @SerializedName("trailer")
    @Expose
    var trailer: String? = null
        private set

    /**
     * The raw date text stays private, and callers read it through getFDate, which reformats it.
     */
    @SerializedName("f_date")
    @Expose
    private var fDate: String? = null

    @SerializedName("release_date")
    @Expose
    private var releaseDateString: String? = null

    @SerializedName("isInterested")
    @Expose
    var isInterested: Boolean = false

    @SerializedName("isWatched")
    @Expose
    var isWatched: Boolean = false

    @SerializedName("movie_code")
    @Expose
    var movieCode: String? = null

    @SerializedName("is_advanceticket")
    @Expose
    var is_advanceticket: Boolean = false

    @SerializedName("useColor")
    @Expose
    var useColor: Boolean? = null
        private set

    @Ignore
    @SerializedName("color_code")
    @Expose
    var colorCode: String? = null
        private set

    @SerializedName("colorToUse")
    @Expose
    var colorToUse: String? = null
        private set

    /**
     * This is not persisted, so it stays null on a movie until code in memory assigns it.
     */
    @Ignore
    var screensList: ArrayList<ScreenShowtimeModel>? = null

    @SerializedName("have_showtime")
    @Expose
    var have_showtime: Boolean? = false

    @Expose
    @SerializedName("is_comingsoon")
    var is_comingsoon: Boolean? = false

    @Ignore
    var messageComingSoonHeader: String = ""

    @Expose
    @SerializedName("recommend_icon")
    var recommendedUsers: RealmList<RecommendUser>? = null

    @Expose
    @SerializedName("recommend_num")
    var recommendNum: Int? = null

    @Ignore
    var typeDisplay: Int = 0

    /**
     * Parses releaseDateString as yyyy-MM-dd into a Date, then renders it with
     * showTimeRequestFormat.
     */
    fun getReleaseDateString(): String {
        return FormatUtils.toDate(releaseDateString, "yyyy-MM-dd").showTimeRequestFormat()
    }

    fun getFDate(): String {
        return FormatUtils.toDate(fDate, "yyyy-MM-dd").showTimeRequestFormat()
    }

    /**
     * Parses the formatted string again as yyyy-MM-dd, so a Date results only if
     * showTimeRequestFormat produces that same pattern.
     */
    fun getReleaseDate(): Date? {
        return FormatUtils.toDate(getReleaseDateString(), "yyyy-MM-dd")
    }

    /**
     * Same double parse as getReleaseDate, applied to the f_date value.
     */
    fun getReleasefDate(): Date? {
        return FormatUtils.toDate(getFDate(), "yyyy-MM-dd")
    }

    /**
     * Runs on every construction, including the one in createFromParcel, so useColor starts as
     * false rather than the null its declaration gives.
     */
    init {
        useColor = false
        have_showtime = false
        is_comingsoon = false
        messageComingSoonHeader = ""
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; a parceled model is recreated empty
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads this int and discards it, which keeps the reads and writes in
        // step.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RealMovieModel> {
        override fun createFromParcel(parcel: Parcel): RealMovieModel {
            parcel.readInt()
            return RealMovieModel()
        }

        /**
         * Supplies the typed null array that Parcelable array reading needs.
         */
        override fun newArray(size: Int): Array<RealMovieModel?> {
            return arrayOfNulls(size)
        }
    }

}
