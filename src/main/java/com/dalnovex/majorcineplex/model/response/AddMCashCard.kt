/*
 * One card from the add-card reply; every field is nullable, and with no @SerializedName each JSON
 * key must match its property name exactly.
 */
package com.dalnovex.majorcineplex.model.response

class AddMCashCard(

    val image: String?,

    val isDefault: Boolean?,

    val name: String?,

    val strBalance: Int?,

    val strCardNo: String?,

    val strCardType: String?,

    val strExpire: String?,

    val strLastUpdate: String?,

    val strStatus: String?)
