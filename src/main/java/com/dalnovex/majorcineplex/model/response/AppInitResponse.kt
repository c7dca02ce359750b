/*
 * Shared code and msg with the startup settings under result.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppInitResponse : BaseResponse() {
    @SerializedName(value = "result")
    @Expose
    var result: AppInitModel? = null
        private set

}
