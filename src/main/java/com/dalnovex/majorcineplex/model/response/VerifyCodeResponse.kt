/*
 * Gson response wrapper that adds a nullable VerifyCodeModel result to the BaseResponse fields.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerifyCodeResponse : BaseResponse() {
    @Expose
    @SerializedName("result")
    var result: VerifyCodeModel? = null
}
