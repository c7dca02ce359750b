/*
 * Lists history entries, one row each from the same layout. showMPointMode is handed to each
 * holder when it is created, and each item and its position are handed over at bind time.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.response.MGenHistoryModel
import com.dalnovex.majorcineplex.view.viewholder.MGenHistoryViewHolder

class MGenHistoryAdapter(var items: ArrayList<MGenHistoryModel>, var showMPointMode: Boolean) : RecyclerView.Adapter<MGenHistoryViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MGenHistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mgen_history, parent, false)

        // The mode is read only when a holder is created, so changing showMPointMode later affects
        // only holders created afterwards.
        return MGenHistoryViewHolder(view, showMPointMode)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MGenHistoryViewHolder, position: Int) {
        val item = items[position]
        holder.bindData(item, position)
    }


}
