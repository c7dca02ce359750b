/*
 * Lists snack items in rows, creating every view holder with the one SnackItemClickedListener
 * passed in at construction.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.SnackItemClickedListener
import com.dalnovex.majorcineplex.model.response.SnackItem
import com.dalnovex.majorcineplex.view.viewholder.SnackViewHolder

class SnacksAdapter(private val items: List<SnackItem>?, val context: Context?, val itemClickedListener: SnackItemClickedListener) : RecyclerView.Adapter<SnackViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnackViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_snack, parent, false)
        return SnackViewHolder(view, itemClickedListener)
    }

    /**
     * A null list counts as empty, so RecyclerView requests no bindings and the non-null assertion
     * in onBindViewHolder is not reached with a null list.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: SnackViewHolder, position: Int) {

        // Skips any position at or beyond the current count.
        if (position < itemCount) {
            holder.bindView(items!![position])
        }
    }
}
