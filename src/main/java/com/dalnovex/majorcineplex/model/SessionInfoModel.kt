/*
 * Maps session details from JSON through Gson: cinema and movie names, movie id, showtime, system
 * type, and theatre name and image, each marked @Expose.
 */
package com.dalnovex.majorcineplex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class SessionInfoModel {

    @SerializedName("cinema_name_en")
    @Expose
    var cinemaNameEn: String? = null

    @SerializedName("cinema_name_th")
    @Expose
    var cinemaNameTh: String? = null

    @SerializedName("movie_id")
    @Expose
    var mMovieId: String? = null

    @SerializedName("showtime")
    @Expose
    var showtime: String? = null

    @SerializedName("system_type")
    @Expose
    var systemType: String? = null

    @SerializedName("theatre_image")
    @Expose
    var theatreImage: String? = null

    @SerializedName("theatre_name")
    @Expose
    var theatreName: String? = null

    /**
     * Both movie-name fields start as empty strings, while the other fields start as null.
     */
    @SerializedName("movie_name_en")
    @Expose
    var mMovieNameEn: String? = ""

    @SerializedName("movie_name_th")
    @Expose
    var mMovieNameTh: String? = ""

}
