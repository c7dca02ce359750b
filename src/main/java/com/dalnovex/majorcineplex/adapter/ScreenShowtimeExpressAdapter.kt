/*
 * Lays out express showtime slots, one row per ShowtimeExpressModel, and hands MainExpressListener
 * to each MovieTimeExpressViewHolder for its taps. The list is non-null and held by reference, so
 * a caller that changes it must notify the adapter. Each bind passes the showtime and its position
 * to the holder.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.features.express.MainExpressListener
import com.dalnovex.majorcineplex.model.response.ShowtimeExpressModel
import com.dalnovex.majorcineplex.view.viewholder.MovieTimeExpressViewHolder

class ScreenShowtimeExpressAdapter(
    private val items: ArrayList<ShowtimeExpressModel>,
    private val listener: MainExpressListener
) : RecyclerView.Adapter<MovieTimeExpressViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieTimeExpressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_movie_cinema_time_slot_express, parent, false)
        return MovieTimeExpressViewHolder(view, listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MovieTimeExpressViewHolder, position: Int) {
        // The guard skips binding for a position past the end of the list, leaving that row as it
        // was.
        if (position < items.size) {
            holder.bindView(items[position], position)
        }
    }

}
