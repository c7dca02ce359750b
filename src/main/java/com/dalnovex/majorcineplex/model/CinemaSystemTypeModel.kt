/*
 * Cinema system type record that Gson fills from JSON and Realm stores, sharing
 * BaseCinemaGroupParent with brands and cinemas.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CinemaSystemTypeModel : RealmObject(), BaseCinemaGroupParent {
    /**
     * As the Realm primary key, id makes system types unique.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    override var id: String? = null

    @SerializedName("name")
    @Expose
    override var name: String? = null

    @SerializedName("name_alt")
    @Expose
    override var nameAlt: String? = null

    @SerializedName("code_name")
    @Expose
    override var codeName: String? = null

    @SerializedName("icon_image")
    @Expose
    override var iconUrl: String? = null
}
