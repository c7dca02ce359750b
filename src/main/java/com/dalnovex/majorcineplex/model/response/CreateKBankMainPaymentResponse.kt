/*
 * Extends BaseResponse with the main payment session model parsed from "result"; the private
 * setter keeps callers from replacing it.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateKBankMainPaymentResponse : BaseResponse() {
    @SerializedName("result")
    @Expose
    var result: CreateKBankMainPaymentModel? = null
        private set
}
