/*
 * Holds a reservation reply that Gson fills from the JSON keys named in each @SerializedName.
 * Every property is nullable and defaults to null, so a key absent from the reply stays null. The
 * Parcelable methods are written by hand. writeToParcel writes the twelve strings in declaration
 * order, and CREATOR.createFromParcel reads them back by position into the constructor. Adding,
 * removing or reordering a property therefore needs the same change in both places, or values land
 * in the wrong fields.
 */
package com.dalnovex.majorcineplex.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReserveResponse(

    @SerializedName("booking_number")
    var bookingNumber: String? = null,

    @SerializedName("booking_id")
    var bookingId: String? = null,

    @SerializedName("trans_number")
    var transNumber: String? = null,

    @SerializedName("hash")
    var hash: String? = null,

    @SerializedName("error_message")
    var errorMessage: String? = null,

    @SerializedName("reqTime")
    var reqTime: String? = null,

    @SerializedName("paymentOption")
    var paymentOption: String? = null,

    @SerializedName("continueUrl")
    var continueUrl: String? = null,

    @SerializedName("returnUrl")
    var returnUrl: String? = null,

    @SerializedName("merchantId")
    var merchantId: String? = null,

    @SerializedName("payment_url")
    var paymentUrl: String? = null,

    @SerializedName("deeplink")
    var deeplink: String? = null


) : Parcelable {

    /**
     * writeString accepts null, so unset values come back as null after the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingNumber)
        parcel.writeString(bookingId)
        parcel.writeString(transNumber)
        parcel.writeString(hash)
        parcel.writeString(errorMessage)
        parcel.writeString(reqTime)
        parcel.writeString(paymentOption)
        parcel.writeString(continueUrl)
        parcel.writeString(returnUrl)
        parcel.writeString(merchantId)
        parcel.writeString(paymentUrl)
        parcel.writeString(deeplink)
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<ReserveResponse> {
        // Fields are read in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): ReserveResponse {
            return ReserveResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size, which the framework then fills.
         */
        override fun newArray(size: Int): Array<ReserveResponse?> {
            return arrayOfNulls(size)
        }
    }
}
