/*
 * Answer-check result from Gson with a success flag, message and received points; keys missing
 * from the JSON leave isSuccess false and mPoint 0.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CheckAnswerResponseModel {
    @Expose
    @SerializedName("is_success")
    var isSuccess =  false

    @Expose
    @SerializedName("message")
    var mMessage: String? = null

    @Expose
    @SerializedName("receive_point")
    var mPoint: Int? = 0
}
