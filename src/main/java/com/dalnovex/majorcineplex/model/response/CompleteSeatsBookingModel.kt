/*
 * Keeps the result of completing a seat booking, read from JSON and passed between Android
 * components as a Parcelable. A Parcel holds no field names, so writeToParcel and createFromParcel
 * must handle the eleven constructor values in the same order, and every presence marker written
 * must be read back at the same point. Changing a property means editing both sides.
 */
package com.dalnovex.majorcineplex.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults for movie_id, cinema_id, noticePopup and bannerList apply only to Kotlin calls that
 * omit those arguments; createFromParcel passes all eleven.
 */
data class CompleteSeatsBookingModel(
        @SerializedName("paid")
        @Expose
        var isPaid : Boolean?,
        @SerializedName("HistoryID")
        @Expose
        var historyId : String?,
        @SerializedName("VistaBookingId")
        @Expose
        var vistaBookingId : String?,
        @SerializedName("VistaBookingNumber")
        @Expose
        var vistaBookingNumber : String?,
        @SerializedName("VistaTransNumber")
        @Expose
        var vistaTransNumber : String?,
        @SerializedName("order_id")
        @Expose
        var order_id : String?,
        @SerializedName("movie_id")
        @Expose
        var movie_id : String? = "",
        @SerializedName("cinema_id")
        @Expose
        var cinema_id : String? = "",
        @SerializedName("friends")
        @Expose
        var friendGoWithList : ArrayList<FriendGoWith>?,
        @SerializedName("notice_popup")
        @Expose
        var noticePopup : NoticePopup? = null,
        @SerializedName("banner_list")
        @Expose
        var bannerList : ArrayList<MyRewardModel>? = null
): Parcelable {

    // Nullable values are preceded by an int marker: 0 for null, 1 when a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy allows a smart cast. Example: true writes 1, 1; false writes 1, 0; null
        // writes a single 0.
        val paid = isPaid
        if (paid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (paid) 1 else 0)
        }
        // writeString encodes null itself, so these strings need no marker.
        parcel.writeString(historyId)
        parcel.writeString(vistaBookingId)
        parcel.writeString(vistaBookingNumber)
        parcel.writeString(vistaTransNumber)
        parcel.writeString(order_id)
        parcel.writeString(movie_id)
        parcel.writeString(cinema_id)
        writeParcelableList(parcel, friendGoWithList, flags)
        val popup = noticePopup
        if (popup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // No class name is written here, so the reader calls NoticePopup.CREATOR directly
            // instead of readParcelable.
            popup.writeToParcel(parcel, flags)
        }
        writeParcelableList(parcel, bannerList, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompleteSeatsBookingModel> {
        override fun createFromParcel(parcel: Parcel): CompleteSeatsBookingModel {
            // Arguments are evaluated left to right, matching the write order; the first argument
            // reads a second int only when its marker is nonzero.
            return CompleteSeatsBookingModel(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                readParcelableList(parcel),
                if (parcel.readInt() == 0) null else NoticePopup.CREATOR.createFromParcel(parcel),
                readParcelableList(parcel)
            )
        }
        override fun newArray(size: Int): Array<CompleteSeatsBookingModel?> {
            return arrayOfNulls(size)
        }

        /**
         * A 0 marker gives null; otherwise a count and that many entries follow. An empty list
         * written as 1, 0 reads back empty, not null.
         */
        private fun <T : Parcelable> readParcelableList(parcel: Parcel): ArrayList<T>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<T?>(size)
            for (index in 0 until size) {
                list.add(parcel.readParcelable(CompleteSeatsBookingModel::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return list as ArrayList<T>
        }

        /**
         * writeParcelable also stores each item's class so readParcelable can rebuild it. Example:
         * two items give 1, 2, then two entries.
         */
        private fun writeParcelableList(parcel: Parcel, list: List<Parcelable>?, flags: Int) {
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                for (item in list) {
                    parcel.writeParcelable(item, flags)
                }
            }
        }
    }


}
