/*
 * Describes the status of a created payment: message, order id, contact email and phone, ticket
 * and payment status, plus a nested PaymentInfoModel. Every parameter defaults to null, so Kotlin
 * code can build it from any subset of arguments.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreatePaymentsModel(
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("order_id")
    @Expose
    val orderId: String? = null,
    @SerializedName("email")
    @Expose
    val email: String? = null,
    @SerializedName("phone")
    @Expose
    val phone: String? = null,
    @SerializedName("ticket_status")
    @Expose
    val ticketStatus: String? = null,
    @SerializedName("payment_status")
    @Expose
    val paymentStatus: String? = null,
    @SerializedName("payment_info")
    @Expose
    val paymentInfo : PaymentInfoModel? = null
)
