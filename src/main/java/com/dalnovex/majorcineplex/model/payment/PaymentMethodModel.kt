/*
 * Describes one payment channel parsed from JSON via Gson, plus the unannotated isSelect and
 * isShowAllPayment flags, with the same one-int Parcelable scheme as the config model.
 */
package com.dalnovex.majorcineplex.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PaymentMethodModel() : Parcelable {

    @SerializedName("icon")
    var icon: Int = 0

    /**
     * enabled arrives as an Int, not a Boolean, and stays 0 when the key is absent.
     */
    @SerializedName("enabled")
    var enable: Int = 0

    /**
     * No SerializedName, so Gson matches these two by their Kotlin field names.
     */
    var isSelect: Boolean = false
    var isShowAllPayment: Boolean = false

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("channelDescription")
    var channelDescription: String? = null

    @SerializedName("channelName")
    var channelName: String? = null

    @SerializedName("paymentKey")
    var paymentKey: String? = null

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethodModel> {
            override fun createFromParcel(parcel: Parcel): PaymentMethodModel {
                // Only a marker int is parcelled; the fields are not carried over
                parcel.readInt()
                return PaymentMethodModel()
            }

            override fun newArray(size: Int): Array<PaymentMethodModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    /**
     * Writes only the marker 1, so an unparcelled copy has icon and enable at 0, both flags false
     * and every string null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
