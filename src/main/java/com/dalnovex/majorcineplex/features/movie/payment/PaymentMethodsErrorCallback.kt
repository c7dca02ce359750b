/*
 * Called with an error message from a payment flow, it clears the activity's waiting flag, removes
 * its content fragment and shows an error dialog.
 */
package com.dalnovex.majorcineplex.features.movie.payment

import com.dalnovex.majorcineplex.utils.DialogUtils

class PaymentMethodsErrorCallback(private val activity: PaymentMethodsActivity) :
    (String) -> Unit {

    override fun invoke(message: String) {
        activity.isPaymentWaitng = false
        activity.removeContentFragment()
        DialogUtils.createDialogError(activity, message = message)
    }
}
