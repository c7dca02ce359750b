/*
 * Hosts a header plus a horizontal nested list of stored cards. init sets the layout manager,
 * binds the given cards and sets the header text from a string resource. bindStoreCardList builds
 * a fresh PaymentCreditDebitAdapter on each call and swaps it into the nested list, passing the
 * listener and isUseKOnline on to the card rows. containerView must be non-null, because the
 * superclass call asserts it with !!.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.PaymentCreditDebitAdapter
import com.dalnovex.majorcineplex.listener.PaymentItemClickedListener
import com.dalnovex.majorcineplex.listener.PaymentMethodsSelectedListener
import com.dalnovex.majorcineplex.model.response.PaymentCardModel

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

class PaymentMethodTypeCreditCardViewHolder(override val containerView: View?,
                                            storedCardsList: ArrayList<PaymentCardModel>?,
                                            val isUseKOnline: Boolean,
                                            val listener : PaymentMethodsSelectedListener)
    : RecyclerView.ViewHolder(containerView!!)
    , LayoutContainer {


    init {
        // The layout manager is set before bindStoreCardList attaches the adapter, so the nested
        // list lays out horizontally from its first pass.
        val layoutManager = LinearLayoutManager(containerView?.context, RecyclerView.HORIZONTAL, false)
        containerView?.findViewById<RecyclerView>(R.id.rv_item_payment)?.layoutManager = layoutManager
        bindStoreCardList(storedCardsList)
        containerView?.findViewById<AppCompatTextView>(R.id.actv_payment_method_item_header)?.setText(containerView?.context?.getString(R.string.payment_credit_debit_button_text))
    }

    fun bindStoreCardList(storedCardsList: ArrayList<PaymentCardModel>?) {
        // The cast requires the listener object to implement PaymentItemClickedListener as well as
        // PaymentMethodsSelectedListener, or a ClassCastException is thrown here. A null list is
        // passed to the adapter as it is.
        val arrayAdapter = PaymentCreditDebitAdapter(storedCardsList,listener as PaymentItemClickedListener,isUseKOnline)
        containerView?.findViewById<RecyclerView>(R.id.rv_item_payment)?.apply {
            this.adapter = arrayAdapter
        }
    }

}
