/*
 * Shows one top-up amount choice. bindView prints the amount with digit grouping and a "+ "
 * prefix, and sets the background and indicator from the selected flag. Both branches set both
 * views, so recycled rows never keep an earlier state.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.RechargeModel

class RechargeViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private val tvMoneyNumber = itemView.findViewById<AppCompatTextView>(R.id.tv_recharge_money)!!
    val llRechargeMoney = itemView.findViewById<LinearLayout>(th.co.invp.majorcineplexcambodia.R.id.ll_recharge_money)!!
    val imvSelected = itemView.findViewById<AppCompatImageView>(R.id.img_selected)!!

    private var mContext: Context? = null

    init {
        mContext = itemView.context
    }

    fun bindView(seat: RechargeModel) {
        // %,d groups digits with the default locale's separator. For example, money 10000 gives
        // "10,000" in an English locale, and the row shows "+ 10,000".
        var moneyName = String.format("%,d", seat.money)

        tvMoneyNumber.text = "+ " + moneyName

        // Comparing with true makes a null selected value count as unselected.
        if (seat.selected == true) {
            llRechargeMoney.setBackgroundResource(R.drawable.bg_recharge_selected)
            imvSelected.visibility = View.GONE
        } else {
            imvSelected.visibility = View.VISIBLE
            llRechargeMoney.setBackgroundResource(R.drawable.bg_recharge_unselected)
        }
    }
}
