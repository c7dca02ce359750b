/*
 * Binds one cinema showing in a voting list. It fills in the cinema icon, name, theatre, day and
 * hour. It then builds a nested grid of the model's time slots and passes the click listener down
 * to a ModMovieAdapter.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.ModMovieAdapter
import com.dalnovex.majorcineplex.listener.MovieListener
import com.dalnovex.majorcineplex.model.VotingModModel

class VotingModViewHolder(val view: View, val listener: MovieListener.OnClickMovieItem) :
    RecyclerView.ViewHolder(view) {

    private val imgCinemaIcon: AppCompatImageView =
        view.findViewById(R.id.img_mod_child_cinema_icon)
    private val tvCinemaName: TextView = view.findViewById(R.id.tv_mod_cinema_name)
    private val tvTheatre: TextView = view.findViewById(R.id.tv_mod_cinema_theatre)
    private val tvShowingDay: TextView = view.findViewById(R.id.tv_item_movie_showing_day)
    private val tvShowingHour: TextView = view.findViewById(R.id.tv_item_movie_time)
    private val recyclerView: RecyclerView =
        view.findViewById(th.co.invp.majorcineplexcambodia.R.id.recycler_view)

    fun bindView(movie: VotingModModel) {
        imgCinemaIcon.setBackgroundResource(movie.icon)
        tvCinemaName.text = movie.cinemaName
        tvTheatre.text = movie.cinemaTheatre
        tvShowingDay.text = movie.showingDay
        tvShowingHour.text = movie.showingHour

        // Each bind installs a fresh four-column layout manager and adapter, replacing those left
        // on a recycled holder. For example, ten times fill rows of 4, 4 and 2.
        recyclerView.layoutManager = GridLayoutManager(view.context, 4)
        recyclerView.setItemViewCacheSize(20)
        recyclerView.setDrawingCacheEnabled(true)
        recyclerView.adapter = ModMovieAdapter(movie.listTime, view.context, listener)
        // stopScroll halts any fling the nested grid still carried from its previous item.
        recyclerView.stopScroll()
    }
}
