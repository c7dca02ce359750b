/*
 * Extends BaseResponse with a result field holding the password check outcome, which only this
 * class can set.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MemberVerifyPasswordResponse : BaseResponse() {
    @Expose
    @SerializedName("result")
    var result: MemberVeriftyPasswordResult? = null
        private set
}
