/*
 * Lists TicketPromotionModel entries under the JSON "result" key, or null when the key is absent.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TicketPromotionResponse : BaseResponse() {

    @SerializedName("result")
    @Expose
    var result: ArrayList<TicketPromotionModel>? = null
}
