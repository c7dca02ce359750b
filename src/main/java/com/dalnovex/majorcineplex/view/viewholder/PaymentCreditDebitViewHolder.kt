/*
 * Binds one card in the card chooser, or an "add new" entry when the item view's tag is
 * "ADD_NEW_ITEM_TAG". The constructor looks up the card views only for card rows. On the add row
 * it installs a click handler that first sends the generic onItemClick and then, if the listener
 * is also a PaymentMethodsSelectedListener, one of two add-card callbacks chosen by isUseKOnline.
 * loadInfo fills a card row, shows its selection frame from isSelected and replaces the row's
 * click handler. All view fields are nullable, so the add row's unset views are skipped through
 * safe calls.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.PaymentItemClickedListener
import com.dalnovex.majorcineplex.listener.PaymentMethodsSelectedListener
import com.dalnovex.majorcineplex.model.response.PaymentCardModel

class PaymentCreditDebitViewHolder : RecyclerView.ViewHolder {

    var itemClickedListener: PaymentItemClickedListener? = null

    private var mContext: Context? = null

    private var acimvCreditDebitType: ImageView? = null
    private var actvCreditDebitOwnerName: TextView? = null
    private var actvCreditDebitNumber: TextView? = null
    private var flItemSelected: RelativeLayout? = null
    /**
     * Read when the add row is clicked, so later changes to this flag still take effect. The
     * constructor sets it from useKOnline, which defaults to true.
     */
    var isUseKOnline : Boolean = true

    constructor(itemView: View, itemPaymentClickedListener: PaymentItemClickedListener?, useKOnline: Boolean = true)
            : super(itemView) {
        itemView.apply {
            isUseKOnline = useKOnline
            mContext = context
            itemClickedListener = itemPaymentClickedListener
            if (tag != "ADD_NEW_ITEM_TAG") {
                acimvCreditDebitType = findViewById(R.id.acimv_credit_debit_type)
                actvCreditDebitNumber = findViewById(R.id.actv_credit_debit_number)
                actvCreditDebitOwnerName = findViewById(R.id.actv_credit_debit_owner_name)
                // This id comes from the th.co.invp.majorcineplexcambodia R class, not
                // com.dalnovex.majorcineplex.R.
                flItemSelected = itemView.findViewById(th.co.invp.majorcineplexcambodia.R.id.crv_item_selected)
            } else {
                setOnClickListener {
                    // The tag string is passed as the first argument so the listener can tell this
                    // click apart from a card click, which passes null there.
                    itemClickedListener?.onItemClick("ADD_NEW_ITEM_TAG", null, null)
                    if(itemClickedListener is PaymentMethodsSelectedListener){
                        // Example: with the default useKOnline = true a click calls
                        // onOpenKbankCreditCard, and with false it calls onNewCreditCard. A
                        // listener of any other type gets only the onItemClick above.
                        if(isUseKOnline)
                            (itemClickedListener as PaymentMethodsSelectedListener).onOpenKbankCreditCard()
                        else
                            (itemClickedListener as PaymentMethodsSelectedListener).onNewCreditCard()
                    }
                }
            }
        }
    }

    fun loadInfo(creditDebit: PaymentCardModel?, position: Int?) {
        // Runs on every bind, before the guard below. On the add row flItemSelected was never
        // assigned, so this call does nothing there.
        flItemSelected?.setBackgroundResource(R.drawable.background_item_selection_rectangle)

        if (mContext != null && itemView.tag != "ADD_NEW_ITEM_TAG" && creditDebit != null) {
            acimvCreditDebitType?.apply {
                Glide.with(mContext!!).load(creditDebit.cardType?.iconUrl).into(this)
            }
            actvCreditDebitNumber?.text = creditDebit?.cardNumber
            actvCreditDebitOwnerName?.text = creditDebit?.ownerName
            flItemSelected?.apply {
                // Visibility is set in both cases, so a recycled holder never keeps the frame of
                // the card it showed before.
                visibility = if(creditDebit.isSelected) View.VISIBLE else View.GONE
            }
            // The click first reports the card and position through onItemClick. If the listener
            // is also a PaymentMethodsSelectedListener, it then gets onMemberCreditCard with the
            // same card.
            itemView.setOnClickListener {
                itemClickedListener?.onItemClick(null, creditDebit, position)
                (itemClickedListener as? PaymentMethodsSelectedListener)?.onMemberCreditCard(creditDebit)
            }
        }
    }
}
