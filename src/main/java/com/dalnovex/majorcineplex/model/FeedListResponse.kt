/*
 * Extends BaseResponse with the feed entries that Gson reads from the "result" JSON key.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.response.BaseResponse

class FeedListResponse : BaseResponse() {

    @SerializedName("result")
    @Expose
    var result: ArrayList<FeedListResponseModel>? = null
        /**
         * Callers can read the list but not replace it. It stays null when the JSON has no
         * "result" key.
         */
        private set
}
