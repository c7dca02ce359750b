/*
 * Lists the promotions applied to a ticket, showing each one's name and price and a close icon
 * that is hidden only when cancelling is explicitly disallowed. Tapping the close icon reports the
 * row position and promotion to OnTicketPromotionCallback; the adapter does not remove the row
 * itself.
 */
package com.dalnovex.majorcineplex.adapter

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.response.UsedTicketPromotion

class TicketPromotionAdapter(
    var promotionList: ArrayList<UsedTicketPromotion?>? = null,
    var onTicketPromotionCallback: OnTicketPromotionCallback? = null
) : RecyclerView.Adapter<TicketPromotionAdapter.PromotionViewHolder>() {

    /**
     * The close-icon listener is set once per holder, and the row is resolved at click time from
     * layoutPosition.
     */
    inner class PromotionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),View.OnClickListener {
        init {
            itemView.findViewById<AppCompatImageView>(R.id.img_close_promotion).setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // getOrNull skips a tap whose position no longer matches an entry in the list; with no
            // callback set, taps are ignored.
            promotionList?.getOrNull(layoutPosition)?.let {
                onTicketPromotionCallback?.onPromotionCancel(layoutPosition, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_ticket_promotion_item, parent, false)
        return PromotionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return promotionList?.size ?: 0
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        promotionList?.getOrNull(position)?.let {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_selected_promotion).text = it.result?.promotionName
            // Divides changeValueCents by 100 before display, so 25000 shows as 250; a missing
            // result or value shows 0.
            val tvSelectedPrice = it.result?.changeValueCents?.div(100) ?: 0
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_selected_promotion_price).text = holder.itemView.context.getString(R.string.thai_money_number, tvSelectedPrice.toString())
            // A null isCanCancel counts as cancellable, so only false hides the icon.
            holder.itemView.findViewById<AppCompatImageView>(R.id.img_close_promotion).visibility = if (it.result?.isCanCancel != false) View.VISIBLE else View.GONE
        }
    }

    interface OnTicketPromotionCallback {
        fun onPromotionCancel(position: Int, usedTicketPromotion: UsedTicketPromotion)
    }

}
