/*
 * Holds the fields sent to create a PGW payment, where store_unique_id may be left null.
 */
package com.dalnovex.majorcineplex.model.request

class CreatePGWPaymentRequest (
        val product_name: String,
        val amount: String,
        val cinema_id: String,
        val payment_type: String,
        val email: String,
        val phone: String,
        val store_unique_id: String? = null
)
