/*
 * One row of a seat area as parsed by Gson: its physical name and the seats it holds.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SeatRow(
    @SerializedName("physicalName")
    @Expose val physicalName: String? = null,

    @SerializedName("seats")
    @Expose val seatsList: ArrayList<Seat>? = null
)
