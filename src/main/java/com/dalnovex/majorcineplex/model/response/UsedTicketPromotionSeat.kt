/*
 * One seat entry in a ticket-promotion result as parsed by Gson: identifier, area category and
 * ticket type codes, price, seat number and ticket name.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * position is a list of UsedTicketPromotionPosition, so one entry can carry several locations;
 * every field is nullable and read-only.
 */
open class UsedTicketPromotionSeat(
        @Expose
        @SerializedName("Id")
        val id: String?,
        @Expose
        @SerializedName("SeatAreaCatCode")
        val seatAreaCatCode: String?,
        @Expose
        @SerializedName("TicketTypeCode")
        val ticketTypeCode: String?,
        @Expose
        @SerializedName("position")
        val position: List<UsedTicketPromotionPosition>?,
        @Expose
        @SerializedName("price")
        val price: Int?,
        @Expose
        @SerializedName("seatNumber")
        val seatNumber: String?,
        @Expose
        @SerializedName("ticketName")
        val ticketName: String?
)
