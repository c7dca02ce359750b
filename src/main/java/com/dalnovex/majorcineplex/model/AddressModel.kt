/*
 * Address record that Realm persists and Gson maps from JSON keys written in snake_case.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Realm needs model classes to be open so that it can subclass them, and every field starts as
 * null.
 */
open class AddressModel : RealmObject(){
    @SerializedName("address")
    @Expose
    var address: String? = null
    @SerializedName("district")
    @Expose
    var district: String? = null
    @SerializedName("sub_district")
    @Expose
    var subDistrict: String? = null
    @SerializedName("country")
    @Expose
    var country: String? = null
    @SerializedName("post_code")
    @Expose
    var postCode: String? = null
}
