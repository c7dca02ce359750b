/*
 * Carries a payment status reply, with its order_detail object parsed into a MyTicketModel.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MPGWStatusPaymentResponseModel {


    @Expose
    @SerializedName("status")
    var transactionStatus: String? = null
        private set

    @Expose
    @SerializedName("type")
    var type: String? = null
        private set

    @Expose
    @SerializedName("order_id")
    var orderId: String? = null
        private set

    /**
     * Unlike the other properties, ticket has a public setter, so any caller may replace it.
     */
    @Expose
    @SerializedName("order_detail")
    var ticket: MyTicketModel? = null

}
