/*
 * Extends BaseResponse with a result parsed as InboxResult.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InboxResponse : BaseResponse() {
    @SerializedName("result")
    @Expose
    val result: InboxResult? = null
}
