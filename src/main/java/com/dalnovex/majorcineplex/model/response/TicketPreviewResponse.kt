/*
 * Gson maps the booking server's order JSON onto nullable fields, each left null when its key is
 * missing. status and bookingMode decide whether the rest describes a found, paid booking.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Booking details of cinema-booking's api/order/{transNumber}: status 0 means found, bookingMode 0
 * means paid; qrPath and posterImage are paths on the ticket host.
 */
class TicketPreviewResponse {

    /**
     * Null when the key is missing, which does not equal 0 and so is not a found booking.
     */
    @Expose
    @SerializedName("status")
    var status: Int? = null

    /**
     * Any value other than 0, including null, means the booking is not reported as paid.
     */
    @Expose
    @SerializedName("bookingMode")
    var bookingMode: Int? = null

    @Expose
    @SerializedName("qrPath")
    var qrPath: String? = null

    @Expose
    @SerializedName("bookingId")
    var bookingId: String? = null

    @Expose
    @SerializedName("bookingNumber")
    var bookingNumber: String? = null

    @Expose
    @SerializedName("movieName")
    var movieName: String? = null

    @Expose
    @SerializedName("rating")
    var rating: String? = null

    /** Sound / language of the show. */
    @Expose
    @SerializedName("sound")
    var sound: String? = null

    @Expose
    @SerializedName("cinemaName")
    var cinemaName: String? = null

    @Expose
    @SerializedName("theaterName")
    var theaterName: String? = null

    @Expose
    @SerializedName("posterImage")
    var posterImage: String? = null

    /** Seat names, e.g. "A5,A6". */
    @Expose
    @SerializedName("seat")
    var seat: String? = null

    /** yyyy-MM-dd'T'HH:mm:ss */
    @Expose
    @SerializedName("movieDate")
    var movieDate: String? = null

    @Expose
    @SerializedName("price")
    var price: Double? = null
}
