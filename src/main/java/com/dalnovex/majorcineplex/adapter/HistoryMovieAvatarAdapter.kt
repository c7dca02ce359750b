/*
 * Provides one movie avatar cell per MovieModel in items, inflated from item_movie_avatar with the
 * adapter's context rather than the parent's. Each MovieAvatarViewHolder is created with the fixed
 * arguments false and 0 and its own inline OnClickHomeMovie listener.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.MovieListener
import com.dalnovex.majorcineplex.model.MovieModel
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.view.viewholder.MovieAvatarViewHolder

class HistoryMovieAvatarAdapter(private val items: List<MovieModel>, val context: Context) :
    RecyclerView.Adapter<MovieAvatarViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieAvatarViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_movie_avatar, parent, false)
        return MovieAvatarViewHolder(false, 0, view, object : MovieListener.OnClickHomeMovie {
            override fun onClickedFastBuyMovie(movie: RealMovieModel?, type: Int) {

            }
        })
    }

    /**
     * The row count follows items, which this adapter reads through a read-only List.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MovieAvatarViewHolder, position: Int) {
    }

}
