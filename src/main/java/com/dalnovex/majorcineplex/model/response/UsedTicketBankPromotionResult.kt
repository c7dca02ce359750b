/*
 * Bank-promotion ticket result parsed by Gson, holding seats, total and change amounts in cents,
 * and the promotion name.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and seats defaults to null rather than an empty list, so callers must
 * handle a missing list.
 */
open class UsedTicketBankPromotionResult(
        @Expose
        @SerializedName("seats")
        var seats: ArrayList<SeatTicketPromotion>? = null,
        @Expose
        @SerializedName("TotalValueCents")
        val totalValueCents: Int?,
        @Expose
        @SerializedName("ChangeValueCents")
        val changeValueCents: Int?,
        @Expose
        @SerializedName("PromotionName")
        val promotionName: String?
)
