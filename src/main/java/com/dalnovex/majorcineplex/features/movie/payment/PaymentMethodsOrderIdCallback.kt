/*
 * Stores the order id from a payment flow on the activity and clears its waiting flag.
 */
package com.dalnovex.majorcineplex.features.movie.payment

class PaymentMethodsOrderIdCallback(private val activity: PaymentMethodsActivity) :
    (String) -> Unit {

    override fun invoke(orderId: String) {
        activity.isPaymentWaitng = false
        activity.orderId = orderId
    }
}
