/*
 * Response envelope whose JSON "result" object is parsed into a ChargeModel, or null when absent.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChargeKbankPaymentResponse : BaseResponse() {
    @Expose
    @SerializedName("result")
    val result: ChargeModel? = null

}
