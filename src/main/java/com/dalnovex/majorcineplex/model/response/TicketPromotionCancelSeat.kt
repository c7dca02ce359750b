/*
 * Describes one seat in a promotion change: id, area category and ticket type codes, positions,
 * price, seat number and ticket name.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys match StudentTicketResult's, so the same seat object can be read into either
 * class.
 */
open class TicketPromotionCancelSeat(
    @SerializedName("Id") @Expose
    val id: String?,
    @SerializedName("SeatAreaCatCode") @Expose
    val seatAreaCatCode: String?,
    @SerializedName("TicketTypeCode") @Expose
    val ticketTypeCode: String?,
    @SerializedName("position") @Expose
    val position: List<TicketPromotionCancelPosition>?,
    @SerializedName("price") @Expose
    val price: Int?,
    @SerializedName("seatNumber") @Expose
    val seatNumber: String?,
    @SerializedName("ticketName") @Expose
    val ticketName: String?
)
