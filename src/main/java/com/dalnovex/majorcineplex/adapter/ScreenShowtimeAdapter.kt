/*
 * Lays out a screen's showtime slots for one movie and cinema, one row per ShowtimeModel. Every
 * constructor value stays fixed for the adapter's life. Each bind passes the row's showtime, along
 * with the same display flags, movie, cinema and session type, to MovieTimeViewHolder, which gets
 * the click listener when it is created.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.CinemaMovieScheduleListener
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel
import com.dalnovex.majorcineplex.model.ShowtimeModel
import com.dalnovex.majorcineplex.view.viewholder.MovieTimeViewHolder

/**
 * The two flags and the session type have defaults, so callers can pass only the cinema, movie,
 * showtimes and listener, naming those arguments since the defaults come first.
 */
class ScreenShowtimeAdapter(
    private val isShowPersonNum: Boolean = false,
    private val isShortItem: Boolean = false,
    private val cinePos: CinemaModel?,
    private val posMovie: ScreenShowtimeModel?,
    private val items: ArrayList<ShowtimeModel>?,
    private val listener: CinemaMovieScheduleListener.OnClickCinemaMovieScheduleItem?,
    private val showtimeSessionType: String = ""
) : RecyclerView.Adapter<MovieTimeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieTimeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_movie_cinema_time_slot, parent, false)
        return MovieTimeViewHolder(view, listener)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: MovieTimeViewHolder, position: Int) {
        // A null list gives zero rows, and the size check also covers a list shorter than the
        // position.
        if (items != null && position < items.size) {
            holder.bindView(isShowPersonNum, isShortItem, items[position], posMovie, cinePos, showtimeSessionType)
        }
    }

}
