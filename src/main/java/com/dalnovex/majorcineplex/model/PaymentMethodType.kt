package com.dalnovex.majorcineplex.model

/**
 * Category labels for payment methods; CREDIT_DEBIT's value is PaymentMethodCreditCardItem's
 * default methodType.
 */
enum class PaymentMethodType(val value: String) {
    Visa("Visa"),
    MasterCard("MasterCard"),
    E_WALLET("E-Wallet"),
    ONLINE_BANKING("Online Banking"),
    POINT("Point"),
    CREDIT_DEBIT("Credit / Debit")
}
