/*
 * Immutable holder for the payment_credential object inside a payment info response. It maps
 * camelCase keys such as paymentToken, respCode and merchantID onto read-only properties, each of
 * which stays null when its key is missing from the JSON.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentCredential(
        @SerializedName("version")
        @Expose
        val version: String? = null,
        @SerializedName("paymentToken")
        @Expose
        val paymentToken: String? = null,
        @SerializedName("respCode")
        @Expose
        val respCode: String? = null,
        @SerializedName("respDesc")
        @Expose
        val respDesc: String? = null,
        @SerializedName("signature")
        @Expose
        val signature: String? = null,
        @SerializedName("merchantID")
        @Expose
        val merchantID: String? = null,
        @SerializedName("merchantKEY")
        @Expose
        val merchantKEY: String? = null
)
