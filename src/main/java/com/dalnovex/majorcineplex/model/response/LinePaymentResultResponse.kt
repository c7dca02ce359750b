/*
 * Extends BaseResponse with an order id, transaction id and status read straight from the top
 * level.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LinePaymentResultResponse(@SerializedName("order_id") @Expose val orderId: String,
                                @SerializedName("transaction_id") @Expose val transactionId: String,
                                @SerializedName("status") @Expose val transactionStatus: String) : BaseResponse()
