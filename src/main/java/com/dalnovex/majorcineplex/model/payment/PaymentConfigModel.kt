/*
 * Maps a payment config's id and its mobile payment and mobile reserve flags from JSON via Gson,
 * and makes the object Parcelable.
 */
package com.dalnovex.majorcineplex.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PaymentConfigModel() : Parcelable {

    @SerializedName("id")
    var id: Int? = null

    /**
     * Starts false, so a missing key keeps false, while an explicit JSON null makes it null.
     */
    @SerializedName("mobile_payment")
    var isShowMobilePayment: Boolean? = false

    @SerializedName("mobile_reserve")
    var isShowMobileReserve: Boolean? = false

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentConfigModel> {
            override fun createFromParcel(parcel: Parcel): PaymentConfigModel {
                // Only a marker int is parcelled; the fields are not carried over
                parcel.readInt()
                return PaymentConfigModel()
            }

            override fun newArray(size: Int): Array<PaymentConfigModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    /**
     * Writes only the marker 1, so an unparcelled copy comes back with id null and both flags
     * false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
