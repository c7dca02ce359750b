/*
 * Binds one row of an M-Cash card list. The final row is an add-card entry. Every other row shows
 * a card's image, balance, name, number and last top-up time, with set-default, transfer and
 * top-up actions. The holder only sets visibility, text, backgrounds and click listeners, and
 * forwards every click to the adapter's OnMCashClickListener, which may be null.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.MCashAdapter
import com.dalnovex.majorcineplex.model.response.MCashResponseResult
import com.dalnovex.majorcineplex.utils.FormatUtils

class MCashViewHolder(val view: View) : RecyclerView.ViewHolder(view)  {

    private val tvAmount: TextView = view.findViewById(R.id.tv_amount)
    private var tvIsDefault: TextView = view.findViewById(R.id.tv_is_default)
    private var tvAsDefault: TextView = view.findViewById(R.id.tv_as_default)
    private val tvCardName: TextView = view.findViewById(th.co.invp.majorcineplexcambodia.R.id.tv_card_name)
    private val tvCardNo: TextView = view.findViewById(R.id.tv_card_no)
    private val tvCardLastTopUp: TextView = view.findViewById(R.id.tv_card_last_top_up)
    private val imageCard: ImageView = view.findViewById(R.id.image_card)
    private val llMemberCards: LinearLayout = view.findViewById(R.id.ll_cash_item)

    private val llAddCard: LinearLayout = view.findViewById(R.id.ll_add_card)

    private val tvTopUp: AppCompatTextView = view.findViewById(R.id.tv_my_mcash_top_up)
    private val tvTransfer: AppCompatTextView = view.findViewById(R.id.tv_my_mcash_transfer)
    private val llParent: LinearLayout = view.findViewById(R.id.ll_cash_item)


    /**
     * isLastItem selects the add-card layout, so item may be null only in that case because the
     * card branch dereferences it with !!. position is handed back through onTopUp so the listener
     * knows which row was tapped.
     */
    fun bindView(context: Context, dimTransfer: Boolean, item: MCashResponseResult?, position : Int, isLastItem: Boolean, disableTopup: Boolean, onMCashClickListener: MCashAdapter.OnMCashClickListener?) {

        if (isLastItem) {
            // With disableTopup true this branch leaves the add-card view's visibility untouched
            // and still attaches its click listener.
            if (!disableTopup) {
                llAddCard.visibility = View.VISIBLE
            }
            llMemberCards.visibility = View.GONE
            llAddCard.setOnClickListener {
                onMCashClickListener?.onAddNewCard()
            }
        } else {
            llAddCard.visibility = View.GONE
            llMemberCards.visibility = View.VISIBLE

            // The two labels are mutually exclusive: a default card shows the "is default" label
            // and any other card shows the "set as default" action instead.
            tvIsDefault.visibility = if (item!!.isDefault) {
                tvAsDefault.visibility = View.GONE
                View.VISIBLE
            } else {
                tvAsDefault.visibility = View.VISIBLE
                View.GONE
            }

            Glide.with(context).load(item.image).into(imageCard)
            // The balance goes through toInt() before display, so the amount is shown as a whole
            // number.
            tvAmount.text = item.strBalance?.toInt().toString()
            tvCardName.text = item.name
            tvCardNo.text = context.getString(R.string.my_m_cash_card_no, item.strCardNo)
            // The stored timestamp is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and
            // re-rendered as day/month/year hours:minutes inside the last-top-up string.
            tvCardLastTopUp.text = context.getString(R.string.my_m_cash_item_last_top_up, FormatUtils.getDate(item.strLastUpdate, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy HH:mm"))

            // Setting the default needs the card number, so a card without one sends nothing to
            // the listener.
            tvAsDefault.setOnClickListener {
                item?.strCardNo?.let { onMCashClickListener?.onSetDefaultCard(it) }
            }
            // dimTransfer picks between two gray backgrounds, and the transfer click listener is
            // attached only when the button is not dimmed.
            if (!dimTransfer) {
                tvTransfer.setOnClickListener {
                    onMCashClickListener?.onTranfer(item)
                }

                tvTransfer.setBackgroundResource(R.drawable.background_gray_120_button)
            } else {
                tvTransfer.setBackgroundResource(R.drawable.background_gray_48_button)
            }

            // Top-up is either styled disabled with no listener attached, or styled enabled and
            // reports this row's position when clicked.
            if (disableTopup) {
                tvTopUp.setBackgroundResource(R.drawable.background_button_disable)
            } else {
                tvTopUp.setBackgroundResource(R.drawable.background_button_enable)

                tvTopUp.setOnClickListener {
                    onMCashClickListener?.onTopUp(position)
                }
            }

            // Opacity is set to fully opaque on every bind, so whatever alpha the row view had
            // before does not carry over.
            llParent.alpha = 1.0f
        }

    }
}
