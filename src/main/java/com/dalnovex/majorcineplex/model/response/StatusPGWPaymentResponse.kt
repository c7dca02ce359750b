/*
 * Wraps a payment status response whose "result" JSON key holds one status model for Gson.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StatusPGWPaymentResponse : BaseResponse() {
    @Expose
    @SerializedName("result")
    val result: MPGWStatusPaymentResponseModel? = null
}
