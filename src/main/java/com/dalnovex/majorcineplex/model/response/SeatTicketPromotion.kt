/*
 * Gson-mapped pair of old and new seat records for a ticket promotion; either of them may be null.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class SeatTicketPromotion(

    @SerializedName("oldseat")
    @Expose val oldseat: UsedTicketPromotionSeat?,

    @SerializedName("newseat")
    @Expose val newseat: UsedTicketPromotionSeat?
)
