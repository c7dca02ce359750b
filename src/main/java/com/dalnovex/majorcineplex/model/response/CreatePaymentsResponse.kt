/*
 * Extends BaseResponse with the payment status model parsed from "result"; outside code can only
 * read it.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreatePaymentsResponse : BaseResponse() {
    @SerializedName("result")
    @Expose
    var result: CreatePaymentsModel? = null
        private set
}
