/*
 * Holds one card entry: a default flag, image and name, status, number, type, balance, expiry,
 * last update and an error text.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Open, so other classes can extend it.
 */
open class MCashResponseResult {
    /**
     * Non-null with default false, so a missing key leaves false.
     */
    @SerializedName("isDefault")
    @Expose
    var isDefault: Boolean = false
    @SerializedName("image")
    @Expose
    var image: String? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("strStatus")
    @Expose
    var strStatus: String? = null
    @SerializedName("strCardNo")
    @Expose
    var strCardNo: String? = null
    @SerializedName("strCardType")
    @Expose
    var strCardType: String? = null
    /**
     * Unlike the String balance in DefaultMcashResult, this balance is parsed as a nullable Float
     * despite its str prefix.
     */
    @SerializedName("strBalance")
    @Expose
    var strBalance: Float? = null
    @SerializedName("strExpire")
    @Expose
    var strExpire: String? = null
    @SerializedName("strLastUpdate")
    @Expose
    var strLastUpdate: String? = null
    /**
     * The only val here, so it is set by parsing alone.
     */
    @SerializedName("error")
    @Expose
    val error: String? = null
}
