/*
 * Carries an order id, two payment URLs, a transaction id and an access token from a
 * create-payment reply.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LineCreatePaymentModel(@SerializedName("order_id") @Expose val orderId: String,
                             @SerializedName("payment_url_web") @Expose val paymentUrlWeb: String,
                             @SerializedName("payment_url_app") @Expose val paymentUrl: String,
                             @SerializedName("transaction_id") @Expose val transactionId: String,
                             @SerializedName("payment_access_token") @Expose val accessToken: String)
