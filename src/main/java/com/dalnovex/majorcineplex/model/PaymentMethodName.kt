package com.dalnovex.majorcineplex.model

/**
 * Display labels for specific wallets, banks, point schemes and Air pay, held in value.
 */
enum class PaymentMethodName(val value: String) {
    E_WALLET_M_PAY("M Pay"),
    E_WALLET_LINE_PAY("Line Pay"),
    BANK_KASIKORN_PLUS("K-Plus"),
    BANK_KRUNGTHAI_PLUS("Krungthai"),
    BANK_KRUNGSRI_BANK("Krungsri"),
    BANK_SCB("SCB"),
    POINT_CITI("Citi Points"),
    AIR_PAY("Air pay")
}
