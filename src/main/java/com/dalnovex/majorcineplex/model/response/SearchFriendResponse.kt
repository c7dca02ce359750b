/*
 * Wraps a friend search reply; result is a val that only Gson sets, by reflection, and it stays
 * null otherwise.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchFriendResponse : BaseResponse() {
    @Expose
    @SerializedName("result")
    val result: SearchFriendResponseModel? = null
}
