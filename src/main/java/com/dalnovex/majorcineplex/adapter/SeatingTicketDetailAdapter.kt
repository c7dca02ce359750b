/*
 * Displays a mixed list of Realm objects from a ticket as rows, telling seat records apart from
 * other purchases by their runtime type. getItemViewType sorts each item into one of two codes,
 * and onBindViewHolder reuses that check so that only seat records are handed to the view holder.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.response.SeatsInTicketModel
import com.dalnovex.majorcineplex.view.viewholder.SeatingTicketDetailViewHolder
import io.realm.RealmObject

class SeatingTicketDetailAdapter(var items: List<RealmObject>) : RecyclerView.Adapter<SeatingTicketDetailViewHolder>() {

    private var SEAT_TYPE: Int = 0

    private val OTHER_PURCHASE: Int = 1

    /**
     * Both view types inflate the same layout and holder, since viewType is not consulted here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatingTicketDetailViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_seating_info_in_ticket_type, parent, false)
        return SeatingTicketDetailViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is SeatsInTicketModel) {
            SEAT_TYPE
        } else {
            OTHER_PURCHASE
        }
    }

    override fun onBindViewHolder(holder: SeatingTicketDetailViewHolder, position: Int) {
        if (getItemViewType(position) == SEAT_TYPE) {
            holder.bindView(items[position] as SeatsInTicketModel)
        }
    }
}
