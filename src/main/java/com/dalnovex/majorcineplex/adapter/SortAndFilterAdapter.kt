/*
 * Lists sort and filter options from a mutable list, creating every view holder with the shared
 * click listener and binding each option together with its position.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.SortAndFilterItemViewModel
import com.dalnovex.majorcineplex.view.viewholder.SortAndFilterViewHolder

class SortAndFilterAdapter(private var dataList: ArrayList<SortAndFilterItemViewModel>, private val listener: OnClickTicketListener) : RecyclerView.Adapter<SortAndFilterViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortAndFilterViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.sort_and_fiter_item_layout, parent, false)
        return SortAndFilterViewHolder(v, listener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The holder receives the position as well as the model, and the index lookup relies on
     * RecyclerView asking only for positions below getItemCount.
     */
    override fun onBindViewHolder(holder: SortAndFilterViewHolder, position: Int) {
        val data = dataList[position]
        holder.bindView(data, position)
    }
}
