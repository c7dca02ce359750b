/*
 * Feeds tickets into a RecyclerView, inflating one of three row layouts chosen by filterType.
 * Every holder gets the same scale flag, filter type, listener and ticket category. Binding passes
 * each ticket with its position and whether it is the final row.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.response.MyTicketModel
import com.dalnovex.majorcineplex.view.viewholder.MyTicketViewHolder

class MyTicketAdapter(private var isShouldScale: Boolean = true, var items: ArrayList<MyTicketModel>, private var filterType: Int, var listener: OnClickTicketListener, private var categoryTicket: Int) : RecyclerView.Adapter<MyTicketViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTicketViewHolder {
        // 0 = list, 1 = medium, anything else = code ticket
        val viewRes = when (filterType) {
            0 -> R.layout.item_my_ticket_list
            1 -> R.layout.item_my_ticket_medium
            else -> R.layout.layout_my_code_ticket
        }
        val view = LayoutInflater.from(parent.context).inflate(viewRes, parent, false)
        return MyTicketViewHolder(isShouldScale,view, filterType, listener, categoryTicket)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MyTicketViewHolder, position: Int) {
        val item = items[position]
        // With three tickets, only position 2 gets true.
        val isLastItem = position == itemCount - 1
        holder.bindView(item, position, isLastItem)
    }
}
