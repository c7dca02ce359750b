/*
 * Response envelope carrying the answer-check outcome from the JSON "result" key as a
 * CheckAnswerResponseModel.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckAnswerResponse: BaseResponse() {
    @Expose
    @SerializedName("result")
    var result: CheckAnswerResponseModel? = null
}
