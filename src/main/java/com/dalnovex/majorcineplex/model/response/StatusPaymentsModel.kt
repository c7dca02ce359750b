/*
 * Maps a JSON payment-status response through Gson into one record of order, payment and ticket
 * state, with nested types for booked tickets, showtime details and seats. Each key binds only
 * through its SerializedName spelling and casing, so a differently spelled JSON key leaves that
 * property null.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property and list element is nullable, so a missing key or a null array entry reaches
 * callers as null and must be checked.
 */
data class StatusPaymentsModel(
    @SerializedName("created_time")
    var createdTime: String?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("movie_info")
    var movieInfo: MovieInfo?,
    @SerializedName("order_id")
    var orderId: String?,
    @SerializedName("paid")
    var paid: Boolean?,
    @SerializedName("payment_status")
    var paymentStatus: String?,
    @SerializedName("seats")
    var seats: List<Seat?>?,
    @SerializedName("ticket_reason")
    var ticketReason: String?,
    @SerializedName("ticket_status")
    var ticketStatus: String?,
    @SerializedName("tickets")
    var tickets: List<Ticket?>?
) {
    data class Ticket(
        @SerializedName("mpass_ticket")
        var mpassTicket: Boolean?,
        @SerializedName("VistaBookingId")
        var vistaBookingId: String?,
        @SerializedName("VistaBookingNumber")
        var vistaBookingNumber: String?,
        @SerializedName("VistaTransNumber")
        var vistaTransNumber: String?
    )

    data class MovieInfo(
        @SerializedName("language")
        var language: String?,
        @SerializedName("movie_id")
        var movieId: String?,
        @SerializedName("showtime")
        var showtime: String?,
        @SerializedName("showtime_session_id")
        var showtimeSessionId: String?,
        @SerializedName("theatre_name")
        var theatreName: String?
    )

    /**
     * Price is read as an Int, so a fractional JSON price fails deserialization instead of being
     * rounded.
     */
    data class Seat(
        @SerializedName("Id")
        var id: String?,
        @SerializedName("position")
        var position: List<Position?>?,
        @SerializedName("price")
        var price: Int?,
        @SerializedName("SeatAreaCatCode")
        var seatAreaCatCode: String?,
        @SerializedName("seatNumber")
        var seatNumber: String?,
        @SerializedName("ticketName")
        var ticketName: String?,
        @SerializedName("TicketTypeCode")
        var ticketTypeCode: String?
    ) {
        /**
         * Column and row indexes stay Strings, so numeric use needs parsing.
         */
        data class Position(
            @SerializedName("AreaCategoryCode")
            var areaCategoryCode: String?,
            @SerializedName("AreaNumber")
            var areaNumber: String?,
            @SerializedName("ColumnIndex")
            var columnIndex: String?,
            @SerializedName("RowIndex")
            var rowIndex: String?
        )
    }
}
