/*
 * Shows M Cash cards to transfer between, one row per item, each inflated from the same layout and
 * given the click listener. Every bind also passes selectedPosition, which starts at -1 and is
 * never changed in this class.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.response.MCashResponseResult
import com.dalnovex.majorcineplex.view.viewholder.MCashTransferViewHolder

class MCashTransferAdapter(var items: ArrayList<MCashResponseResult>, val listener: OnClickTicketListener?) : RecyclerView.Adapter<MCashTransferViewHolder>() {

    private var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MCashTransferViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_transfer_from_to_m_cash, parent, false)
        return MCashTransferViewHolder(view, listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MCashTransferViewHolder, position: Int) {
        // getOrNull skips binding for an out-of-range position instead of throwing.
        items.getOrNull(position)?.let {
            holder.bindData(it, position, selectedPosition)
        }
    }


}
