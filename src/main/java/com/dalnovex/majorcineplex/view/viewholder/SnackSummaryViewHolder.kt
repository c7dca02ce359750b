/*
 * Binds one snack line of an order summary, showing its description, quantity and line total, or
 * hiding the row when the quantity is zero.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.response.SnackItem
import com.dalnovex.majorcineplex.utils.extensions.moneyInBath

class SnackSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val tvSnackTitle: TextView = itemView.findViewById(R.id.tv_snack_title)
    private val tvSnackNumber: TextView = itemView.findViewById(R.id.tv_snack_number)
    private val tvMoneyNumber: TextView = itemView.findViewById(R.id.tv_money_number)
    private var mContext: Context? = null

    init {
        mContext = itemView.context
    }

    fun bindView(snack: SnackItem) {
        // Zero-quantity snacks are hidden but still occupy a position; the money view shows the
        // price of the whole quantity.
        if (snack.quantity == 0) {
            itemView.visibility = View.GONE
        } else {
            // Visibility must be reset here because a recycled row may have been hidden by an
            // earlier bind of a zero-quantity snack.
            itemView.visibility = View.VISIBLE
            tvSnackTitle.text = snack.description
            tvSnackNumber.text = mContext?.getString(R.string.snack_number, "${snack.quantity}")
            // A null priceInCents counts as 0. For example, 2500 cents times quantity 3 gives 7500
            // before moneyInBath formats it.
            tvMoneyNumber.text = mContext?.getString(R.string.thai_money_number, ((snack.priceInCents ?: 0) * snack.quantity).moneyInBath())
        }
    }
}
