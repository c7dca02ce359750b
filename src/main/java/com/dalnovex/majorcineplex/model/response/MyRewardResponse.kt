/*
 * Wraps the JSON result object holding valid and expired rewards, adding it to what BaseResponse
 * declares.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyRewardResponse : BaseResponse() {
    @SerializedName("result")
    @Expose
    var result: MyRewardResponseModel? = null
}
