/*
 * Gson maps the "result" array to a list of promotion models, left null when the key is absent.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyPromotionResponse : BaseResponse() {
    @Expose
    @SerializedName("result")
    var result: ArrayList<MyPromotionModel>? = null
}
