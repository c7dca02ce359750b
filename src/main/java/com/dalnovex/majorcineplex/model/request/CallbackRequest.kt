/*
 * Callback body where payment_status defaults to paid and request_type to manual, and as a data
 * class, copy and equality cover all six fields.
 */
package com.dalnovex.majorcineplex.model.request

data class CallbackRequest(
    var order_id: String? = null,
    var channel: String? = null,
    var transaction_id: String? = null,
    var payment_status: String = "paid",
    var amount: String? = null,
    var request_type: String = "manual"
)
