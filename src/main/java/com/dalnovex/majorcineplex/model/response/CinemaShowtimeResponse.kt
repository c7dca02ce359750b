/*
 * Parses a cinema's showtimes. When isSuccess is called, it flattens the screens into display rows
 * grouped by movie, each group being a header followed by that movie's screens, and then hands the
 * success check to BaseResponse.
 */
package com.dalnovex.majorcineplex.model.response

import android.content.Context

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel

import java.util.ArrayList

class CinemaShowtimeResponse : BaseResponse() {
    @Expose
    @SerializedName("result")
    var cinemaShowtimeModel: CinemaShowtimeModel? = null
    /**
     * Only isSuccess fills this list, and nothing clears it first, so each call adds all the rows
     * again.
     */
    var cinemaMovieShowtimeDisplay = ArrayList<CinemaShowtimeMovieDisplayModel>()

    override fun isSuccess(context: Context?, shouldHandleError: Boolean): Boolean {
        cinemaShowtimeModel?.screensList?.forEach {
            val id = it.getMovieModel()?.id
            // Screens whose movie or movie id is null get no row.
            if (id == null) {
                //do nothing
            } else {
                // Screens for a movie already seen go right after that movie's last row; for
                // example, screens A1, B1, A2 give header A, A1, A2, header B, B1.
                val filterList = cinemaMovieShowtimeDisplay.filter { it.movieId == id }
                if (filterList.isNotEmpty()) {
                    // indexOf compares by reference, because the row class does not override
                    // equals, so it finds that exact last row.
                    val indexOfLastItem = cinemaMovieShowtimeDisplay.indexOf(filterList.last())
                    addScreenShowtime(id, it, indexOfLastItem + 1)
                } else {
                    addMovieHeader(id, it.getMovieModel())
                    addScreenShowtime(id, it)
                }
            }
        }
        return super.isSuccess(context, shouldHandleError)
    }

    private fun addMovieHeader(movieId: String, movie: RealMovieModel?) {
        val item = CinemaShowtimeMovieDisplayModel()
        item.movieId = movieId
        item.typeDisplay = 1
        item.movie = movie
        cinemaMovieShowtimeDisplay.add(item)
    }

    /**
     * A negative indexToAdd, the default, appends the row; any other value inserts it at that
     * position and shifts later rows down.
     */
    private fun addScreenShowtime(movieId: String, screen: ScreenShowtimeModel, indexToAdd: Int = -1) {
        val item = CinemaShowtimeMovieDisplayModel()
        item.movieId = movieId
        item.typeDisplay = 0
        item.screen = screen
        if (indexToAdd > -1) {
            cinemaMovieShowtimeDisplay.add(indexToAdd, item)
        } else {
            cinemaMovieShowtimeDisplay.add(item)
        }
    }
}
