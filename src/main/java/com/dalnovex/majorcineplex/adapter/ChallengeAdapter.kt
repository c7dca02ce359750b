/*
 * Shows ChallengeItem rows with the item_contact layout, and every holder shares the one click
 * listener. Each holder is bound with its item and its position, and setData replaces the whole
 * list at once.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.ChallengeItemClickedListener
import com.dalnovex.majorcineplex.model.ChallengeItem
import com.dalnovex.majorcineplex.view.viewholder.ChallengeViewHolder

class ChallengeAdapter(var items: ArrayList<ChallengeItem>, var listener: ChallengeItemClickedListener) : RecyclerView.Adapter<ChallengeViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_contact, parent, false)
        return ChallengeViewHolder(view, listener)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
        holder.bindData(items[position], position)
    }

    /**
     * Items are copied into the list held by the adapter instead of swapping the reference, so the
     * list given to the constructor is changed too; the full refresh redraws every row.
     */
    fun setData(items: ArrayList<ChallengeItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
