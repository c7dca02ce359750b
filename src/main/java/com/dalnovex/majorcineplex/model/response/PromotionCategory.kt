/*
 * Response envelope that maps the JSON result array to a Realm list of promotion category entries.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList

class PromotionCategory : BaseResponse() {
    @SerializedName("result")
    @Expose
    var promotionList: RealmList<PromotionCategoryModel>? = null
}
