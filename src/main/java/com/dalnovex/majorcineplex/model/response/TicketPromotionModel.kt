/*
 * Holds one promotion entry: the promotion, master, quota and group ids and names, the remaining
 * seats, an image URL and a type, all kept as strings read by Gson.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class TicketPromotionModel {

    @Expose
    @SerializedName("PromotionName")
    var promotionName: String? = null

    @Expose
    @SerializedName("MasterID")
    var masterId: String? = null

    @Expose
    @SerializedName("PromotionID")
    var promotionId: String? = null

    @Expose
    @SerializedName("QuotaID")
    var quotaId: String? = null

    @Expose
    @SerializedName("MasterName")
    var masterName: String? = null

    @Expose
    @SerializedName("GroupID")
    var groupId: String? = null

    @Expose
    @SerializedName("GroupName")
    var groupName: String? = null

    /**
     * RemainSeat is a String, so callers must parse it before doing arithmetic; Kotlin code refers
     * to it with the capital R.
     */
    @Expose
    @SerializedName("RemainSeat")
    var RemainSeat: String? = null

    @Expose
    @SerializedName("Image")
    var imageUrl: String? = null

    /**
     * type is kept as raw text; nothing here checks its value.
     */
    @Expose
    @SerializedName("type")
    var type: String? = null

}
