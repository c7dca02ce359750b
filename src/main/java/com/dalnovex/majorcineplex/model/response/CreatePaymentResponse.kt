/*
 * Extends BaseResponse with a "result" field parsed into CreatePaymentModel, readable but not
 * settable from outside.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreatePaymentResponse : BaseResponse() {
    @SerializedName("result")
    @Expose
    var result: CreatePaymentModel? = null
        private set
}
