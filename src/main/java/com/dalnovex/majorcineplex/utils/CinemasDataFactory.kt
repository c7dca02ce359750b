/*
 * Builds hard-coded sample data for the app's screens: now-showing movies, history entries, voting
 * groups and upcoming lists, all from drawable resource ids and literal strings. Every movie or
 * voting entry takes its showtimes from one of three private showtime builders. The voting and
 * upcoming builders copy the cinema name, icon, theatre, day and hour they are given into every
 * entry they create. No state is kept, and every call builds new lists, so callers can hold
 * results without affecting each other.
 */
package com.dalnovex.majorcineplex.utils

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.MovieModel
import com.dalnovex.majorcineplex.model.MovieTimeModel
import com.dalnovex.majorcineplex.model.VotingModModel
import com.dalnovex.majorcineplex.model.VotingMovieModel

object CinemasDataFactory {
    /**
     * Returns the three current movies in a fixed order (Coco, Star war 8, Black Panther), so list
     * positions are the same on every call.
     */
    fun makeMovies(): List<MovieModel> =
            listOf(makeCocoMovie(), makeStartWarMovie(), makeBlackPantherMovie())

    /**
     * The three entries share title, cinema, theatre, language, date and the Coco showtimes; the
     * poster resource differs per entry.
     */
    fun makeHistoryMovies(): List<MovieModel> =
            listOf(
                    MovieModel(R.drawable.poster9, "Wonder Woman", "Major Cineplex Sukhumvit",  R.drawable.ic_imax_cineplex, "Theatre 10", "ENGLISH", "28/12/2017", "Digital 2D", makeCocoMovieTimeList()),
                    MovieModel(R.drawable.poster10, "Wonder Woman", "Major Cineplex Sukhumvit", R.drawable.ic_imax_cineplex, "Theatre 10", "ENGLISH", "28/12/2017", "Digital 2D", makeCocoMovieTimeList()),
                    MovieModel(R.drawable.poster11, "Wonder Woman", "Major Cineplex Sukhumvit", R.drawable.ic_imax_cineplex, "Theatre 10", "ENGLISH", "28/12/2017", " Digital 2D", makeCocoMovieTimeList())
            )

    /**
     * Unlike the other movie builders this one is public; its showtime builder is the same one
     * used by the history entries and several voting entries.
     */
    fun makeCocoMovie(): MovieModel {
        return MovieModel(R.drawable.coco_movie, "Coco", "Major Cineplex Sukhumvit", R.drawable.ic_imax_cineplex, "Theatre 10", "ENGLISH", "28/12/2017", "4DX, Digital 2D", makeCocoMovieTimeList())
    }


    /**
     * Five showtimes in ascending time order, and only the first has its last argument set to
     * true. A new list is created on each call, so no two movies share a list instance.
     */
    private fun makeCocoMovieTimeList(): List<MovieTimeModel> =
            listOf(
                    MovieTimeModel("14:00", 23, 120, true),
                    MovieTimeModel("16:45", 72, 120, false),
                    MovieTimeModel("19:40", 12, 120, false),
                    MovieTimeModel("22:30", 62, 120, false),
                    MovieTimeModel("23:00", 96, 120, false)
            )

    private fun makeStartWarMovie(): MovieModel {
        return MovieModel(R.drawable.star_war_8, "Star war 8", "Major Cineplex 1", R.drawable.ic_4dx_cineplex, "Theatre 1", "THAI", "28/12/2017", "Imax", makeStarWarMovieTimeList())
    }

    /**
     * Two showtimes; as in the Coco list, the flag is true only on the 14:00 entry.
     */
    private fun makeStarWarMovieTimeList(): List<MovieTimeModel> =
            listOf(
                    MovieTimeModel("14:00", 23, 120, true),
                    MovieTimeModel("16:45", 56, 120, false)
            )

    private fun makeBlackPantherMovie(): MovieModel {
        return MovieModel(R.drawable.blank_panther_poster, "Black Panther", "Major Cineplex 2", R.drawable.ic_4dx_cineplex, "Theatre 1", "ENGLISH", "28/12/2017", "3D", makeBlackPantherMovieTimeList())
    }

    /**
     * Unlike the other two showtime builders, this one puts the true flag on the last entry,
     * 19:40, rather than the first.
     */
    private fun makeBlackPantherMovieTimeList(): List<MovieTimeModel> =
            listOf(
                    MovieTimeModel("14:00", 23, 120, false),
                    MovieTimeModel("16:45", 56, 120, false),
                    MovieTimeModel("19:40", 80, 120, true)
            )

    /**
     * Returns two voting groups: Major Cineplex Sukhumvit first, then the IMAX Paragon group.
     */
    fun makeVotingMods(): List<VotingModModel> {
        return listOf(makeMajorCineplexMod(), makeImaxParagonMod())
    }

    /**
     * The same cinema name, icon, theatre, day and hour go both to the group and to
     * makeVotingMovieList, so every movie inside repeats its group's header values; changing one
     * call without the other would make them disagree.
     */
    private fun makeMajorCineplexMod(): VotingModModel {
        return VotingModModel(R.drawable.ic_major_cineplex, "Major Cineplex Sukhumvit", "Theatre 1 (BkkAirways1)",
                "28/12/2017", "13:30", makeVotingMovieList("Major Cineplex Sukhumvit", R.drawable.ic_major_cineplex, "Theatre 1 (BkkAirways1)",
                "28/12/2017", "13:30"))
    }

