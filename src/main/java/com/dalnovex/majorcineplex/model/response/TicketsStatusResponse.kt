/*
 * Returns a list of TicketsStatusResult orders under "result", or null when the key is absent.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TicketsStatusResponse : BaseResponse() {

    @SerializedName("result")
    @Expose
    var result: ArrayList<TicketsStatusResult>? = null

}
