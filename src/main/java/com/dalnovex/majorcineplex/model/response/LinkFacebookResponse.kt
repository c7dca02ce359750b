/*
 * Extends BaseResponse, but result is parsed as FacebookLoginModel, the same type used by
 * FacebookLoginResponse.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LinkFacebookResponse : BaseResponse() {
    @SerializedName("result")
    @Expose
    val result: FacebookLoginModel? = null
}
