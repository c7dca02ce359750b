/*
 * Realm-persisted watch-list movie entry that Gson also fills from JSON, holding id, name,
 * thumbnail, release date and a checked flag. The release date is stored as received, reformatted
 * on each read, and releaseDate parses that reformatted text back into a Date.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.utils.FormatUtils
import com.dalnovex.majorcineplex.utils.extensions.stringWithFormat

import io.realm.RealmObject

import java.util.Date

open class WatchListModel : RealmObject() {
    /**
     * Starts as true; initData also sets true unless told otherwise.
     */
    var isChecked: Boolean? = true

    // RESPONSE FIELD
    @Expose
    @SerializedName("id")
    var mMovieId: String? = null

    @Expose
    @SerializedName("name")
    var mMovieName: String? = null

    @Expose
    @SerializedName("thumbnail")
    var mMovieThumbnail: String? = null

    // Stored as yyyy-MM-dd, returned in the default display format
    @Expose
    @SerializedName("release_date")
    var releaseDateString: String? = null
        get() {
            return FormatUtils.toDate(
                field,
                "yyyy-MM-dd"
            ).stringWithFormat()
        }
        private set

    /**
     * Goes through the releaseDateString getter, so it expects the reformatted text to be
     * dd/MM/yyyy; it parses again on every access.
     */
    val releaseDate: Date?
        get() = FormatUtils.toDate(this.releaseDateString, "dd/MM/yyyy")


    /**
     * Sets the fields in place and returns this instance, so it can be chained straight after the
     * constructor.
     */
    fun initData(id: String?, name: String?, thumbnail: String?, isChecked: Boolean = true): WatchListModel {
        this.mMovieId = id
        this.mMovieName = name
        this.mMovieThumbnail = thumbnail
        this.isChecked = isChecked
        return this
    }

}
