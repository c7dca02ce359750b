/*
 * Plain mutable holder for one movie listing, its cinema and theatre details, and an optional list
 * of MovieTimeModel show times.
 */
package com.dalnovex.majorcineplex.model

open class MovieModel(
        var avatar: Int,
        var movieName: String,
        var cinemaName: String,
        var cinemaIcon: Int,
        var theatreNumber: String,
        var lang: String,
        var showingDay: String,
        var movieType: String,
        var listTime: List<MovieTimeModel>?
)
