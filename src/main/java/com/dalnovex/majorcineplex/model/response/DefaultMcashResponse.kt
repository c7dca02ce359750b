/*
 * Extends BaseResponse with a DefaultMcashResult parsed from "result", readable but not settable
 * from outside.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DefaultMcashResponse : BaseResponse() {
    @SerializedName("result")
    @Expose
    var result: DefaultMcashResult? = null
        private set
}
