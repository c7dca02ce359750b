/*
 * Response envelope that maps the JSON result array to a Realm list of PromotionResponseModel
 * entries, or null if the key is absent.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList

class PromotionResponse : BaseResponse() {
    @SerializedName("result")
    @Expose
    var promotionList: RealmList<PromotionResponseModel>? = null
}
