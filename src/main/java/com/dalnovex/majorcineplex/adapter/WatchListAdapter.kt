/*
 * Displays watch-list movies in a RecyclerView. Each row's model, its position and the
 * adapter-wide movieType go to WatchListMovieViewHolder, which also receives the optional click
 * listener.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.OnWatchListClickListener
import com.dalnovex.majorcineplex.model.response.WatchListModel
import com.dalnovex.majorcineplex.view.viewholder.WatchListMovieViewHolder

class WatchListAdapter(
    val listener: OnWatchListClickListener? = null,
    var items : ArrayList<WatchListModel>? = ArrayList(),
    var movieType : Int = 0
) : RecyclerView.Adapter<WatchListMovieViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchListMovieViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_interested_movie, parent, false)
        return WatchListMovieViewHolder(listener, itemView)
    }

    override fun getItemCount() = items?.size ?: 0

    /**
     * Copies the given rows into the adapter's own list, so later changes to the caller's list are
     * not seen. Passing that same list would empty it, since clear runs first. A null argument
     * just clears, and omitting movieType resets it to 0. If items itself is null, nothing is
     * stored and the count stays 0.
     */
    fun setData(items: ArrayList<WatchListModel>?, movieType : Int = 0) {
        this.movieType = movieType
        this.items?.clear()
        items?.let {
            this.items?.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WatchListMovieViewHolder, position: Int) {
        holder.bindView(items?.get(position), position ,this.movieType)
    }
}
