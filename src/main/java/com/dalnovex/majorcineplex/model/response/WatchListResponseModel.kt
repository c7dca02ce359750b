/*
 * Realm-persisted watch list holding interested, recommended and watched movie lists, each
 * nullable and filled by Gson.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.save

import io.realm.RealmList
import io.realm.RealmObject

open class WatchListResponseModel : RealmObject() {
    // RESPONSE FIELD

    @Expose
    @SerializedName("interested")
    var mMovieInterested: RealmList<WatchListModel>? = null

    @Expose
    @SerializedName("recommended")
    var mMovieRecommended: RealmList<WatchListModel>? = null

    @Expose
    @SerializedName("watched")
    var mMovieWatched: RealmList<WatchListModel>? = null

    /**
     * Deletes every stored WatchListResponseModel before saving this one, leaving it as the stored
     * copy; the new empty instance only selects which type to clear.
     */
    fun saveToLocal() {
        WatchListResponseModel().deleteAll()
        this.save()
    }

}
