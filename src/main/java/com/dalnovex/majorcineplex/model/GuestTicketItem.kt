/*
 * Holds one guest ticket's order, movie, cinema and seat details. Every property is nullable,
 * strings default to empty and seq to null, and the fields from showTime onward can be changed
 * after construction.
 */
package com.dalnovex.majorcineplex.model

data class GuestTicketItem(
    val orderId: String? = "",
    val movieName: String? = "",
    val movieId: String? = "",
    val cinemaName: String? = "",
    val cinemaId: String? = "",
    val operatorCode: String? = "",
    val imageUrl: String? = "",
    var showTime: String? = "",
    var bookingId: String? = "",
    var seat: String? = "",
    var showTimeSessionId: String? = "",
    var theatre: String? = "",
    var language: String? = "",
    var seq: Int? = null
)
