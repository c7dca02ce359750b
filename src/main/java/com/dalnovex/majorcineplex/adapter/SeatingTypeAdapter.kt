/*
 * Shows seating types in a list, inflating a compact layout when the ticketType flag is set and
 * the regular one otherwise, and passing that flag to each holder. Every row is bound with the
 * shared card type string, its model and whether it is the final row.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.SeatingTypeModel
import com.dalnovex.majorcineplex.view.viewholder.SeatingTypeViewHolder

class SeatingTypeAdapter(val context: Context, var mGenCardType: String = "", var items: List<SeatingTypeModel>?, val ticketType: Boolean) : RecyclerView.Adapter<SeatingTypeViewHolder>() {

    private var isLastItem: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatingTypeViewHolder {
        val view = LayoutInflater.from(context).inflate(if (ticketType) R.layout.item_seating_info_in_ticket_type else R.layout.item_seating_info, parent, false)
        return SeatingTypeViewHolder(view, ticketType)
    }

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: SeatingTypeViewHolder, position: Int) {

        if (position < itemCount) {

            // For three items, only position 2 is marked as the last row.
            isLastItem = position == itemCount - 1

            val model = items!![position]
            holder.bindView(mGenCardType, model, isLastItem)
        }
    }
}
