/*
 * Stores one cinema screen and its showtimes as a Realm object. Gson fills it from keys such as
 * "screen_name" and "showtimes", or initWithSpotLightModel copies showtimes from a SpotLightModel.
 * Getters expose every private field, and setters exist only for the system type, showtime list
 * and screen name. It also implements Parcelable, but the parcel carries only a marker int. An
 * instance recreated from a Parcel is therefore a new model with every field null.
 */
package com.dalnovex.majorcineplex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.response.SpotLightModel

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class ScreenShowtimeModel : RealmObject, Parcelable {

    @SerializedName("screen_number")
    private var screenNumber: Int? = null

    @SerializedName("screen_name")
    private var screenName: String? = null

    @SerializedName("screen_logo")
    private var screenLogo: String? = null

    @SerializedName("screen_logo_2")
    private var screenLogo2: String? = null

    @SerializedName("language")
    private var language: String? = null

    @SerializedName("movie")
    private var movieModel: RealMovieModel? = null

    @SerializedName("system")
    private var systemType: SystemShowTimeModel? = null

    @SerializedName("showtimes")
    @Expose
    private var showtimesList: RealmList<ShowtimeModel>? = null

    /**
     * Realm needs a no-argument constructor, and CREATOR also uses it to build the empty model.
     */
    constructor() {}

    /**
     * Discards any existing showtime list and builds a new RealmList from the spotlight's
     * showtimes. The list is left empty when item or its list is null. No other fields change, and
     * it returns this so it can be chained after construction.
     */
    fun initWithSpotLightModel(item: SpotLightModel?): ScreenShowtimeModel {
        showtimesList = RealmList()
        showtimesList?.addAll(item?.mShowtimeList ?: RealmList())
        return this
    }

    fun getScreenNumber(): Int? {
        return screenNumber
    }

    fun getScreenName(): String? {
        return screenName
    }

    fun getScreenLogo(): String? {
        return screenLogo
    }

    fun getScreenLogo2(): String? {
        return screenLogo2
    }

    fun getLanguage(): String? {
        return language
    }

    fun getMovieModel(): RealMovieModel? {
        return movieModel
    }

    fun getSystemType(): SystemShowTimeModel? {
        return systemType
    }

    fun setSystemType(systemType: SystemShowTimeModel?) {
        this.systemType = systemType
    }

    fun getShowtimesList(): RealmList<ShowtimeModel>? {
        return showtimesList
    }

    fun setShowtimesList(showtimesList: RealmList<ShowtimeModel>?) {
        this.showtimesList = showtimesList
    }

    fun setScreenName(screenName: String?) {
        this.screenName = screenName
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is written; the model's fields are not parcelled
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ScreenShowtimeModel> = object : Parcelable.Creator<ScreenShowtimeModel> {
            override fun createFromParcel(`in`: Parcel): ScreenShowtimeModel {
                // Consumes the marker int from writeToParcel so the parcel's read position stays
                // aligned.
                `in`.readInt()
                return ScreenShowtimeModel()
            }

            override fun newArray(size: Int): Array<ScreenShowtimeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
