/*
 * Wraps the ticket lists under the "result" key in the shared base response.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyTicketResponse: BaseResponse() {

    @Expose
    @SerializedName("result")
    var result: MyTicketResponseModel? = null
}
