/*
 * Holds one reward item parsed by Gson from the JSON keys named in each @SerializedName, stored as
 * a Realm object and passable between Android components as a Parcelable. Every property is
 * nullable and starts as null, so a key missing from the JSON leaves its property null. The parcel
 * methods exchange a single int marker, and getTypeInt turns the type string into a numeric code.
 */
package com.dalnovex.majorcineplex.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class RewardModel : RealmObject(), Parcelable {
    /**
     * Nullable, so a reward without an IsActive key reads as null rather than false.
     */
    @Expose
    @SerializedName("IsActive")
    var IsActive: Boolean? = null

    /**
     * Money and point amounts stay as strings exactly as received; nothing here parses them as
     * numbers.
     */
    @Expose
    @SerializedName("decMoney")
    var decMoney: String? = null

    @Expose
    @SerializedName("decPoint")
    var decPoint: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("description_eng")
    var description_eng: String? = null

    @Expose
    @SerializedName("description_thai")
    var description_thai: String? = null

    @Expose
    @SerializedName("file")
    var file: String? = null

    @Expose
    @SerializedName("intRewardOrder")
    var intRewardOrder: Int? = null

    /**
     * Stock counts are nullable Ints, so a missing key gives null rather than 0.
     */
    @Expose
    @SerializedName("intStockBalance")
    var intStockBalance: Int? = null

    @Expose
    @SerializedName("intStockTotal")
    var intStockTotal: Int? = null

    @Expose
    @SerializedName("link")
    var link: String? = null

    @Expose
    @SerializedName("strCampaignContentData")
    var strCampaignContentData: String? = null

    @Expose
    @SerializedName("strCategoryID")
    var strCategoryID: String? = null

    @Expose
    @SerializedName("strEndDate")
    var strEndDate: String? = null

    @Expose
    @SerializedName("strRewardDetail")
    var strRewardDetail: String? = null

    @Expose
    @SerializedName("strRewardEng")
    var strRewardEng: String? = null

    @Expose
    @SerializedName("strRewardID")
    var strRewardID: String? = null

    @Expose
    @SerializedName("strRewardImage1")
    var strRewardImage1: String? = null

    @Expose
    @SerializedName("strRewardImage2")
    var strRewardImage2: String? = null

    @Expose
    @SerializedName("strRewardName")
    var strRewardName: String? = null

    @Expose
    @SerializedName("strRewardShort")
    var strRewardShort: String? = null

    @Expose
    @SerializedName("strStartDate")
    var strStartDate: String? = null

    @Expose
    @SerializedName("tc")
    var tc: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    /**
     * Read by getTypeInt to pick the numeric code.
     */
    @Expose
    @SerializedName("type")
    var type: String? = null

    /**
     * Returning 0 tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the int 1, which createFromParcel reads back before it builds a new instance.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * The match is exact and case-sensitive: "promotion" gives 1, while "Promotion", any other
     * value or null gives 0.
     */
    fun getTypeInt(): Int {
        if (type == "promotion")
            return 1

        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RewardModel> = object : Parcelable.Creator<RewardModel> {
            override fun createFromParcel(parcel: Parcel): RewardModel {
                // Reading the int keeps the parcel position in step with the single value that
                // writeToParcel wrote.
                parcel.readInt()
                return RewardModel()
            }

            override fun newArray(size: Int): Array<RewardModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
