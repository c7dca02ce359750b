/*
 * Section kinds for showtime lists, including a header row.
 */
package com.dalnovex.majorcineplex.model.expandable

enum class MovieShowtimeType {
    HEADER,RECOMMEND,FAVORITE,NEARBY,CINEMA,MAJORLIVE
}
