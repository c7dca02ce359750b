/*
 * Open, mutable request holding a movie id, date and fast-buy flag, each defaulted.
 */
package com.dalnovex.majorcineplex.model.request

open class MovieShowtimeRequest(
    open var movie_id: String = "",
    open var date: String = "",
    open var isFastBuy: Boolean = false
)
