/*
 * Wraps the reply to a promotion cancel, with a TicketPromotionCancelResult under "result".
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TicketPromotionCancel : BaseResponse() {

    @Expose
    @SerializedName("result")
    var result: TicketPromotionCancelResult? = null
}
