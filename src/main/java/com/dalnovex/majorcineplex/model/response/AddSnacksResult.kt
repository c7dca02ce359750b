/*
 * Summary of a snack order that Realm can store: cinema id, user session id and total value in
 * cents, each kept as a string and each null when its key is absent. The setters are private, so
 * only deserialization gives them values.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class AddSnacksResult : RealmObject() {

    @SerializedName("CinemaId")
    @Expose
    var cinemaId: String? = null
        private set

    @SerializedName("UserSessionId")
    @Expose
    var userSessionId: String? = null
        private set

    @SerializedName("TotalValueCents")
    @Expose
    var totalValueCents: String? = null
        private set
}
