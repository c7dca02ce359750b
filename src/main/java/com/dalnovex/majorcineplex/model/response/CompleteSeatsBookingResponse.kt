/*
 * Adds to BaseResponse the booking completion model parsed from the response's "result" field.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompleteSeatsBookingResponse : BaseResponse() {
    @SerializedName("result")
    @Expose
    var completeSeatsBookingModel: CompleteSeatsBookingModel? = null
        private set
}
