/*
 * Realm-storable ad banner whose image URL and link Gson reads from JSON; the setters are private,
 * so other code can only read them.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class MovieAdBanner : RealmObject() {

    @SerializedName("image_url")
    @Expose
    var imageUrl: String? = null
        private set

    @SerializedName("link")
    @Expose
    var link: String? = null
        private set
}
