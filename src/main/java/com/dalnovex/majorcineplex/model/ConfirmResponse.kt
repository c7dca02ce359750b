/*
 * Adds a result payload to BaseResponse; its setter is private, so only reflection-based parsing
 * such as Gson's fills it.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.response.BaseResponse

class ConfirmResponse: BaseResponse() {

    @SerializedName("result")
    @Expose
    var result: ResultModel? = null
        private set
}
