/*
 * Realm-stored title, content and image entry filled from JSON by Gson; the private setters let
 * other code only read these values.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class CategoryContentModel : RealmObject() {

    @Expose
    @SerializedName("title")
    var title:String? = null
        private set

    @Expose
    @SerializedName("content")
    var content:String? = null
        private set

    @Expose
    @SerializedName("image")
    var imageUrl:String? = null
        private set

}
