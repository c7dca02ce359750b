/*
 * Immutable pair of a transaction id and an OTP string.
 */
package com.dalnovex.majorcineplex.model.request

class OTPRequest(
    val tranId: String,
    val otp: String
)
