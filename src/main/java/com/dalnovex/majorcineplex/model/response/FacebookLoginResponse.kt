/*
 * Extends BaseResponse with a result object parsed as FacebookLoginModel, null when the key is
 * missing.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FacebookLoginResponse : BaseResponse() {
    @SerializedName("result")
    @Expose
    val result: FacebookLoginModel? = null
}
