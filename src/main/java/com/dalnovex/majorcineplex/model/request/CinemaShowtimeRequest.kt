/*
 * Holds three non-null strings that name a cinema, a date and an operator code.
 */
package com.dalnovex.majorcineplex.model.request

class CinemaShowtimeRequest(
    val cinema_id: String,
    val date: String,
    val operator_code: String
)
