/*
 * Showtime request plus a mutable list of extra strings; the other three values pass to the parent
 * constructor.
 */
package com.dalnovex.majorcineplex.model.request

import java.util.ArrayList

class MovieShowtimeOtherRequest(
    movie_id: String = "",
    date: String = "",
    isFastBuy: Boolean = false,
    var other: ArrayList<String> = arrayListOf()
) : MovieShowtimeRequest(movie_id, date, isFastBuy)
