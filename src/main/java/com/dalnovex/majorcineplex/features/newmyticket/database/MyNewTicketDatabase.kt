/*
 * Defines a Realm-stored ticket record keyed by transNumber. Its string fields hold the display
 * values that NewMyTicketFragment copies into its views, alongside a payment flag and a creation
 * date. The class is also Parcelable so a ticket can go into a fragment arguments bundle, and
 * CREATOR builds a new empty instance from the single marker int that writeToParcel writes.
 */
package com.dalnovex.majorcineplex.features.newmyticket.database

import android.os.Parcel
import android.os.Parcelable

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.util.Date

@RealmClass
open class MyNewTicketDatabase : RealmObject(), Parcelable {
  @PrimaryKey
  var transNumber: String? = null
  var name: String? = null
  var language: String? = null
  var rating: String? = null
  var cinemaName: String? = null
  var qrPath: String? = null
  var thumbnails: String? = null
  var seatSelected: String? = null
  var movieDate: String? = null
  var movieTime: String? = null
  var price: String? = null
  var screenName: String? = null
  var bookingId: String? = null
  var bookingNumber: String? = null
  var isPayment: Boolean = false
  var createdDate: Date? = null

  override fun describeContents() = 0

  // Only a marker value is parcelled; the field values are not written
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MyNewTicketDatabase> = object : Parcelable.Creator<MyNewTicketDatabase> {
      override fun createFromParcel(source: Parcel): MyNewTicketDatabase {
        // Consumes the marker so the read stays aligned with what writeToParcel wrote.
        source.readInt()
        return MyNewTicketDatabase()
      }
      override fun newArray(size: Int): Array<MyNewTicketDatabase?> = arrayOfNulls(size)
    }
  }
}
