/*
 * Stores one recommended user as a Realm object. Gson fills it from the "username", "icon" and
 * "member_id" keys. The private fields can only be read, through the three getters; nothing here
 * sets them.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class RecommendUser : RealmObject(){

    @SerializedName("username")
    @Expose
    private var userName: String? = null

    @SerializedName("icon")
    @Expose
    private var userAvatar: String? = null

    @SerializedName("member_id")
    @Expose
    private var memberId: String? = null

    fun getUserName(): String? {
        return userName
    }

    fun getMemberId(): String? {
        return memberId
    }

    fun getUserAvatar(): String? {
        return userAvatar
    }


}
