/*
 * Extends BaseResponse with the payment result model parsed from "result"; callers can read it but
 * not reassign it.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateKBankPaymentResponse : BaseResponse() {
    @SerializedName("result")
    @Expose
    var result: CreateKBankPaymentModel? = null
        private set
}
