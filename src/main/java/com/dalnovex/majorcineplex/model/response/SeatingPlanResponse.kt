/*
 * Adds the seating-plan payload under the "result" key to BaseResponse; only parsing assigns it.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SeatingPlanResponse: BaseResponse() {
    @Expose
    @SerializedName("result")
    var result: com.dalnovex.majorcineplex.model.response.SeatingPlanModel? = null
        private set
}
