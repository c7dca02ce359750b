/*
 * Gson response wrapper that pairs the BaseResponse fields with a nullable ticket-promotion
 * result.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UsedTicketPromotion : BaseResponse() {
    @Expose
    @SerializedName("result")
    var result: UsedTicketPromotionResult? = null
}
