/*
 * Holds the fields for creating a main payment, all non-null strings. Here amount is a String,
 * while CreateKBankPaymentRequest takes an Int.
 */
package com.dalnovex.majorcineplex.model.request

class CreateKBankMainPaymentRequest(
    val user_session_id: String,
    val amount: String,
    val cinema_id: String,
    val email: String,

    val payment_type: String,

    val phone: String,
    val product_name: String,
    val showtime_session_id: String,
    val charge_id: String,
    val order_id: String
)
