/*
 * Pairs the shared code and msg with the follower state under result; the private setter leaves
 * only Gson's field writes to fill it.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddDeleteFollowerResponse : BaseResponse() {

    @SerializedName(value = "result")
    @Expose
    var result: AddDeleteFollowerModel? = null
        private set
}
