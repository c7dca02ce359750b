/*
 * Shared code and msg plus the home-story result, which holds the quote list.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppHomeStoryResponse : BaseResponse() {
    @SerializedName(value = "result")
    @Expose
    var result: AppHomeStoryResult? = null
        private set
}
