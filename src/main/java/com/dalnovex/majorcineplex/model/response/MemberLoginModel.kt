/*
 * Holds a member login result: the member id plus the msg and msg_alt texts. Gson fills them, and
 * code outside the class can only read them.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MemberLoginModel {
    @Expose
    @SerializedName("member_id")
    var memberId: String? = null
        private set

    @Expose
    @SerializedName("msg_alt")
    var errorMessageAlt: String? = null
        private set

    @Expose
    @SerializedName("msg")
    var errorMessage: String? = null
        private set
}
