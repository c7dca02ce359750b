/*
 * One row of the grouped showtime list: typeDisplay 1 marks a movie header holding movie, and 0
 * marks a screen row holding screen.
 */
package com.dalnovex.majorcineplex.model.response

import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel

class CinemaShowtimeMovieDisplayModel {
    var typeDisplay: Int = 0
    var movie: RealMovieModel? = null
    var movieId: String = ""
    var screen: ScreenShowtimeModel? = null
}
