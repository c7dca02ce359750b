/*
 * Shows VotingModModel rows in a RecyclerView. Each holder is inflated from item_mod_detail with
 * the adapter's context and receives the same click listener. Binding just passes the model at
 * that position to the holder.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.MovieListener
import com.dalnovex.majorcineplex.model.VotingModModel
import com.dalnovex.majorcineplex.view.viewholder.VotingModViewHolder

class VotingModAdapter(private val items: List<VotingModModel>, val context: Context, val listener: MovieListener.OnClickMovieItem)
    : RecyclerView.Adapter<VotingModViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VotingModViewHolder {
        val binding = LayoutInflater.from(context).inflate(R.layout.item_mod_detail, parent, false)

        return VotingModViewHolder(binding, listener)
    }

    /**
     * The list is fixed at construction; the adapter offers no way to replace it.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VotingModViewHolder, position: Int) {
        holder.bindView(items[position])
    }

}
