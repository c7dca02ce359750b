/*
 * Extends BaseResponse with a result parsed as WatchListResponseModel; result is a var, so it can
 * be replaced after parsing.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetWatchListResponse : BaseResponse() {
    @SerializedName("result")
    @Expose
    var result: WatchListResponseModel? = null
}
