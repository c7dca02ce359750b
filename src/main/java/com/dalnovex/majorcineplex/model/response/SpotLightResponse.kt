/*
 * Wraps a response whose "result" JSON key holds a list of spotlight entries for Gson.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpotLightResponse : BaseResponse() {
    @Expose
    @SerializedName("result")
    val result: ArrayList<SpotLightModel>? = null
}
