/*
 * Shared code and msg plus the snack result, which stays null when the result key is absent.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddSnacksResponse : BaseResponse() {

    @SerializedName(value = "result")
    @Expose
    var result: AddSnacksResult? = null
        private set
}
