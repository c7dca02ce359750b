/*
 * Gson response wrapper that pairs the BaseResponse fields with a MemberVerifyModel read from
 * "result", which is null when the key is missing.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.response.BaseResponse

class MemberVerifyResponse : BaseResponse() {
    @SerializedName("result")
    @Expose
    val result: MemberVerifyModel? = null
}
