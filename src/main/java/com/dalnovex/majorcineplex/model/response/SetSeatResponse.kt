/*
 * Adds the set-seat result under the "result" key to BaseResponse; only parsing assigns it.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SetSeatResponse: BaseResponse() {
    @Expose
    @SerializedName("result")
    var result: com.dalnovex.majorcineplex.model.response.SetSeatModel? = null
        private set
}
