/*
 * Holds the watched, interested and recommended string lists as RealmList fields that stay null
 * when their key is missing.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

/**
 * Open with a no-arg constructor so Realm can subclass it.
 */
open class PutDeleteWatchResponseModel() : RealmObject() {
    @SerializedName("watched")
    @Expose
    var mWatchedList: RealmList<String>? = null

    @SerializedName("interested")
    @Expose
    var mInterestedList: RealmList<String>? = null

    @SerializedName("recommended")
    @Expose
    var mRecommendedList: RealmList<String>? = null
}
