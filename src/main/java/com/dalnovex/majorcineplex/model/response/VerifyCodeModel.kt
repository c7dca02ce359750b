/*
 * Gson result holding a member id whose setter is private, so outside code can only read it.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class VerifyCodeModel {
    @Expose
    @SerializedName("member_id")
    var memberId: String? = null
        private set


}
