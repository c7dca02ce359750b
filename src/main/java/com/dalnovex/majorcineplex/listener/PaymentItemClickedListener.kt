/*
 * Generic payment-row click carrying a tag, an item and a position, each of which may be null.
 */
package com.dalnovex.majorcineplex.listener

import com.dalnovex.majorcineplex.model.PaymentBaseItem

interface PaymentItemClickedListener {
    fun onItemClick(tag : String?, paymentBaseItem: PaymentBaseItem?, position: Int?)
}
