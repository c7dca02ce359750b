/*
 * Lists credit and debit cards in a RecyclerView, inflating an add-card row for items flagged as
 * added type and a card row for the rest. isUseKOnline picks the add row's layout and is also
 * passed to every holder. The view type comes from the item flag, creation inflates and tags the
 * layout, and binding sends the model and position to the holder.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.PaymentItemClickedListener
import com.dalnovex.majorcineplex.model.response.PaymentCardModel
import com.dalnovex.majorcineplex.view.viewholder.PaymentCreditDebitViewHolder

class PaymentCreditDebitAdapter(
        private var itemsList: ArrayList<PaymentCardModel>?,
        private var itemClickedListener: PaymentItemClickedListener?,
        private var isUseKOnline: Boolean = false
) : RecyclerView.Adapter<PaymentCreditDebitViewHolder>() {

    companion object {
        private const val VIEW_TYPE_ADD_ITEM = 1
        private const val VIEW_TYPE_ITEM = 0

        const val ADD_NEW_ITEM_TAG  = "ADD_NEW_ITEM_TAG"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCreditDebitViewHolder {
        val context = parent.context
        val itemView: View
        // One VIEW_TYPE_ADD_ITEM value covers both add layouts, and only isUseKOnline decides
        // which one is inflated.
        if(viewType == VIEW_TYPE_ADD_ITEM) {
            itemView = when {
                isUseKOnline -> LayoutInflater.from(context).inflate(R.layout.list_item_payment_credit_debit_kasikorn, parent, false)
                else -> LayoutInflater.from(context).inflate(R.layout.list_item_payment_credit_debit_add, parent, false)
            }
            itemView.tag = ADD_NEW_ITEM_TAG
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.list_item_payment_credit_debit, parent, false)
            itemView.tag = null
        }
        val viewHolder = PaymentCreditDebitViewHolder(itemView, itemClickedListener, isUseKOnline)
        return viewHolder
    }

    override fun getItemCount(): Int = itemsList?.let { it.size } ?: 0

    override fun onBindViewHolder(holder: PaymentCreditDebitViewHolder, position: Int) {
        holder.let {
            // The final position is never passed to loadInfo: with four items, positions 0 to 2
            // are loaded and position 3 keeps its layout as inflated.
            if (position < itemCount - 1) {
                it.loadInfo(itemsList?.get(position), position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null list gives a count of 0, so this branch returns before the non-null assertion is
        // reached.
        return if (position >= itemCount) VIEW_TYPE_ITEM
        else itemsList!![position].isAddedType.let {
            if(it) VIEW_TYPE_ADD_ITEM
            else VIEW_TYPE_ITEM
        }
    }
}
