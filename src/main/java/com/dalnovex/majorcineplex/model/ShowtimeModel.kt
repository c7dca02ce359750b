/*
 * Stores a showtime in Realm and maps it from JSON through Gson, with seat counts, flags and two
 * time strings read from different JSON keys. The getters turn those strings into display times
 * and dates through FormatUtils. languagesList is marked @Ignore, so Realm does not keep it. The
 * Parcelable code writes only one int and rebuilds an empty instance, so a parcelled showtime
 * carries none of its fields.
 */
package com.dalnovex.majorcineplex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.utils.FormatUtils
import com.dalnovex.majorcineplex.utils.extensions.stringWithFormat
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass
import java.util.ArrayList
import java.util.Date

@RealmClass
open class ShowtimeModel : RealmObject(), Parcelable {

    @SerializedName("sessionId")
    var spotLightSessionId: String? = null

    @SerializedName("showtime")
    var spotLightShowTime: String? = null

    @SerializedName("session_id")
    var sessionId: String? = null

    @SerializedName("seats_available")
    var availableSeats: Int? = null

    @SerializedName("total_seats")
    var totalSeats: Int? = null

    @SerializedName("time")
    var mTime: String? = null

    @SerializedName("language")
    @Ignore
    var languagesList: ArrayList<String>? = null

    @SerializedName("old")
    var isOld: Boolean? = false

    @SerializedName("current")
    var isCurrent: Boolean? = false

    @SerializedName("active")
    var isActive: Boolean? = false

    var isSelected: Boolean = false

    fun init(
        sessionId: String?,
        availableSeats: Int?,
        totalSeats: Int?,
        mTime: String?,
        languagesList: ArrayList<String>?,
        isSelected: Boolean) {
    }


    val time: String?
        get() {
            return FormatUtils.getTime(mTime)
        }

    val spotLightTime: String?
        get() {
            return FormatUtils.getTime(spotLightShowTime)
        }

    fun getDateString(format: String = "dd/MM/yyyy"): String {
        // The show's date and time: spotLightShowTime on the seat-plan path, mTime on express.
        val realDate = FormatUtils.toDate(spotLightShowTime ?: mTime, "yyyy-MM-dd HH:mm", false).stringWithFormat(format)
        // Falls back to an empty string when no formatted date comes back.
        return realDate ?: ""
    }

    /**
     * Unlike getDateString, this reads only mTime and parses it with a date-only pattern.
     */
    fun getDate(): Date? {
        return FormatUtils.toDate(mTime, "yyyy-MM-dd", false)
    }

    /**
     * A missing total_seats value counts as 0.
     */
    fun getTotalSeats_2(): Int {
        return totalSeats ?: 0
    }

    fun getLanguages(): String? {
        // Returns null when no list is set; otherwise joins the entries with a comma and a space,
        // so ["a", "b"] gives "a, b".
        return languagesList?.joinToString(", ")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowtimeModel> {
            override fun createFromParcel(parcel: Parcel): ShowtimeModel {
                // Reads back the single int that writeToParcel wrote, so the parcel position stays
                // aligned, then returns a new object with default values.
                parcel.readInt()
                return ShowtimeModel()
            }

            override fun newArray(size: Int): Array<ShowtimeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
