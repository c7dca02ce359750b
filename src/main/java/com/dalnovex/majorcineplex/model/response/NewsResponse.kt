/*
 * Wraps a news payload from the "result" key in the shared base response.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewsResponse: BaseResponse() {

    @Expose
    @SerializedName("result")
    val result: NewsResponseModel? = null
}
