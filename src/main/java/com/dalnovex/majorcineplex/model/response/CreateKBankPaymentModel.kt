/*
 * Holds the transaction number, reason code and description, transaction type and order id
 * returned for a payment, all as nullable Strings; only order_id maps to a differently named
 * property.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateKBankPaymentModel(
    @SerializedName("kbankTxNo")
    @Expose
    val  kbankTxNo: String?,
    @SerializedName("reasonCode")
    @Expose
    val reasonCode: String?,
    @SerializedName("reasonDesc")
    @Expose
    val reasonDesc: String?,
    @SerializedName("txType")
    @Expose
    val txType: String?,
    @SerializedName("order_id")
    @Expose
    val orderId: String?
)