    private fun makeImaxParagonMod(): VotingModModel {
        return VotingModModel(R.drawable.ic_major_cineplex, "Krungsri IMAX Paragon Cineplex", "IMAX 1",
                "08/04/2018", "15:40", makeVotingMovieList("Krungsri IMAX Paragon Cineplex", R.drawable.ic_major_cineplex, "IMAX 1",
                "08/04/2018", "15:40"))
    }

    /**
     * Builds nine English entries stamped with the caller's cinema details. The second-to-last
     * numeric argument falls by 5 from 45 down to 5 while the next one stays 55, so the entries
     * come out ordered from highest to lowest on that value.
     */
    fun makeVotingMovieList(cineName: String, cineIcon: Int, theatre: String,
                            showingDay: String, showingHour: String): List<VotingMovieModel> {
        return listOf(
                VotingMovieModel(R.drawable.poster0, "Greatest Showman", cineName, cineIcon, theatre, "ENGLISH", showingDay, showingHour, 45, 55, makeCocoMovieTimeList()),
                VotingMovieModel(R.drawable.poster1, "Get out", cineName, cineIcon, theatre, "ENGLISH", showingDay, showingHour, 40, 55, makeBlackPantherMovieTimeList()),
                VotingMovieModel(R.drawable.poster2, "Loving Vincent", cineName, cineIcon, theatre, "ENGLISH", showingDay, showingHour, 35, 55, makeStarWarMovieTimeList()),
                VotingMovieModel(R.drawable.poster3, "Baby Driver", cineName, cineIcon, theatre, "ENGLISH", showingDay, showingHour, 30, 55, makeCocoMovieTimeList()),
                VotingMovieModel(R.drawable.poster4, "Victoria Abdul", cineName, cineIcon, theatre, "ENGLISH", showingDay, showingHour, 25, 55, makeCocoMovieTimeList()),
                VotingMovieModel(R.drawable.poster5, "Dunkirk", cineName, cineIcon, theatre, "ENGLISH", showingDay, showingHour, 20, 55, makeCocoMovieTimeList()),

                VotingMovieModel(R.drawable.poster6, "Ferdinand", cineName, cineIcon, theatre, "ENGLISH", showingDay, showingHour, 15, 55, makeCocoMovieTimeList()),
                VotingMovieModel(R.drawable.coco_movie, "Coco", cineName, cineIcon, theatre, "ENGLISH", showingDay, showingHour, 10, 55, makeStarWarMovieTimeList()),
                VotingMovieModel(R.drawable.poster8, "Born Leader", cineName, cineIcon, theatre, "ENGLISH", showingDay, showingHour, 5, 55, makeCocoMovieTimeList())
        )
    }

    /**
     * Same shape as makeVotingMovieList, but with THAI language and the Star war showtimes on
     * every entry.
     */
    fun makeUpComingMovieList(cineName: String, cineIcon: Int, theatre: String,
                              showingDay: String, showingHour: String): List<VotingMovieModel> {

        val movie1 = VotingMovieModel(R.drawable.poster0, "Greatest Showman", cineName, cineIcon, theatre, "THAI", showingDay, showingHour, 45, 55, makeStarWarMovieTimeList())
        val movie2 = VotingMovieModel(R.drawable.up_coming_poster_0, "Ocean’s 8", cineName, cineIcon, theatre, "THAI", showingDay, showingHour, 40, 55, makeStarWarMovieTimeList())
        val movie3 = VotingMovieModel(R.drawable.up_coming_poster_1, "Bad Samaritan", cineName, cineIcon, theatre, "THAI", showingDay, showingHour, 35, 55, makeStarWarMovieTimeList())
        val movie4 = VotingMovieModel(R.drawable.up_coming_poster_2, "Time Trap", cineName, cineIcon, theatre, "THAI", showingDay, showingHour, 30, 55, makeStarWarMovieTimeList())
        val movie5 = VotingMovieModel(R.drawable.up_coming_poster_3, "Peter Pan: The Quest For The Never Book", cineName, cineIcon, theatre, "THAI", showingDay, showingHour, 25, 55, makeStarWarMovieTimeList())
        val movie6 = VotingMovieModel(R.drawable.up_coming_poster_4, "Lo Mat", cineName, cineIcon, theatre, "THAI", showingDay, showingHour, 20, 55, makeStarWarMovieTimeList())
        val movie7 = VotingMovieModel(R.drawable.up_coming_poster_5, "Escape Plan 2: Hades", cineName, cineIcon, theatre, "THAI", showingDay, showingHour, 15, 55, makeStarWarMovieTimeList())


        val movie8 = VotingMovieModel(R.drawable.up_coming_poster_6, "Dr.Seuss’ How The Grinch Stole Christmas", cineName, cineIcon, theatre, "THAI", showingDay, showingHour, 10, 55, makeStarWarMovieTimeList())
        val movie9 = VotingMovieModel(R.drawable.poster8, "Born Leader", cineName, cineIcon, theatre, "THAI", showingDay, showingHour, 5, 55, makeStarWarMovieTimeList())

        // The returned list holds seven entries in the order movie8, then movie2 through movie7,
        // so the Grinch title comes first.
        return listOf(movie8, movie2, movie3, movie4, movie5, movie6, movie7)
    }
}
