/*
 * Follower state that Realm can store, parsed from JSON; the class is open because Realm
 * subclasses its model classes.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class AddDeleteFollowerModel : RealmObject() {

    @SerializedName("following")
    @Expose
    var following: Boolean? = null
}
