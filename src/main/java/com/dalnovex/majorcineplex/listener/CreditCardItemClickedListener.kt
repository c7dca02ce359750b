/*
 * Callbacks for a saved card row that keep a tap on the row apart from a delete tap; both the card
 * and the position may be null.
 */
package com.dalnovex.majorcineplex.listener

import com.dalnovex.majorcineplex.model.response.PaymentCardModel

interface CreditCardItemClickedListener {
    fun onItemClick(item: PaymentCardModel?, position: Int?)
    fun onItemDeleteClick(item: PaymentCardModel?, position: Int?)
}
