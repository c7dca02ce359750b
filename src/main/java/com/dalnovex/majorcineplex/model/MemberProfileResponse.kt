/*
 * Gson response wrapper that adds a MemberProfileModel, read from the "result" key, to the
 * BaseResponse fields.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.response.BaseResponse

class MemberProfileResponse : BaseResponse() {
    @SerializedName("result")
    @Expose
    val result: MemberProfileModel? = null
}
