/*
 * Member card record that Gson fills from JSON and Realm can store, with two case-insensitive
 * checks on its member type.
 */
package com.dalnovex.majorcineplex.view.custom.cards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

open class MemberCardType: RealmObject() {

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("priceInCents")
    var priceInCents: Int? = null

    @Expose
    @SerializedName("details")
    var details: RealmList<String>? = null

    @Expose
    @SerializedName("image")
    var image: String? = null

    @Expose
    @SerializedName("member_type")
    var memberType: String? = null

    var cardCondition: String? = null

    @Expose
    @SerializedName("tc")
    var tc: String? = null

    /**
     * Lowercases before comparing, so "Student" or "STUDENT" also match; a null memberType gives
     * false.
     */
    fun isStudentType(): Boolean {
        return memberType?.toLowerCase() == "student"
    }

    fun isFreeType(): Boolean {
        return memberType?.toLowerCase() == "free"
    }
}
