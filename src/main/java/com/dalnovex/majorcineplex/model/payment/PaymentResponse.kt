/*
 * Wraps the payment methods list returned under payment_method, which stays null when the key is
 * absent.
 */
package com.dalnovex.majorcineplex.model.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentResponse {

    @Expose
    @SerializedName("payment_method")
    var paymentMethods: List<PaymentMethodModel>? = null
}
