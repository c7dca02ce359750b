/*
 * Adds the parsed "result" object to the fields BaseResponse holds.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PutDeleteWatchResponse: BaseResponse() {
    @SerializedName("result")
    @Expose
    var result: PutDeleteWatchResponseModel? = null
}
