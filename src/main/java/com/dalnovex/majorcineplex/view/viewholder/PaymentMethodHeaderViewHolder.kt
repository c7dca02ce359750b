/*
 * Shows a section title in a payment method list. setHeader writes the text into the header view
 * and uses an empty string when given null.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import th.co.invp.majorcineplexcambodia.R

class PaymentMethodHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    private val actvPaymentMethodItemHeader = itemView.findViewById<TextView>(R.id.actv_payment_method_item_header)

    fun setHeader(header: String?) {
        actvPaymentMethodItemHeader.text = header ?: ""
    }
}
