/*
 * Adds the created card under result to the shared code and msg; result stays null when that key
 * is absent, and Gson fills it despite the private setter.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddCreditCardResponse : BaseResponse() {

    @SerializedName(value = "result")
    @Expose
    var result: PaymentCardModel? = null
        private set
}
