/*
 * Shows recharge amounts as tappable rows and remembers the last tap in selectedPosition. A tap
 * first restores the earlier row through deSelected, then marks the tapped model, rebinds it and
 * sends its money value to the listener. In this code a tapped item has its selected flag set to
 * false, and deSelected sets the previous one back to true.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.RechargeListener
import com.dalnovex.majorcineplex.model.RechargeModel
import com.dalnovex.majorcineplex.view.viewholder.RechargeViewHolder

class RechargeAdapter(
    private val items: List<RechargeModel>?,
    val listener: RechargeListener.OnClickRechargeSelected
) : RecyclerView.Adapter<RechargeViewHolder>(){
    /**
     * Position of the last tapped item, or -1 before any tap and after deSelected has restored it.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recharge, parent, false)
        return RechargeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RechargeViewHolder, position: Int) {
        // items is non-null past this check, because itemCount is 0 when it is null.
        if (position < itemCount) {
            val item = items!![position]
            var isSelectedItem = item.selected

            holder.bindView(item)
            // The handler captures this bind's position and item, so a tap reports the money of
            // the item bound last to this row.
            holder.llRechargeMoney.setOnClickListener {
                deSelected()
                isSelectedItem = !isSelectedItem
                item.selected = false
                notifyItemChanged(position)
                listener.onClickRechargeSelected(item.money)
                selectedPosition = position
            }
        }
    }

    /**
     * Acts only when a tap is remembered and that item's flag is still false: it restores the
     * flag, rebinds that row and forgets the position.
     */
    fun deSelected() {
        if (selectedPosition != -1) {
            if (!items!![selectedPosition].selected) {
                items[selectedPosition].selected = true
                notifyItemChanged(selectedPosition)
                selectedPosition = -1
            }
        }
    }
}
