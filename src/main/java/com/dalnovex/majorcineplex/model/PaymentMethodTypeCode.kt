package com.dalnovex.majorcineplex.model

/**
 * Lowercase provider codes for each payment channel; parcels store the constant's name rather than
 * its value, so renaming a constant breaks unparcelling.
 */
enum class PaymentMethodTypeCode(val value: String) {
    AIR_PAY("airpay"),
    TRUE_MONEY("truemoney"),
    LINE_PAY("line"),
    PAYMENT_123("123"),
    PAYMENT_2C2P("2c2p"),
    K_ONLINE("k-online"),
    K_PLUS("kplus"),
    VOUCHER_0_BATH("cash"),
    MCASH("mcash")
}
