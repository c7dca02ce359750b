/*
 * Gson response body whose "result" array becomes a list of MemberCardType, on top of
 * BaseResponse.
 */
package com.dalnovex.majorcineplex.view.custom.cards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.response.BaseResponse

class MemberCardResponse: BaseResponse() {
    @Expose
    @SerializedName("result")
    var result: ArrayList<MemberCardType>? = null
}
