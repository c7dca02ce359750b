/*
 * Ticket-promotion result parsed by Gson, holding the old and new seat, total and change amounts
 * in cents, the promotion name and a seats list.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * changeValueCents and seats are mutable so callers can adjust them after parsing; isCanCancel and
 * isMgenNomalTicket have no Gson annotations and take their true and false defaults when built
 * through the constructor.
 */
open class UsedTicketPromotionResult(
        @Expose
        @SerializedName("oldseat")
        val oldseat: UsedTicketPromotionSeat?,
        @Expose
        @SerializedName("newseat")
        val newseat: UsedTicketPromotionSeat?,
        @Expose
        @SerializedName("TotalValueCents")
        val totalValueCents: Int?,
        @Expose
        @SerializedName("ChangeValueCents")
        var changeValueCents: Int?,
        @Expose
        @SerializedName("PromotionName")
        val promotionName: String?,
        @Expose
        @SerializedName("seats")
        var seats: ArrayList<SeatTicketPromotion>? = ArrayList(),
        var isCanCancel: Boolean = true,
        var isMgenNomalTicket: Boolean = false
)
