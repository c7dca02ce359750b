/*
 * Extends the generic payment-row click with one callback for each payment route, so a single
 * receiver handles both the row taps and the route choice.
 */
package com.dalnovex.majorcineplex.listener

import com.dalnovex.majorcineplex.model.PaymentMethodItem
import com.dalnovex.majorcineplex.model.response.PaymentCardModel

interface PaymentMethodsSelectedListener : PaymentItemClickedListener {
    /**
     * Four of the six routes take no arguments; only the saved card and the online method pass
     * data.
     */
    fun onOpenAppPayment()
    fun onMemberCreditCard(creditDebit: PaymentCardModel?)
    fun onNewCreditCard()
    fun onSelectOnlinePayment(paymentBaseItem: PaymentMethodItem?)
    fun onInputMobileNumberPayment()
    fun onOpenKbankCreditCard()
}
