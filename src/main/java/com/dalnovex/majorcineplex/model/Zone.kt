/*
 * Realm zone record mapped by Gson from zone_id, zone_group and zone_name; each field defaults to
 * null.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class Zone : RealmObject() {

    @SerializedName("zone_id")
    @Expose
    var zoneId: String? = null
    @SerializedName("zone_group")
    @Expose
    var zoneGroup: Int? = null
    @SerializedName("zone_name")
    @Expose
    var zoneName: String? = null
}
