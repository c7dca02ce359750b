/*
 * Reply to automatic registration, with the member id and phone under result; the result and its
 * fields are set only by deserialization.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AutoRegisterResponse : BaseResponse() {

    @SerializedName(value = "result")
    @Expose
    var result: MemberModel? = null
        private set

    /**
     * Nested type for the result object; a missing key leaves that field null.
     */
    class MemberModel {
        @SerializedName("member_id")
        @Expose
        var member_id: String? = null
            private set

        @SerializedName("phone")
        @Expose
        var phone: String? = null
            private set

    }
}
