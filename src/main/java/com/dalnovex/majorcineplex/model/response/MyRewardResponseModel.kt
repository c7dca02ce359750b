/*
 * Splits rewards into two Realm lists filled from the JSON keys valid and expired; either list
 * stays null when its key is missing from the JSON.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

open class MyRewardResponseModel : RealmObject() {
        @SerializedName("valid")
        @Expose
        var mValidListReward: RealmList<MyRewardModel>? = null

        @SerializedName("expired")
        @Expose
        var mExpiredListReward: RealmList<MyRewardModel>? = null
}
