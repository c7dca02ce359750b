/*
 * Holds transaction, order, cinema and merchant ids plus emai and phone for a PGW inquiry, none
 * nullable.
 */
package com.dalnovex.majorcineplex.model.request

class InquiryPGWPaymentRequest (
    val transaction_id : String,
    val order_id : String,
    val cinema_id: String,
    val merchant_id: String,
    val emai: String,
    val phone: String
)
