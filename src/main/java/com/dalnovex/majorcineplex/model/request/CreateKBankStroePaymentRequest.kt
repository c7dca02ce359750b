/*
 * Pairs a user session id with a customer id; both are non-null.
 */
package com.dalnovex.majorcineplex.model.request

class CreateKBankStroePaymentRequest(
    val user_session_id: String,
    val customer_id: String
)
