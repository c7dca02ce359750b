/*
 * Pairs a fixed recharge amount with a selected flag that can change after creation.
 */
package com.dalnovex.majorcineplex.model

class RechargeModel(
    val money: Int,
    var selected: Boolean
)
