/*
 * Cinema record that Gson fills from JSON and Realm stores, with its screens nested as a RealmList
 * of ScreenShowtimeModel. Unlike the brand and system-type models, it declares no primary key. It
 * implements BaseCinemaGroupParent so it can be handled together with those types, and
 * initDataWithSpotLightModel builds a partial cinema from a SpotLightModel. Several JSON-mapped
 * fields have private setters, so only field-level reflection such as Gson's fills them.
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
open class CinemaModel : RealmObject(), Parcelable, BaseCinemaGroupParent {

    @SerializedName("id")
    @Expose
    override var id: String? = null

    @SerializedName("name")
    @Expose
    override var name: String? = null

    @SerializedName("brand_id")
    @Expose
    var brandId: String? = null
        private set

    @SerializedName("brand_icon")
    @Expose
    override var iconUrl: String? = null

    @SerializedName("name_alt")
    @Expose
    override var nameAlt: String? = null

    @SerializedName("code_name")
    @Expose
    override var codeName: String? = null

    @SerializedName("address")
    @Expose
    var address: String? = null
        private set

    @SerializedName("address_alt")
    @Expose
    var addressAlt: String? = null
        private set

    @SerializedName("city")
    @Expose
    var city: String? = null
        private set

    @SerializedName("tel")
    @Expose
    var phone: String? = null
        private set

    @SerializedName("email")
    @Expose
    var email: String? = null
        private set

    @SerializedName("latitude")
    @Expose
    var latitude: String? = null
        private set

    @SerializedName("longitude")
    @Expose
    var longitude: String? = null
        private set

    @SerializedName("system_type")
    @Expose
    var systemTypesList: RealmList<String>? = null
        private set

    @SerializedName("screens")
    @Expose
    var screensList: RealmList<ScreenShowtimeModel>? = null

    /**
     * Defaults to false when the key is missing from the JSON.
     */
    @SerializedName("payment_v2")
    @Expose
    var paymentV2: Boolean = false

    @SerializedName("Zone")
    @Expose
    var zone: Zone? = null

    @SerializedName("CinemaTaxId")
    @Expose
    var cinemaTaxId: String? = null

    @SerializedName("OperatorCode")
    @Expose
    var operatorCode: String? = null

    @SerializedName("BranchID")
    @Expose
    var BranchID: Int? = null

    var isFavorite: Boolean = false

    var isNearest: Boolean = false

    var isLatestPurchase: Boolean = false


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CinemaModel> = object : Parcelable.Creator<CinemaModel> {
            override fun createFromParcel(source: Parcel): CinemaModel {
                source.readInt()
                return CinemaModel()
            }
            override fun newArray(size: Int): Array<CinemaModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Copies only the id, name and icon URL from the spotlight item and leaves every other field
     * unchanged. A null item sets those three to null. Returns this so the call can be chained
     * after construction.
     */
    fun initDataWithSpotLightModel(item: SpotLightModel?): CinemaModel {
        id = item?.mCinemaId
        name = item?.mCinemaName
        iconUrl = item?.mImageUrl
        return this
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

}
