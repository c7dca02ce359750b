/*
 * Response envelope giving the cinema location list from the JSON "result" key.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CinemaLocationResponse : BaseResponse() {
    @Expose
    @SerializedName("result")
    val result: CinemaLocationModel? = null
}
