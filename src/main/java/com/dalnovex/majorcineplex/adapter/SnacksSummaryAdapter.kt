/*
 * Lists snack items in a summary layout, one row per item, binding each item to its view holder by
 * position.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.response.SnackItem
import com.dalnovex.majorcineplex.view.viewholder.SnackSummaryViewHolder

class SnacksSummaryAdapter(private val items: List<SnackItem>?, val context: Context) : RecyclerView.Adapter<SnackSummaryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnackSummaryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_snack_summary, parent, false)
        return SnackSummaryViewHolder(view)
    }

    /**
     * Null items yield zero rows, and with no rows no bind is requested, so the items!! below only
     * runs on a non-null list.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: SnackSummaryViewHolder, position: Int) {

        if (position < itemCount) {
            holder.bindView(items!![position])
        }
    }
}
