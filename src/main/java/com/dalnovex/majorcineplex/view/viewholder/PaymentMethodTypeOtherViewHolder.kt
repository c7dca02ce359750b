/*
 * Wraps a non-null container view as a RecyclerView row, asserted with !!, and keeps a
 * PaymentMethodsSelectedListener. bindData takes one PaymentBaseItem together with a list of them.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View

import com.dalnovex.majorcineplex.listener.PaymentMethodsSelectedListener
import com.dalnovex.majorcineplex.model.PaymentBaseItem

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

class PaymentMethodTypeOtherViewHolder (override val containerView: View?,
                                        val listener : PaymentMethodsSelectedListener)
    : RecyclerView.ViewHolder(containerView!!), LayoutContainer {

    fun bindData(paymentMethodType: PaymentBaseItem, paymentMethodList: ArrayList<PaymentBaseItem>){

    }
}
