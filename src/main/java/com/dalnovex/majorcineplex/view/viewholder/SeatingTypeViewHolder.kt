/*
 * Binds a seat type row with its description, a price formatted by commaInMoney and an icon from
 * Utils.getDrawable. When the holder is built with ticketType true, it also shows a seat name made
 * from marker and id. In that mode it hides the seat-name block for seats whose paired is 1. For a
 * seat with paired 0 and a second seat name, it joins both names and may replace the price with
 * secondPrice.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.SeatingTypeModel
import com.dalnovex.majorcineplex.utils.StringUtils
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.commaInMoney

class SeatingTypeViewHolder(
        itemView: View,
        private var ticketType: Boolean
) : RecyclerView.ViewHolder(itemView) {

    private val tvSeatingType: AppCompatTextView = itemView.findViewById(R.id.tv_seating_type)
    private val tvMoneyNumber: AppCompatTextView = itemView.findViewById(R.id.tv_money_number)
    private val imgSeatType: AppCompatImageView = itemView.findViewById(R.id.img_seat_type)


    private var mContext: Context? = null

    init {
        mContext = itemView.context
    }


    /**
     * seat.icon must be non-null, because the !! further down throws otherwise.
     */
    fun bindView(mGenCardType: String = "", seat: SeatingTypeModel, isLastItem: Boolean) {
        tvSeatingType.text = seat.description
        // If the context is null, the price text keeps whatever an earlier bind set.
        mContext?.getString(R.string.thai_money_number, seat.price.commaInMoney())?.let {
            tvMoneyNumber.text = it
        }

        //set seat type
        imgSeatType.setImageDrawable(Utils.getDrawable(mContext, seat.icon!!))

        //ticket type
        if (ticketType) {
            val tvSeatName = itemView.findViewById<AppCompatTextView>(R.id.tv_seating_name)
            val rl = itemView.findViewById<ConstraintLayout>(R.id.rl)

            // rl is made visible on every bind before the paired check, so a recycled row that was
            // hidden for a paired seat shows again for an unpaired one.
            rl.visibility = View.VISIBLE

            // A null marker adds nothing: marker "A" with id 5 gives "A5".
            tvSeatName.text = (seat.marker ?: "") + seat.id

            if (isLastItem || seat.paired == 1) {

                if (seat.paired == 1) {
                    rl.visibility = View.GONE
                }

            }

            if (seat.paired == 0 && seat.secondSeatName != null) {
                tvSeatName.text = (seat.marker ?: "") + seat.id + seat.secondSeatName
                if (seat.secondPrice != null) {
                    // Unlike the first price, secondPrice is inserted as-is, without commaInMoney,
                    // and then styled by getSmallCurrency.
                    tvMoneyNumber.text = StringUtils.getSmallCurrency(itemView.context, mContext?.getString(R.string.thai_money_number, "${seat.secondPrice}"))
                }
            }
        }
    }

}
