/*
 * Binds one row of a stored payment card list, or turns the row into an "add new" entry when the
 * item view's tag is "ADD_NEW_ITEM_TAG". The constructor checks the tag once. Card rows look up
 * their icon, number, owner and delete views. The add row instead gets a click listener that calls
 * onItemClick(null, null). loadInfo then fills a card row and wires its delete button, so the tag
 * must already be set on the view before this holder is built.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.CreditCardItemClickedListener
import com.dalnovex.majorcineplex.model.response.PaymentCardModel

class PaymentCardListViewHolder : RecyclerView.ViewHolder {

    lateinit var acbtnDelete: TextView
    var itemClickedListener: CreditCardItemClickedListener? = null

    private var mContext: Context? = null

    private lateinit var acimvCreditDebitType: ImageView
    private lateinit var actvCreditDebitOwnerName: TextView
    private lateinit var actvCreditDebitNumber: TextView

    constructor(itemView: View, itemPaymentClickedListener: CreditCardItemClickedListener?)
            : super(itemView) {
        itemView.apply {
            mContext = context
            itemClickedListener = itemPaymentClickedListener
            if (tag != "ADD_NEW_ITEM_TAG") {
                acimvCreditDebitType = findViewById(R.id.acimv_credit_debit_type)
                actvCreditDebitNumber = findViewById(R.id.actv_credit_debit_number)
                actvCreditDebitOwnerName = findViewById(R.id.actv_credit_debit_owner_name)
                acbtnDelete = findViewById(R.id.acbtn_card_payment_delete)
            } else {
                setOnClickListener {
                    itemClickedListener?.onItemClick(null, null)
                }
            }
        }
    }

    fun loadInfo(creditDebit: PaymentCardModel?,position: Int?) {
        // The lateinit views are assigned only for card rows, so the tag check here keeps them
        // from being read on the add row. A null card or a null context leaves the row as it was.
        if (mContext != null && itemView.tag != "ADD_NEW_ITEM_TAG" && creditDebit != null) {
            Glide.with(mContext!!).load(creditDebit.cardType?.iconUrl).into(acimvCreditDebitType)
            actvCreditDebitNumber.text = creditDebit?.cardNumber
            actvCreditDebitOwnerName.text = creditDebit?.ownerName
            // The listener is set again on each bind, so the lambda sees the card and position of
            // the current item and not those of a recycled one.
            acbtnDelete.setOnClickListener {
                itemClickedListener?.onItemDeleteClick(creditDebit,position)
            }
        }
    }
}
