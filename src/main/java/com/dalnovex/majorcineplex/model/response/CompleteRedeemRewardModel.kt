/*
 * Gson model for a completed reward redemption, with redeem id, campaign content type and data as
 * strings, a numeric mgenpoint and the "tc" value in mTC. Every field is nullable and mutable, and
 * the class is open to subclassing.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CompleteRedeemRewardModel {
    @SerializedName("strRedeemID")
    @Expose
    var strRedeemID: String? = null
    @SerializedName("strCampaignContentType")
    @Expose
    var strCampaignContentType: String? = null
    @SerializedName("strCampaignContentData")
    @Expose
    var strCampaignContentData: String? = null
    @SerializedName("mgenpoint")
    @Expose
    var mgenpoint: Double? = null
    @SerializedName("tc")
    @Expose
    var mTC: String? = null
}
