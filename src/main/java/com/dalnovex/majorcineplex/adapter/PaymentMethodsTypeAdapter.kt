/*
 * Shows one row per distinct payment method type, using a credit card holder for the credit/debit
 * type and a generic holder for all other types. Rows come from paymentTypeList. getItemViewType
 * maps each row's type to a view type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills it. Stored cards reach the credit holder through storedCardsList when it
 * is created, and again at bind when isUseKOnline is false.
 */
package com.dalnovex.majorcineplex.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.PaymentMethodsSelectedListener
import com.dalnovex.majorcineplex.model.PaymentBaseItem
import com.dalnovex.majorcineplex.model.PaymentMethodCreditCardItem
import com.dalnovex.majorcineplex.model.PaymentMethodType
import com.dalnovex.majorcineplex.model.response.PaymentCardModel
import com.dalnovex.majorcineplex.view.viewholder.PaymentMethodTypeCreditCardViewHolder
import com.dalnovex.majorcineplex.view.viewholder.PaymentMethodTypeOtherViewHolder

class PaymentMethodsTypeAdapter (val context: Context,
                                 val listener: PaymentMethodsSelectedListener,
                                 var allPaymentMethodList: ArrayList<PaymentBaseItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once at construction, so replacing allPaymentMethodList later does not change the
     * rows. Types [A, B, A, C] give three rows A, B, C, each taken from the first item of its
     * type.
     */
    private var paymentTypeList: List<PaymentBaseItem> = allPaymentMethodList.distinctBy {it.methodType}
    var storedCardsList: ArrayList<PaymentCardModel>? = arrayListOf()


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // inflate layout
        val view = LayoutInflater.from(context).inflate(R.layout.item_payment_type, viewGroup, false)
        return if (viewType == creditCardViewType) {
            val creditCardItem = paymentTypeList.firstOrNull {it.methodType == PaymentMethodType.CREDIT_DEBIT.value} as? PaymentMethodCreditCardItem
            PaymentMethodTypeCreditCardViewHolder(
                    containerView = view,
                    storedCardsList = storedCardsList,
                    isUseKOnline = creditCardItem?.isUseKOnline ?: true,
                    listener = listener
            )
        } else {
            PaymentMethodTypeOtherViewHolder(
                    containerView = view,
                    listener = listener
            )
        }
    }

    override fun getItemCount() = paymentTypeList.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            creditCardViewType -> {
                val creditCardItem = paymentTypeList.firstOrNull { it.methodType == PaymentMethodType.CREDIT_DEBIT.value } as? PaymentMethodCreditCardItem
                // A missing or non-credit-card item gives null here, and null is not false, so the
                // cards are not rebound.
                if (creditCardItem?.isUseKOnline == false) {
                    val creditVh = viewHolder as? PaymentMethodTypeCreditCardViewHolder ?: return
                    creditVh.bindStoreCardList(storedCardsList)
                }
            }
            else -> {
                val paymentType = paymentTypeList[position]
                // Every entry that shares the row's methodType goes to the holder as a new
                // ArrayList. For row A, that is both A items.
                val methods = allPaymentMethodList.filter { it.methodType == paymentType.methodType }
                (viewHolder as? PaymentMethodTypeOtherViewHolder)?.bindData(paymentType, ArrayList(methods))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return paymentTypeList[position].methodType.let {
            when (it) {
                // Other types fall back to the adapter's default view type 0, so they never
                // collide with 1.
                PaymentMethodType.CREDIT_DEBIT.value -> creditCardViewType
                else -> super.getItemViewType(position)
            }
        }
    }

    private val creditCardViewType = 1

}
