/*
 * Fills one seat line of a ticket summary with the seat number, the ticket name, a seat icon
 * chosen from keywords in that name, and the price. The price runs through centsToBath, is placed
 * in the thai_money_number string and then styled by StringUtils.getSmallCurrency. bindView looks
 * its views up on every call instead of keeping them in fields.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.response.SeatsInTicketModel
import com.dalnovex.majorcineplex.utils.StringUtils
import com.dalnovex.majorcineplex.utils.extensions.centsToBath

class SeatingTicketDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var view: View = view
    fun bindView(item: SeatsInTicketModel) {
        val imgSeatType = view.findViewById<AppCompatImageView>(R.id.img_seat_type)
        val tvSeatName = view.findViewById<AppCompatTextView>(R.id.tv_seating_name)
        val tvSeatType = view.findViewById<AppCompatTextView>(R.id.tv_seating_type)
        val tvMoneyNumber = view.findViewById<AppCompatTextView>(R.id.tv_money_number)
        // price is truncated to Int before conversion, dropping any fraction; when price is null,
        // centsToBath still runs, on a null receiver.
        val moneyNumberString = view.context.getString(R.string.thai_money_number, "${item.price?.toInt().centsToBath()}" )
        // A null ticket name becomes an empty string, which matches no keyword and so falls
        // through to the default blue seat icon.
        imgSeatType.setImageResource(getDrawable(item.ticketName ?: ""))
        tvMoneyNumber.text = StringUtils.getSmallCurrency(itemView.context,moneyNumberString)
        tvSeatName.text = item.seatNumber
        tvSeatType.text = item.ticketName

    }

    /**
     * Matching lowercases the name and runs substring tests in order, so the first keyword found
     * wins. For example, "Happy Honeymoon" contains both "happy" and "honey" but gets the
     * honeymoon icon, because Honey is tested before Happy. A name such as "Double Premium" gets
     * premium for the same reason.
     */
    private fun getDrawable(key: String): Int {

        var temp = key.toLowerCase()

        var seatType = when {
            temp.contains("normal".toLowerCase()) -> R.drawable.normal
            temp.contains("Honey".toLowerCase()) -> R.drawable.honeymoon
            temp.contains("Privilege".toLowerCase()) -> R.drawable.privilege

            temp.contains("Happy".toLowerCase()) -> R.drawable.happy_seat
            temp.contains("Premium".toLowerCase()) -> R.drawable.premium
            temp.contains("Double".toLowerCase()) -> R.drawable.double_sofa_bed
            temp.contains("Opera".toLowerCase()) -> R.drawable.opera_chair
            temp.contains("Ultimate".toLowerCase()) || temp.contains("Untimate".toLowerCase()) -> R.drawable.ultimate
            temp.contains("Large".toLowerCase()) -> R.drawable.large_day_bed
            temp.contains("Ultra".toLowerCase()) -> R.drawable.ultra

            //Default
            else -> {
                R.drawable.ic_blue_seat
            }
        }
        return seatType
    }
}
