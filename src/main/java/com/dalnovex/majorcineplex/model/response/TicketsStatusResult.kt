/*
 * Sums up one order's payment status with the order id, gateway, status text, amount, movie,
 * cinema, theatre, showtime, language, system type and last update time.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so there is no no-argument constructor, and any key absent from the
 * JSON leaves its field null; showtime and lastUpdate stay raw strings.
 */
class TicketsStatusResult(
    @SerializedName("order_id")
    @Expose
    val orderId: String?,
    @SerializedName("payment_gateway")
    @Expose
    val paymentGateway: String?,
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("amount")
    @Expose
    val amount: Int?,
    @SerializedName("movie_name")
    @Expose
    val movieName: String?,
    @SerializedName("cinema_name")
    @Expose
    val cinemaName: String?,
    @SerializedName("theatre_name")
    @Expose
    val theatreName: String?,
    @SerializedName("showtime")
    @Expose
    val showtime: String?,
    @SerializedName("language")
    @Expose
    val language: String?,
    @SerializedName("system_type")
    @Expose
    val systemType: String?,
    @SerializedName("last_update")
    @Expose
    val lastUpdate: String?
)
