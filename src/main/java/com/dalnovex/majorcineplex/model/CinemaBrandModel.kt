/*
 * Cinema brand record that Gson fills from JSON and Realm stores, exposed through
 * BaseCinemaGroupParent alongside cinemas and system types.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CinemaBrandModel : RealmObject(), BaseCinemaGroupParent {
    @field:Expose
    @field:SerializedName("id")
    @field:PrimaryKey
    override var id: String? = null

    @field:Expose
    @field:SerializedName("name")
    override var name: String? = null

    @field:Expose
    @field:SerializedName("name_alt")
    override var nameAlt: String? = null

    @field:Expose
    @field:SerializedName("code_name")
    override var codeName: String? = null

    @field:Expose
    @field:SerializedName("priority")
    var priority: Int? = null

    @field:Expose
    @field:SerializedName("ticket_image")
    var ticketImageUrl: String? = null
        private set

    @field:Expose
    @field:SerializedName("icon_image")
    override var iconUrl: String? = null
}
