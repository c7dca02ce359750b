/*
 * Describes one seat from seat-map JSON, plus four settable fields without @Expose that Gson skips
 * when it is set to require that annotation. The helpers read the status and priority codes. A
 * seat counts as a pair seat when seatsInGroup is non-empty, and getOtherPairSeat then picks the
 * partner by column.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Seat(
        @Expose
        @SerializedName("position")
        val seatPosition: SeatPosition? = null,
        @Expose
        @SerializedName("priority")
        val priority: Int? = null,
        @Expose
        @SerializedName("id")
        val id: String? = null,
        @Expose
        @SerializedName("status")
        val status: Int? = null,
        @Expose
        @SerializedName("seatStyle")
        val seatStyle: Int? = null,
        @Expose
        @SerializedName("seatsInGroup")
        var seatsInGroup: ArrayList<SeatPosition>? = null,
        @Expose
        @SerializedName("originalStatus")
        val originalStatus: Int? = null,

        var physicalName: String? = null,
        var areaNumber: Int? = null,
        var areaCategoryCode: String? = null,
        var description: String? = null
) {
    //Seat is available
    fun isStatusAvailable(): Boolean {
        // Only status 0 counts as available; null or any other code gives false.
        if (status != null && status != null && status == 0) {
            return true
        }
        return false
    }

    //Seat is available, but under HART block
    fun isHartAvailable(): Boolean {
        // Needs status 5 and priority 0 together; for example, status 5 with priority 1 or null
        // returns false.
        if (status != null && status == 5) {
            if(priority != null && priority == 0){
                return true
            }
        }
        return false
    }

    //Check is this seat must be sale in pair.
    fun isPairSeatType(): Boolean {
        // A null or empty seatsInGroup means this is not a pair seat.
        if (seatsInGroup != null && seatsInGroup!!.isNotEmpty()) {
            return true
        }
        return false
    }

    /**
     * Returns the first group entry whose column index differs from this seat's. For example, a
     * seat at column 4 with group columns 4 and 5 yields the column 5 entry. It returns null when
     * the seat is not a pair seat or no entry differs.
     */
    fun getOtherPairSeat(): SeatPosition? {
        if (isPairSeatType()) {
            for (seatPosition in seatsInGroup!!) {
                if (seatPosition.getColumnIndex() != this.seatPosition?.getColumnIndex()) {
                    return seatPosition
                }
            }
        }
        return null
    }
}
