/*
 * Holds amount, order id, three refs, merchant id and a nested Customer for a charge.
 */
package com.dalnovex.majorcineplex.model.request

class KbankChargeRequest (
    var amount: String,
    var order_id: String,
    var ref_1: String,
    var ref_2: String,
    var ref_3: String,
    var merchant_id: String,
    var customer: Customer
)
