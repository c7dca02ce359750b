/*
 * Stores a favourite cinema as a Realm object holding a cinema id and operator code, mapped to
 * snake_case JSON keys. It has no primary key, so the same pair can be stored more than once.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class FavoriteCinemaModel : RealmObject() {
    @SerializedName("cinema_id")
    @Expose
    private var cinemaId: String? = null
    @SerializedName("operator_code")
    @Expose
    private var operatorCode: String? = null

    fun getCinemaId(): String? {
        return cinemaId
    }

    fun setCinemaId(cinemaId: String?) {
        this.cinemaId = cinemaId
    }

    fun getOperatorCode(): String? {
        return operatorCode
    }

    fun setOperatorCode(operatorCode: String?){
        this.operatorCode = operatorCode
    }
}
