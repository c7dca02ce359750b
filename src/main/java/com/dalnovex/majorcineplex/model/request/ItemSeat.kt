/*
 * Identifies a seat by area number, row and column and makes it Parcelable. writeToParcel and the
 * Parcel constructor must keep the same order: the area string first, then for each index a flag
 * int, followed by the value only when the flag is 1.
 */
package com.dalnovex.majorcineplex.model.request

import android.os.Parcel
import android.os.Parcelable

class ItemSeat(
    var AreaNumber: String? = null,
    var RowIndex: Int? = 0,
    var ColumnIndex: Int? = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AreaNumber)
        // Flag 0 marks a null index with no value after it, so row 3 writes 1 then 3.
        if (this.RowIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.RowIndex!!)
        }
        if (this.ColumnIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.ColumnIndex!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemSeat> = object : Parcelable.Creator<ItemSeat> {

            override fun createFromParcel(parcel: Parcel): ItemSeat {
                return ItemSeat(parcel)
            }

            override fun newArray(size: Int): Array<ItemSeat?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this(
        AreaNumber = parcel.readString(),
        RowIndex = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        ColumnIndex = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        }
    )

}
