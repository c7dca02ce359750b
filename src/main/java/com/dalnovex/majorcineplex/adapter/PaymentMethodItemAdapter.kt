/*
 * Shows payment methods in a RecyclerView with one row layout, loading each model into its holder
 * and reporting a row tap to onClick with that row's position.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.payment.PaymentMethodModel
import com.dalnovex.majorcineplex.view.viewholder.PaymentMethodItemViewHolder

class PaymentMethodItemAdapter(
        val context: Context?,
        var itemsList: ArrayList<PaymentMethodModel>,
        private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<PaymentMethodItemViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, p1: Int): PaymentMethodItemViewHolder {
        // The inflater comes from the constructor context, not from the parent's.
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_payment_method_item, viewGroup, false)
        return PaymentMethodItemViewHolder(view)
    }



    override fun getItemCount(): Int = itemsList.size

    override fun onBindViewHolder(holder: PaymentMethodItemViewHolder, position: Int) {
        holder.let {
            it.loadPaymentItem(itemsList[position])
            // The click handler is replaced on every bind, so a recycled row reports the position
            // it was last bound to.
            it.itemView.setOnClickListener { onClick(position) }
        }
    }

}
