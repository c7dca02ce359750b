/*
 * Response envelope whose JSON "result" object is parsed into a CardListExpressModel, or null when
 * absent.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CardListExpressResponse : BaseResponse() {
    @Expose
    @SerializedName("result")
    val result: CardListExpressModel? = null
}
