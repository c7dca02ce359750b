/*
 * Gson reads the JSON keys code and member_id into these fields, leaving null for any absent key.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DumVerifyCodeModel {
    @SerializedName("code")
    @Expose
    val verificationCode: String? = null
    @SerializedName("member_id")
    @Expose
    val member_id: String? = null
}
