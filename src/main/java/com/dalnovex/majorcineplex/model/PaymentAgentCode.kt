package com.dalnovex.majorcineplex.model

/**
 * Maps bank agent constants to the short code strings held in value.
 */
enum class PaymentAgentCode(val value: String) {
    AGENT_BANK_KRUNGTHAI("KTB"),
    AGENT_BANK_KRUNGSRI("BAY"),
    AGENT_BANK_SCB("SCB")
}
