/*
 * Holds payment creation fields, including an Int amount, an image string and a go_with array of
 * strings.
 */
package com.dalnovex.majorcineplex.model.request

class CreateKBankPaymentRequest(
    val user_session_id: String,
    val showtime_session_id: String,
    val email: String,
    val phone: String,
    val image: String,
    val cinema_id: String,
    val amount: Int,
    val go_with: Array<String>
)
