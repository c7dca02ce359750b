/*
 * Gson-mapped description of one seating area in a seat layout response: its category code,
 * labels, seat count, seating flags, placement box and the rows of seats it holds. SeatLayoutData
 * reads rowCount, columnCount, categoryCode and rows from each area when it rewrites the seat
 * positions.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field except the two flags is nullable, so readers must handle a missing value; the flags
 * default to false.
 */
class SeatArea(
    @SerializedName("number")
    @Expose val number: Int? = null,

    @SerializedName("areaCategoryCode")
    @Expose val categoryCode: String? = null,

    @SerializedName("description")
    @Expose val description: String? = null,

    @SerializedName("descriptionAlt")
    @Expose val descriptionAlt: String? = null,

    @SerializedName("numberOfSeats")
    @Expose val numberOfSeats: Int? = null,

    @SerializedName("isAllocatedSeating")
    @Expose val isAllocatedSeating: Boolean = false,

    @SerializedName("hasSofaSeatingEnabled")
    @Expose val hasSofaSeatingEnabled: Boolean = false,

    @SerializedName("left")
    @Expose val left: Double? = null,

    @SerializedName("top")
    @Expose val top: Double? = null,

    @SerializedName("height")
    @Expose val height: Double? = null,

    @SerializedName("width")
    @Expose val width: Double? = null,

    @SerializedName("rows")
    @Expose val seatRows: ArrayList<SeatRow>? = null,

    @SerializedName("rowCount")
    @Expose val rowCount: Int? = null,

    @SerializedName("columnCount")
    @Expose val columnCount: Int? = null

)
