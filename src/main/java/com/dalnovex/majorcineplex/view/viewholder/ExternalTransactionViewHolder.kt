/*
 * Shows one external payment transaction row: movie, cinema, format, amount, order number, show
 * time, last update time, a coloured status and a payment method icon. bindData reads everything
 * from a TicketsStatusResult and sets every view on each call. The exceptions are a date that
 * fails to parse and a status that matches no known value, which leave the earlier content or
 * colour in place.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.graphics.Color
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.dalnovex.majorcineplex.model.PaymentMethodTypeCode
import com.dalnovex.majorcineplex.model.response.TicketsStatusResult
import com.dalnovex.majorcineplex.utils.FormatUtils
import com.dalnovex.majorcineplex.utils.extensions.commaInMoney
import com.dalnovex.majorcineplex.utils.extensions.centsToBath
import com.dalnovex.majorcineplex.utils.extensions.stringWithFormat
import com.dalnovex.majorcineplex.utils.extensions.loadImageDrawable

import th.co.invp.majorcineplexcambodia.R

class ExternalTransactionViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
    private val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)
    private val tvCinemaName =
        view.findViewById<AppCompatTextView>(R.id.tv_cinema_name)
    private val tvShowTime =
        view.findViewById<AppCompatTextView>(com.dalnovex.majorcineplex.R.id.tv_showtime)
    private val tvMovieType =
        view.findViewById<AppCompatTextView>(com.dalnovex.majorcineplex.R.id.tv_movie_type)
    private val tvAmount = view.findViewById<AppCompatTextView>(com.dalnovex.majorcineplex.R.id.tv_amount)
    private val tvOrderId = view.findViewById<AppCompatTextView>(com.dalnovex.majorcineplex.R.id.tv_order_id)
    private val icPaymentMethod = view.findViewById<ImageView>(com.dalnovex.majorcineplex.R.id.ic_payment_method)
    private val tvLastUpdateTime =
        view.findViewById<AppCompatTextView>(com.dalnovex.majorcineplex.R.id.tv_last_update_time)
    private val tvStatus = view.findViewById<AppCompatTextView>(com.dalnovex.majorcineplex.R.id.tv_status)

    fun bindData(item: TicketsStatusResult) {
        //displays data
        tvTitle.text = item.movieName
        tvCinemaName.text = item.cinemaName
        tvMovieType.text = item.systemType
        // The amount goes through centsToBath and then commaInMoney before the " THB" suffix is
        // added.
        tvAmount.text = item.amount.centsToBath().commaInMoney() + " THB"
        // The order id gets a leading '#', so order 42 reads "#42".
        tvOrderId.text ="#"+ item.orderId.toString()

        // Both dates share one try block. If the show time fails to parse, the last update time is
        // skipped too, and both views keep whatever text they held before.
        try {
            // The show time arrives as yyyy-MM-dd HH:mm and is shown as dd/MM/yyyy HH:mm. The last
            // update also carries seconds and is shown with a comma after the date.
            val showTime = FormatUtils.toDate(item.showtime, "yyyy-MM-dd HH:mm", false)
            tvShowTime.text = showTime.stringWithFormat("dd/MM/yyyy HH:mm")

            val lastUpdateTime =
                FormatUtils.toDate(item.lastUpdate, "yyyy-MM-dd HH:mm:ss", false)
            tvLastUpdateTime.text = lastUpdateTime.stringWithFormat("dd/MM/yyyy, HH:mm:ss")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        tvStatus.text = item.status
        // The status is compared with localized string resources, so item.status must equal the
        // current locale's wording exactly. No match leaves the text colour unchanged.
        item.status.apply {
            when {
                this == view.context.getString(com.dalnovex.majorcineplex.R.string.my_profile_external_transaction_status_pending) -> {
                    tvStatus.setTextColor(
                        Color.parseColor(
                            "#FF9C00"
                        )
                    )
                }
                this == view.context.getString(com.dalnovex.majorcineplex.R.string.my_profile_external_transaction_status_success) -> {
                    tvStatus.setTextColor(
                        Color.parseColor(
                            "#51B751"
                        )
                    )
                }
                this == view.context.getString(com.dalnovex.majorcineplex.R.string.my_profile_external_transaction_status_fail) -> {
                    tvStatus.setTextColor(
                        Color.parseColor(
                            "#FE4F18"
                        )
                    )
                }
            }
        }

        // The gateway code picks the icon. PAYMENT_2C2P and PAYMENT_123 share one drawable, and
        // three other codes each have their own. Any other value, including an unknown one, gets
        // the generic online banking drawable.
        icPaymentMethod.loadImageDrawable(
            view.context,
            item.paymentGateway.let {
                when {
                    it == PaymentMethodTypeCode.PAYMENT_2C2P.value || it == PaymentMethodTypeCode.PAYMENT_123.value ->
                        com.dalnovex.majorcineplex.R.drawable.e_wallet_3
                    it == PaymentMethodTypeCode.LINE_PAY.value -> com.dalnovex.majorcineplex.R.drawable.e_wallet_line
                    it == PaymentMethodTypeCode.AIR_PAY.value -> com.dalnovex.majorcineplex.R.drawable.e_wallet_airpay
                    it == PaymentMethodTypeCode.K_PLUS.value -> com.dalnovex.majorcineplex.R.drawable.online_bank_k
                    else -> com.dalnovex.majorcineplex.R.drawable.online_banking_1
                }
            }
        )
    }
}
