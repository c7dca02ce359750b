/*
 * Carries only the order id whose Line payment result is requested.
 */
package com.dalnovex.majorcineplex.model.request

class LinePaymentResultRequest (
    val order_id : String
)
