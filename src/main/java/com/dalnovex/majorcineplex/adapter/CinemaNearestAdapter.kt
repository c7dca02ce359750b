/*
 * Shows a flat list of CinemaModel rows using the same child layout and holder as the expandable
 * cinema list, with an optional background color and margin. Rows come from its own itemList,
 * which setUpList fills. Each row is bound with the cinema and that cinema's own iconUrl, where
 * the expandable list passes the group's parent value instead.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.view.viewholder.ChildCinemaViewHolder

class CinemaNearestAdapter(var context: Context?,
                           private val listener: ChildCinemaViewHolder.OnClickCinemaItem,
                           @ColorRes private val colorChildCinema: Int? = null,
                           private val margin: Int? = null)
    : RecyclerView.Adapter<ChildCinemaViewHolder>() {

    /**
     * The adapter owns this list; setUpList copies items into it, so later changes to the caller's
     * list are not seen.
     */
    private val itemList = ArrayList<CinemaModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildCinemaViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_child_cinema, parent, false)
        colorChildCinema?.let {
            // The !! throws if the context is null, and this runs only when a background color was
            // given.
            view.background = ContextCompat.getDrawable(context!!, it)
        }
        return ChildCinemaViewHolder(view, listener, margin)
    }

    override fun onBindViewHolder(holder: ChildCinemaViewHolder, position: Int) {
        val data = itemList[position]
        holder.setChildCinema(data, data.iconUrl)
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * A null or empty list keeps the current rows. Otherwise the rows are replaced, but no notify
     * call is made here, so the caller must refresh the adapter itself.
     */
    fun setUpList(list: ArrayList<CinemaModel>?) {
        if (list != null) {
            if(list.isNotEmpty()) {
                itemList.clear()
                itemList.addAll(list)
            }
        }
    }
}
