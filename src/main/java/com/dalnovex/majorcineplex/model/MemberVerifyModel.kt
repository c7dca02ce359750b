/*
 * Holds the "result" payload of a member verification reply as parsed by Gson; any field whose key
 * is absent in the JSON stays null.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class MemberVerifyModel {

    @SerializedName("code")
    @Expose
    val code: String? = null

    @SerializedName("smsSend")
    @Expose
    val smsSend: Boolean? = null

    @SerializedName("useEmail")
    @Expose
    var useEmail: Boolean? = null

    @SerializedName("usePhone")
    @Expose
    var usePhone: Boolean? = null

}
