/*
 * Passes movie, date and fast-buy flag to MovieShowtimeRequest and adds lat and long as strings,
 * empty by default.
 */
package com.dalnovex.majorcineplex.model.request

class MovieShowtimeNearestRequest(
        movie_id: String ="",
        date: String ="",
        isFastBuy: Boolean = false,

        var lat:String = "",
        var long:String = ""

) :MovieShowtimeRequest(movie_id, date, isFastBuy)
