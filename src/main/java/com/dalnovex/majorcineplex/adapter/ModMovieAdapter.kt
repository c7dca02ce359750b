/*
 * Binds each VotingMovieModel in a fixed list to a ModMovieAvatarViewHolder, and every holder
 * reports clicks to the same listener.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.MovieListener
import com.dalnovex.majorcineplex.model.VotingMovieModel
import com.dalnovex.majorcineplex.view.viewholder.ModMovieAvatarViewHolder

class ModMovieAdapter (private val items: List<VotingMovieModel>, val context: Context, val listener: MovieListener.OnClickMovieItem): RecyclerView.Adapter<ModMovieAvatarViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModMovieAvatarViewHolder {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        val view = LayoutInflater.from(context).inflate(R.layout.item_mod_movie_avatar, parent, false)
        return ModMovieAvatarViewHolder(view, listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ModMovieAvatarViewHolder, position: Int) {
        holder.bindView(items[position])
    }

}
