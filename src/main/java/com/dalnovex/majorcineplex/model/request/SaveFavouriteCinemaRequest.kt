/*
 * Member id plus a fixed-size array of favourite cinema ids to save.
 */
package com.dalnovex.majorcineplex.model.request

class SaveFavouriteCinemaRequest(
    val member_id: String,
    val favoriteCinema: Array<String>
)
