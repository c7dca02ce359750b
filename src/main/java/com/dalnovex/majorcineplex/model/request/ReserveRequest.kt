/*
 * Seat reservation request; phone, email and payment option default to empty strings and seats to
 * null, so callers may omit them.
 */
package com.dalnovex.majorcineplex.model.request

import java.util.ArrayList

class ReserveRequest(
    val cinema_id: String,
    val session_id: String,
    val booking_mode: String,
    val customer_first_name: String,
    val customer_last_name: String,
    val customer_tel: String = "",
    val customer_email: String = "",
    val seats: ArrayList<ReserveSeatRequest>? = null,
    val os: String,
    val paymentOption: String = ""
)
