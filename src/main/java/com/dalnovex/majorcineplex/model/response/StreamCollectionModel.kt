/*
 * Holds one printStream string that Gson reads from JSON and that Realm can store.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Open because Realm needs to subclass its model classes.
 */
open class StreamCollectionModel : RealmObject() {
    @SerializedName("printStream")
    @Expose
    var printStream: String? = null
}
