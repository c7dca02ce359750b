/*
 * Lists M Cash cards plus one trailing add-card row, so the row count is one more than the number
 * of cards. Every row uses the same layout and holder. onBindViewHolder tells the holder whether
 * the row is the add row, whether there is only one card, and whether top-up is disabled, and
 * passes the click listener. setData refills the list given to the constructor in place.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.response.MCashResponseResult
import com.dalnovex.majorcineplex.view.viewholder.MCashViewHolder

class MCashAdapter(val context: Context,
                   val list: ArrayList<MCashResponseResult>?,
                   val disableTopup: Boolean,
                   var onMCashClickListener: OnMCashClickListener? = null
) : RecyclerView.Adapter<MCashViewHolder>() {

    override fun onBindViewHolder(holder: MCashViewHolder, position: Int) {

        // The extra position after the cards is the "add" item
        if (position == list!!.size) {
            holder.bindView(context, false, null, position, true, disableTopup, onMCashClickListener)
        } else {
            // The single-card flag is true only when exactly one card exists; with one card,
            // position 0 gets true and position 1 is the add row.
            holder.bindView(context, list!!.size == 1, list[position], position, false, disableTopup, onMCashClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MCashViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.my_m_cash_item, parent, false)
        return MCashViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list throws here. With 2 cards the count is 3: positions 0 and 1 are cards and 2
        // is the add row.
        return list!!.size + 1
    }

    /**
     * A null argument is ignored, and the constructor's list object is emptied and refilled rather
     * than replaced.
     */
    fun setData(list: ArrayList<MCashResponseResult>?) {
        if (list == null) return
        this.list?.clear()
        this.list?.addAll(list)
        notifyDataSetChanged()
    }

    interface OnMCashClickListener {
        fun onTopUp(position: Int)
        fun onSetDefaultCard(strCardNo: String)
        fun onTranfer(item: MCashResponseResult)
        fun onAddNewCard()
    }
}
