/*
 * Read-only payment details parsed from JSON: type, amount and descriptions as strings, a landing
 * URL and a nested PaymentCredential. Amount stays a String, so any arithmetic needs explicit
 * parsing by the caller.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentInfoModel(
        @SerializedName("type")
        @Expose
        val type: String? = null,
        @SerializedName("amount")
        @Expose
        val amount: String? = null,
        @SerializedName("description")
        @Expose
        val description: String? = null,
        @SerializedName("description_detail")
        @Expose
        val descriptionDetail: String? = null,
        @SerializedName("payment_url_landing")
        @Expose
        val paymentUrlLanding: String? = null,
        @SerializedName("payment_credential")
        @Expose
        val paymentCredential: PaymentCredential? = null
)
