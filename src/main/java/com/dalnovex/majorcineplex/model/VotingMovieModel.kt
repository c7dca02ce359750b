/*
 * MovieModel extended with a vote value, a vote count and a showing hour; the eighth parent
 * argument is always "5D", whatever the caller passes.
 */
package com.dalnovex.majorcineplex.model

class VotingMovieModel(
        avatar: Int,
        movieName: String,
        cineName: String,
        cineIcon: Int,
        theatre: String,
        type: String,
        showingDay: String,
        showingHour: String,
        val voting: Int,
        val numVoting: Int,
        listTime: List<MovieTimeModel>) :
        MovieModel(avatar, movieName, cineName, cineIcon, theatre, type, showingDay, "5D", listTime) {

    /**
     * Stored here because it is not passed on to MovieModel.
     */
    val showingHour = showingHour
}
