/*
 * Stores a response's "error" string as a Realm object, filled by Gson.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class ResultModel : RealmObject() {

    @SerializedName("error")
    @Expose
    var error: String? = null

}
