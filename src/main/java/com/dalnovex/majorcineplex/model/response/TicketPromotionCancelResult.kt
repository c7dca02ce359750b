/*
 * Pairs the seat before and after a promotion change with the total value in cents and the
 * promotion name.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Either seat is null when its key is absent, so check both before use.
 */
open class TicketPromotionCancelResult(
    @SerializedName("oldseat")
    @Expose
    val oldseat: TicketPromotionCancelSeat?,
    @SerializedName("newseat")
    @Expose
    val newseat: TicketPromotionCancelSeat?,
    @SerializedName("TotalValueCents")
    @Expose
    val totalValueCents: Int?,
    @SerializedName("PromotionName")
    @Expose
    val promotionName: String?
)
