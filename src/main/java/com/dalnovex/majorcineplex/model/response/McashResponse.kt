/*
 * Extends BaseResponse with the result array, parsed as MCashResponseResult items and left null
 * when the key is absent.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class McashResponse : BaseResponse() {
    @Expose
    @SerializedName("result")
    var result: ArrayList<MCashResponseResult>? = null
        private set
}
