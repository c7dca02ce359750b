/*
 * Holds the favourite cinema IDs parsed from the "favoriteCinema" array into a Realm list, or null
 * when absent.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList

class CinemaFavouriteModel {

    @Expose
    @SerializedName("favoriteCinema")
    val favoriteCinemaIdsList: RealmList<String>? = null

}
