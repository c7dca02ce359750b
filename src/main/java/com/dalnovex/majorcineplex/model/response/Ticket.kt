/*
 * Holds one ticket line with a type code, a price in cents, seat data, a description, a seat area
 * code and a discount.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can use the no-argument constructor, and keys absent from
 * the JSON keep these defaults, such as discount 0.
 */
class Ticket(
    @SerializedName("TicketTypeCode")
    @Expose
    val ticketTypeCode: String? = null,
    @SerializedName("PriceCents")
    @Expose
    val priceCents: Int? = null,
    @SerializedName("SeatData")
    @Expose
    val seatData: String? = null,
    @SerializedName("Description")
    @Expose
    val description: String? = null,
    @SerializedName("SeatAreaCatCode")
    @Expose
    val seatAreaCatCode: String? = null,
    @SerializedName("discount")
    @Expose
    var discount: Int? = 0
)
