/*
 * Lists guest tickets in rows inflated from item_my_ticket_list, and each holder is created with
 * the shared click listener. On bind, the holder receives the item, its position and whether it is
 * the last row.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.GuestTicketItem
import com.dalnovex.majorcineplex.view.viewholder.GuestTicketViewHolder

class GuestTicketAdapter(var items: ArrayList<GuestTicketItem>, var listener: OnClickTicketListener) :
    RecyclerView.Adapter<GuestTicketViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestTicketViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_my_ticket_list, parent, false)
        return GuestTicketViewHolder(view, listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: GuestTicketViewHolder, position: Int) {
        (items[position]).apply {
            // The last-row flag is true only where position equals itemCount - 1. With 3 tickets,
            // only position 2 gets true.
            holder.bindView(this, position, position == itemCount - 1)
        }
    }


}
