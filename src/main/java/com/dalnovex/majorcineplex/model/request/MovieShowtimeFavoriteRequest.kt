/*
 * Passes movie, date and fast-buy flag to MovieShowtimeRequest and adds a mutable fav list of
 * strings, empty by default.
 */
package com.dalnovex.majorcineplex.model.request

import java.util.ArrayList

class MovieShowtimeFavoriteRequest(
        movie_id: String ="",
        date: String ="",
        isFastBuy: Boolean = false,

        var fav:ArrayList<String> = arrayListOf()

) : MovieShowtimeRequest(movie_id, date, isFastBuy)
