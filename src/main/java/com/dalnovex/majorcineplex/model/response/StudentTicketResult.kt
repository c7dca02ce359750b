/*
 * Describes one ticket: its id, seat area category and ticket type codes, the seat positions, a
 * price, a seat number and a display name.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StudentTicketResult {

    @SerializedName("Id")
    @Expose
    val id: String? = null
    @SerializedName("SeatAreaCatCode")
    @Expose
    val seatAreaCatCode: String? = null
    @SerializedName("TicketTypeCode")
    @Expose
    val ticketTypeCode: String? = null
    /**
     * A list, so one ticket entry can hold more than one StudentTicketPosition.
     */
    @SerializedName("position")
    @Expose
    val position: ArrayList<StudentTicketPosition>? = null
    /**
     * price is the only var here, so callers can change it after parsing; it is 0 until Gson fills
     * it.
     */
    @SerializedName("price")
    @Expose
    var price: Int? = 0
    @SerializedName("seatNumber")
    @Expose
    val seatNumber: String? = null
    @SerializedName("ticketName")
    @Expose
    val ticketName: String? = null

}
