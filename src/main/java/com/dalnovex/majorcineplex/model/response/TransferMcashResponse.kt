/*
 * Wraps an Mcash transfer reply whose "result" object is read as TransferMcashResponseResult.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransferMcashResponse : BaseResponse() {

    @SerializedName("result")
    @Expose
    val result: TransferMcashResponseResult? = null
}
