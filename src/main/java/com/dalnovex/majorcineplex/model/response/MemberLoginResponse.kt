/*
 * Extends BaseResponse with a result object parsed into MemberLoginModel, which outside code can
 * read but not replace.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MemberLoginResponse : BaseResponse() {
    @Expose
    @SerializedName("result")
    var result: MemberLoginModel? = null
        private set
}
