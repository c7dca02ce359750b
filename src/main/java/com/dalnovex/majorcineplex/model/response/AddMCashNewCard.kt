/*
 * Same fields as AddMCashCard, kept as its own type for the card just added; keys must match the
 * property names.
 */
package com.dalnovex.majorcineplex.model.response

class AddMCashNewCard(

    val image: String?,

    val isDefault: Boolean?,

    val name: String?,

    val strBalance: Int?,

    val strCardNo: String?,

    val strCardType: String?,

    val strExpire: String?,

    val strLastUpdate: String?,

    val strStatus: String?)
