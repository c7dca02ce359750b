/*
 * Parcelable data class holding payment fields as nullable strings, so it can be written to and
 * rebuilt from an Android Parcel. writeToParcel writes the seven fields in declaration order, and
 * CREATOR reads them back by position into the constructor in that same order. Adding, removing or
 * reordering a field therefore needs matching changes in both places, or values land in the wrong
 * properties.
 */
package com.dalnovex.majorcineplex.model.request

import android.os.Parcel
import android.os.Parcelable

data class PaymentInfoComplete(
    var pan: String? = null,
    var amt: String? = null,
    var type: String? = null,
    var order_id: String? = null,
    var charge_id: String? = null,
    var order_type: String? = "normal",
    var merchant_id: String? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(pan)
    writeString(amt)
    writeString(type)
    writeString(order_id)
    writeString(charge_id)
    // A null order_type written here is read back as null, not "normal", because createFromParcel
    // passes the value explicitly and skips the default.
    writeString(order_type)
    writeString(merchant_id)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentInfoComplete> = object : Parcelable.Creator<PaymentInfoComplete> {
      override fun createFromParcel(source: Parcel): PaymentInfoComplete = PaymentInfoComplete(
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString()
      )
      override fun newArray(size: Int): Array<PaymentInfoComplete?> = arrayOfNulls(size)
    }
  }
}
