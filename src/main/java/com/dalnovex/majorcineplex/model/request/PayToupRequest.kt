/*
 * Mutable request pairing a card number string with a Double amount.
 */
package com.dalnovex.majorcineplex.model.request

class PayToupRequest(
    var strCardNo: String,
    var value: Double
)
