/*
 * Binds one M-Cash card row in the transfer list. It highlights the row whose position equals
 * selectedPosition, and it resets the other styling on every bind. It shows the card's name, card
 * number and balance with the money unit, and passes the card to the optional listener on click.
 * The caller chooses the selection and rebinds rows to move the highlight.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.response.MCashResponseResult
import com.dalnovex.majorcineplex.utils.StringUtils
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.commaInMoney

class MCashTransferViewHolder(val parentView: View, val listener: OnClickTicketListener?) : RecyclerView.ViewHolder(parentView) {

  private val tvCardName: AppCompatTextView = parentView.findViewById(R.id.tv_transfer_m_cash_card_name)
  private val tvCardNumber: AppCompatTextView = parentView.findViewById(R.id.tv_transfer_m_cash_card_number)
  private val tvPoint: AppCompatTextView = parentView.findViewById(R.id.tv_transfer_m_cash_point)
  private val cardMcash: CardView = parentView.findViewById(R.id.card_transfer_mcash)

  fun bindData(item: MCashResponseResult, position: Int, selectedPosition: Int) {
    // The radius, point icon, text colors and end margin are set on every bind, so a recycled row
    // carries no styling left from another card.
    cardMcash.radius = 0f
    // For example, with selectedPosition 2 only the row at position 2 gets
    // selected_m_cash_transfer. A value that no row has, such as -1, leaves every row white.
    cardMcash.setCardBackgroundColor(
        Utils.getColor(
            parentView.context,
            if (selectedPosition == position) R.color.selected_m_cash_transfer
            else R.color.white
        )
    )
    tvPoint.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    tvCardName.setTextColor(Utils.getColor(parentView.context, R.color.black_30))
    tvCardNumber.setTextColor(Utils.getColor(parentView.context, R.color.black_30))
    tvPoint.setTextColor(Utils.getColor(parentView.context, R.color.black_30))
    // The margin is changed on tvPoint's existing layout params object, and the cast requires the
    // parent of tvPoint to be a RelativeLayout.
    val params: RelativeLayout.LayoutParams = tvPoint.layoutParams as RelativeLayout.LayoutParams
    params.marginEnd = parentView.context.resources.getDimensionPixelSize(R.dimen._20sdp)
    tvCardName.text = item.name
    tvCardNumber.text = parentView.context?.getString(R.string.my_m_cash_card_no, item.strCardNo)
    // The balance string is parsed as a whole number, so a value like "1500" shows with comma
    // grouping as 1,500 with the money unit; a string with decimals is cut to its whole part.
    tvPoint.text = StringUtils.addUnitIntoValue(
        parentView.context,
        item.strBalance?.toInt().commaInMoney(),
        parentView.context.getString(R.string.thai_money),
        null,
        Utils.getColor(parentView.context, R.color.black_30),
        false
    )
    // With a null listener, a tap on the card does nothing.
    cardMcash.setOnClickListener {
      listener?.onClickedItem(item)
    }
  }

}
