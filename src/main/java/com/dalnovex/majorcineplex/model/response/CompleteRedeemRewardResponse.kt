/*
 * Wraps the redemption response, exposing its "result" object as completeRedeemRewardModel,
 * readable anywhere but set only by Gson or this class.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompleteRedeemRewardResponse : BaseResponse() {

    @SerializedName("result")
    @Expose
    var completeRedeemRewardModel: CompleteRedeemRewardModel? = null
        private set

}
