/*
 * Renders one payment method row from a PaymentMethodModel: its icon, channel name and
 * description. isShowAllPayment picks between showing the description and showing the payment
 * layout, and isSelect picks the check mark and the name color. Each branch sets both views it
 * controls, so a recycled holder keeps nothing from its previous item.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.payment.PaymentMethodModel

class PaymentMethodItemViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val paymentMethodIconIv = itemView.findViewById<ImageView>(R.id.payment_method_iv)
    private val paymentMethodTv = itemView.findViewById<TextView>(R.id.payment_method_tv)
    private val paymentMethodDescriptionTv = itemView.findViewById<TextView>(R.id.payment_method_description_tv)


    private val paymentLayout = itemView.findViewById<LinearLayout>(R.id.payment_method_payment_layout)
    private val checkImage = itemView.findViewById<ImageView>(R.id.payment_method_check)

   fun loadPaymentItem(paymentItem : PaymentMethodModel) {
       paymentMethodIconIv.setImageResource(paymentItem.icon)
       paymentMethodTv.setText(paymentItem.channelName)
       paymentMethodDescriptionTv.setText(paymentItem.channelDescription)

       // The description and the payment layout are shown one at a time. Exactly one of them is
       // visible after this block.
       if (paymentItem.isShowAllPayment) {
           paymentMethodDescriptionTv.visibility = View.GONE

           paymentLayout.visibility = View.VISIBLE
       } else {
           paymentMethodDescriptionTv.visibility = View.VISIBLE


           paymentLayout.visibility  = View.GONE
       }

       if (paymentItem.isSelect) {
           checkImage.visibility = View.VISIBLE

           paymentMethodTv.setTextColor(Color.parseColor("#DDAC45"))
       } else {
           // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
           // shift when the selection changes.
           checkImage.visibility = View.INVISIBLE

           paymentMethodTv.setTextColor(Color.parseColor("#FFFFFF"))
       }
   }
}
