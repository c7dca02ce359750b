/*
 * Gson response wrapper that adds a nullable bank-promotion ticket result to the BaseResponse
 * fields.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UsedTicketBankPromotion : BaseResponse() {
    @Expose
    @SerializedName("result")
    var result: UsedTicketBankPromotionResult? = null
}
