/*
 * Carries a list of StudentTicketResult entries under the JSON "result" key, or null when the key
 * is missing.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StudentTicketResponse : BaseResponse() {

    @SerializedName("result")
    @Expose
    var result: ArrayList<StudentTicketResult>? = null

}
