/*
 * Extends BaseResponse with member profiles read from the "result" JSON key. The list stays null
 * if that key is absent and cannot be reassigned from outside the class.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.response.BaseResponse

class FollowerProfileResponse : BaseResponse() {

    @SerializedName("result")
    @Expose
    var result: ArrayList<MemberProfileModel>? = null
        private set
}
