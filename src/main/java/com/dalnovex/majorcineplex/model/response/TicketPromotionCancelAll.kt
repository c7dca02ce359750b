/*
 * Same shape as TicketPromotionCancel: a "result" object read as TicketPromotionCancelResult,
 * added to BaseResponse.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TicketPromotionCancelAll : BaseResponse() {

    @Expose
    @SerializedName("result")
    var result: TicketPromotionCancelResult? = null
}
