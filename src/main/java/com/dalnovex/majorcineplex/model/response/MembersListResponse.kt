/*
 * Extends BaseResponse with result, a list of MemberModel entries that stays null if the JSON
 * lacks it.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class MembersListResponse : BaseResponse() {
    @Expose
    @SerializedName("result")
    var result: ArrayList<MemberModel>? = null
        private set
}
