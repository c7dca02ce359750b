/*
 * Shows each TicketsStatusResult in items as one RecyclerView row inflated from
 * item_external_transaction. The adapter keeps no state beyond the public items list, so row count
 * and contents follow whatever that list holds when the RecyclerView asks.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.response.TicketsStatusResult
import com.dalnovex.majorcineplex.view.viewholder.ExternalTransactionViewHolder

class ExternalTransactionAdapter(var items: ArrayList<TicketsStatusResult>) :
    RecyclerView.Adapter<ExternalTransactionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExternalTransactionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_external_transaction, parent, false)
        return ExternalTransactionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ExternalTransactionViewHolder, position: Int) {
        (items[position]).apply {
            // The holder does all field mapping; binding only hands it the result at this
            // position.
            holder.bindData(this)
        }
    }

}
