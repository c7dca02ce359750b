package com.dalnovex.majorcineplex.model.request

/**
 * Body of member/mcash/transfer: moves [amount] from one M-Cash card to another.
 */
class TransferMCashRequest(
    val fromCardNo: String,
    val toCardNo: String,
    val amount: Int
)
