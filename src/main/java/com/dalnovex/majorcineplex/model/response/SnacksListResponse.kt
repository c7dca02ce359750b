/*
 * Adds the list of SnackItem entries under the "result" key to BaseResponse; only parsing assigns
 * it.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SnacksListResponse: BaseResponse() {
    @Expose
    @SerializedName("result")
    var result: ArrayList<com.dalnovex.majorcineplex.model.response.SnackItem>? = null
        private set
}
