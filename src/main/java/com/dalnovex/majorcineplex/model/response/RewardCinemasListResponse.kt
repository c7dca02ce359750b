/*
 * Wraps the reward cinema lists under the "result" key, and Gson assigns it despite the private
 * setter.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RewardCinemasListResponse: BaseResponse() {
    @Expose
    @SerializedName("result")
    var cinemasListModel: RewardCinemasListModel? = null
        private set

}
