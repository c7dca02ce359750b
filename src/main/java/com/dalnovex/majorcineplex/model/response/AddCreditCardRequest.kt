/*
 * Carries new card details; Gson would use these property names as JSON keys.
 */
package com.dalnovex.majorcineplex.model.response

class AddCreditCardRequest(
    val pan: String,
    val bank_name: String,
    val store_unique_id: String,
    val holder_name: String,
    val cinema_id: String)
