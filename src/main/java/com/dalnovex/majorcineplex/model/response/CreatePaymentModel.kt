/*
 * Holds the merchant id, payment token, signature, order id and merchant key returned when a
 * payment is created, each an immutable nullable String matched to its snake_case JSON key.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreatePaymentModel(
        @SerializedName("merchant_id")
        @Expose
        val merchantId: String?,
        @SerializedName("payment_token")
        @Expose
        val paymentToken: String?,
        @SerializedName("signature")
        @Expose
        val signature: String?,
        @SerializedName("order_id")
        @Expose
        val orderId: String?,
        @SerializedName("merchant_key")
        @Expose
        val merchantKey: String?
)
