/*
 * Shared code and msg plus the add-card result that holds the card list and the new card.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddMCashResponse : BaseResponse() {
    @SerializedName(value = "result")
    @Expose
    var result: AddMCashResponseResult? = null
        private set
}
