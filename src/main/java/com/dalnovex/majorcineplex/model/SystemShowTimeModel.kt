/*
 * Realm object filled by Gson from the JSON keys code, name, logo and background; the logo key is
 * stored in logoUrl.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class SystemShowTimeModel : RealmObject() {
    @SerializedName("code")
    var code: String? = ""
    @SerializedName("name")
    var name: String? = ""
    @SerializedName("logo")
    var logoUrl: String? = ""
    @SerializedName("background")
    var background: String? = ""
}
