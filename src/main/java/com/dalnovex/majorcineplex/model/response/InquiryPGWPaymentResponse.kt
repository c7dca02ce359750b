/*
 * Extends BaseResponse with a result parsed as MPGWPaymentResponseModel.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InquiryPGWPaymentResponse : BaseResponse() {
    @SerializedName("result")
    @Expose
    val result: MPGWPaymentResponseModel? = null
}
