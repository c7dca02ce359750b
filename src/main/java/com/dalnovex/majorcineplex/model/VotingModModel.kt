/*
 * Immutable cinema showing details with its list of voting movies.
 */
package com.dalnovex.majorcineplex.model

class VotingModModel(val icon: Int, val cinemaName: String, val cinemaTheatre: String, val showingDay: String, val showingHour: String, val listTime: List<VotingMovieModel>) {
}
