/*
 * Makes a seat-booking completion request Parcelable so it can be passed through an Intent or
 * Bundle. writeToParcel writes the fields in constructor order, and the Parcel constructor reads
 * them back in that same order, so any change to one must be mirrored in the other. The nested
 * PaymentInfoComplete and each Seat write themselves and are rebuilt through their own CREATOR.
 * The CREATOR companion lets Android rebuild instances.
 */
package com.dalnovex.majorcineplex.model.request

import android.os.Parcel
import android.os.Parcelable

class CompleteSeatsBookingRequest(
    val user_session_id: String,
    val showtime_session_id: String,
    val email: String,
    val phone: String,
    val payment_info: PaymentInfoComplete?,
    val go_with: Array<String>,
    val cinema_id: String,
    val vista_session_id: String,
    val seats: List<Seat>?,
    val os: String?,
    val section: String = ""
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag; the seat list also by its size
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else PaymentInfoComplete.CREATOR.createFromParcel(parcel),
        parcel.createStringArray()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Seat.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_session_id)
        parcel.writeString(showtime_session_id)
        parcel.writeString(email)
        parcel.writeString(phone)
        // A null payment_info writes only the 0 flag, so the reader sees 0 and skips the nested
        // read entirely.
        if (payment_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payment_info.writeToParcel(parcel, flags)
        }
        parcel.writeStringArray(go_with)
        parcel.writeString(cinema_id)
        parcel.writeString(vista_session_id)
        // The layout is flag, count, then each seat: two seats give 1, 2, seat, seat. The reader's
        // List(size) consumes exactly that many seats.
        if (seats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seats.size)
            for (seat in seats) {
                seat.writeToParcel(parcel, flags)
            }
        }
        // os is the only nullable string; the reader uses readString without !! for it, while the
        // other strings are read with !!.
        parcel.writeString(os)
        parcel.writeString(section)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompleteSeatsBookingRequest> {
        override fun createFromParcel(parcel: Parcel) = CompleteSeatsBookingRequest(parcel)
        override fun newArray(size: Int): Array<CompleteSeatsBookingRequest?> = arrayOfNulls(size)
    }
}
