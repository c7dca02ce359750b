/*
 * Lists saved payment cards in a RecyclerView, giving items flagged as added type the add-card
 * layout and all others the card layout. getItemViewType reads the flag, onCreateViewHolder
 * inflates and tags the matching layout, and onBindViewHolder hands the model and position to the
 * holder.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.CreditCardItemClickedListener
import com.dalnovex.majorcineplex.model.response.PaymentCardModel
import com.dalnovex.majorcineplex.view.viewholder.PaymentCardListViewHolder

class PaymentCardListAdapter(
        private var itemsList: ArrayList<PaymentCardModel>?,
        private var itemClickedListener: CreditCardItemClickedListener?) : RecyclerView.Adapter<PaymentCardListViewHolder>() {

    companion object {
        private const val VIEW_TYPE_ADD_ITEM = 1
        private const val VIEW_TYPE_ITEM = 0

        /**
         * Set as the tag of add-card rows, while card rows get a null tag, so the tag tells the
         * two apart.
         */
        const val ADD_NEW_ITEM_TAG  = "ADD_NEW_ITEM_TAG"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCardListViewHolder {
        val context = parent.context
        val itemView: View
        if(viewType == VIEW_TYPE_ADD_ITEM) {
            itemView = LayoutInflater.from(context).inflate(R.layout.payment_card_list_add_card_item_view, parent, false)
            itemView.tag = ADD_NEW_ITEM_TAG
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.payment_card_list_card_item_view, parent, false)
            itemView.tag = null
        }
        val viewHolder = PaymentCardListViewHolder(itemView, itemClickedListener)
        return viewHolder
    }

    /**
     * A null list counts as empty, so no rows appear.
     */
    override fun getItemCount(): Int = itemsList?.let { it.size } ?: 0

    override fun onBindViewHolder(holder: PaymentCardListViewHolder, position: Int) {
        holder.let {
            it.loadInfo(itemsList?.get(position), position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // When the list is null the count is 0, so every position takes this branch and the
        // non-null assertion below is not reached.
        return if (position >= itemCount) VIEW_TYPE_ITEM
        else itemsList!![position].isAddedType.let {
            if(it) VIEW_TYPE_ADD_ITEM
            else VIEW_TYPE_ITEM
        }
    }
}
