/*
 * Holds one movie's showtimes for a date as the cinemas list Gson parses, and offers a filtered,
 * ranked view of them.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.CinemaModel

class MovieShowtimeModel (
    @SerializedName("movie_id")
    val movieId: String?,
    @SerializedName("date")
    val showDate: String?,
    @SerializedName("cinemas")
    var cinemasList : ArrayList<CinemaModel> = ArrayList()
) {
    /**
     * Builds a new list holding only cinemas with at least one screen, ordered latest purchase
     * first, then favorites, then nearest; false sorts before true, so negating each flag puts
     * flagged cinemas ahead, and the stable sort keeps server order among ties.
     */
    fun getAvailableCinemasList(): ArrayList<CinemaModel> {
        return ArrayList(cinemasList.filter {
            it.screensList!=null && it.screensList?.isNotEmpty() == true }.sortedWith(
            compareBy({ !it.isLatestPurchase }, { !it.isFavorite }, { !it.isNearest })))
    }

}
