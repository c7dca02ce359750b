/*
 * Realm-stored category header filled from JSON by Gson, holding a name, type, link and two flags
 * that other code can read but not set.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class CategoryHeaderModel : RealmObject() {

    @Expose
    @SerializedName("name")
    var name:String? = null
        private set

    @Expose
    @SerializedName("have_showtime")
    var have_showtime:Boolean? = null
        private set

    @Expose
    @SerializedName("is_comingsoon")
    var is_comingsoon:Boolean? = null
        private set

    @Expose
    @SerializedName("type")
    var type:String? = null
        private set

    @Expose
    @SerializedName("link")
    var link:String? = null
        private set

    /**
     * Flags start false rather than null, so missing values read as false.
     */
    init {
        have_showtime = false
        is_comingsoon = false
    }

}
