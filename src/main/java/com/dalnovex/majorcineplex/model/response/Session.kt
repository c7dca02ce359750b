/*
 * Groups the Ticket entries of one session, read from the capitalised "Tickets" key of a set-seat
 * order.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class Session(
    @Expose
    @SerializedName("Tickets")
    val tickets: ArrayList<com.dalnovex.majorcineplex.model.response.Ticket>? = null
)
