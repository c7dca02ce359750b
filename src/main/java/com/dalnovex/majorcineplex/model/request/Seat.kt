/*
 * Carries a seat number, an optional price and an optional list of ItemSeat entries across Android
 * Parcels. writeToParcel puts a 0/1 presence flag before each nullable value, and CREATOR reads
 * the fields back in exactly the same order, so any change to one side must be made on the other.
 */
package com.dalnovex.majorcineplex.model.request

import android.os.Parcel
import android.os.Parcelable

class Seat(var seatNumber: String? = null,
           var price: Int? = 0,
           var position: List<ItemSeat?>?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seatNumber)
        // A 0 flag marks a null price. A 1 flag is followed by the value, so a price of 250 writes
        // 1 and then 250.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(price!!)
        }
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so the reader knows how many entries follow. For
            // example, [item, null] writes 1, 2, 1, the item's data, then 0.
            parcel.writeInt(position!!.size)
            for (seat in position!!) {
                if (seat == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    seat.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Seat> {
            override fun createFromParcel(parcel: Parcel): Seat {
                val seatNumber = parcel.readString();
                // The flag is read first, and a second int is read as the price only when the flag
                // is nonzero.
                val price = if(parcel.readInt() == 0) null else parcel.readInt()
                val size = if (parcel.readInt() == 0) {null} else{
                    val tempList: ArrayList<ItemSeat?> = arrayListOf()
                    repeat(parcel.readInt()){
                        // Each entry carries its own null flag, so null slots in the list survive
                        // the round trip.
                        tempList.add(if(parcel.readInt() == 0) { null } else { ItemSeat.CREATOR.createFromParcel(parcel)})
                    }
                    tempList


                }
                return Seat(seatNumber,price,size)
            }

            override fun newArray(size: Int): Array<Seat?> {
                return arrayOfNulls(size)
            }
        }
    }
}
