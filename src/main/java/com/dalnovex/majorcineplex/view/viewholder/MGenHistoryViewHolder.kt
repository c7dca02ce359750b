/*
 * Binds one row of a history list in a mode fixed at construction by showMPointMode. Point mode
 * shows a signed point value, a point label, the description and a timestamp rendered as a date
 * plus "HH:mm". The other mode shows an M-Cash entry with its sign taken from the entry type, plus
 * the amount, card number and date. In both modes a single colour is applied to the amount and
 * type texts: button_active_background for gains and orange_18 for losses or redemptions.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.response.MGenHistoryModel
import com.dalnovex.majorcineplex.utils.FormatUtils
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.commaInMoney
import com.dalnovex.majorcineplex.utils.extensions.stringWithFormat

class MGenHistoryViewHolder(var view: View, var showMPointMode: Boolean) : RecyclerView.ViewHolder(view) {

    private val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_mgen_history_title)
    private val tvTime = view.findViewById<AppCompatTextView>(R.id.tv_mgen_history_time)
    private val tvMoney = view.findViewById<AppCompatTextView>(R.id.tv_mgen_history_money)
    private val tvType = view.findViewById<AppCompatTextView>(R.id.tv_mgen_history_type)

    fun bindData(item: MGenHistoryModel, position: Int) {
        if (showMPointMode) {
            val builder = StringBuilder()
            val textColor: Int
            // value must be non-null. Zero gets no sign and the active colour, a positive value
            // such as 1500 gets "+" before its comma-formatted text, and a negative value gets no
            // added sign and the orange colour.
            if (item.value!!.toInt() >= 0) {
                if (item.value.toInt() > 0) builder.append("+")
                textColor = ContextCompat.getColor(view.context, R.color.button_active_background)
            } else textColor = ContextCompat.getColor(view.context, R.color.orange_18)
            tvType.setTextColor(textColor)
            tvMoney.setTextColor(textColor)
            builder.append(item.value.commaInMoney())
            tvMoney.text = builder.toString()
            tvType.text = view.context.getString(R.string.m_gen_point)

            val time: String?
            // 13-digit timestamps are already in milliseconds, shorter ones are in seconds
            val dividerCheck =
                if (item.date != null && item.date.length == 13) 1L else 1000L
            // The same divider feeds both conversions, so the date part and the "HH:mm" part are
            // read from the timestamp in the same unit.
            val dateString =
                Utils.convertTimeStampToDate(item.date, dividerCheck)
            // If the date cannot be produced, dateTime stays null and both appends below are
            // skipped.
            val dateTime = if (dateString != null) {
                val sb = StringBuilder(dateString)
                sb
            } else null
            if (dateTime != null) dateTime.append(", ")
            if (dateTime != null) dateTime.append(
                Utils.convertTimeStampToDate(item.date, dividerCheck, "HH:mm")
            )
            time = dateTime.toString()

            tvTime.text = time
            tvTitle.text = item.description
        } else{
            // Only a type exactly equal to "Redeem" counts as outgoing and gets a minus sign and
            // orange. Any other type, including null, gets "+" and the active colour.
            val sign = if (item.mCashType == "Redeem")  "-" else "+"
            val textColor: Int = if (item.mCashType == "Redeem") ContextCompat.getColor(
                view.context, R.color.orange_18
            ) else ContextCompat.getColor(view.context, R.color.button_active_background)
            tvType.setTextColor(textColor)
            tvMoney.setTextColor(textColor)

            // A zero amount shows "--" and hides the type label with INVISIBLE, which keeps its
            // space in the layout. Otherwise the sign is prefixed to the Double, e.g. a Redeem of
            // 50 shows "-50.0". A null amount yields null text.
            tvMoney.text  = item.mCashAmount?.toDouble()?.let {
                when(it) {

                    0.0 -> {
                        tvType.visibility = View.INVISIBLE
                        "--"
                    }

                    else -> {
                        tvType.visibility = View.VISIBLE
                        sign + it
                    }
                }
            }

            // mCashDate is parsed with a date-only pattern and then displayed as dd/MM/yyyy,
            // HH:mm:ss.
            val date = FormatUtils.toDate(item.mCashDate, "yyyy-MM-dd")
            tvTime.text = date.stringWithFormat("dd/MM/yyyy, HH:mm:ss")
            tvTitle.text = item.mCashCardNo
            tvType.text = view.context.getString(R.string.thai_money)
        }
    }
}
