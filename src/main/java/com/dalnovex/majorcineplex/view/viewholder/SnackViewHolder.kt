/*
 * Binds one orderable snack with its image, texts, quantity and unit price, and wires the minus
 * and plus buttons to change the quantity in place. Each tap changes the SnackItem itself,
 * refreshes the count on screen and only then calls the listener. The listener therefore already
 * sees the new quantity, and the count lives in the model, not in this holder.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.SnackItemClickedListener
import com.dalnovex.majorcineplex.model.response.SnackItem
import com.dalnovex.majorcineplex.utils.extensions.moneyInBath

class SnackViewHolder(
        val view: View,
        val itemClickedListener: SnackItemClickedListener
) : RecyclerView.ViewHolder(view) {

    private val imgMovieAvatar: ImageView = view.findViewById(R.id.img_large_banner)
    private val tvSnackTitle: TextView = view.findViewById(R.id.tv_snack_title)
    private val tvSnackContent: TextView = view.findViewById(R.id.tv_snack_content)
    private val tvSnackNumber: TextView = view.findViewById(th.co.invp.majorcineplexcambodia.R.id.tv_number_increase_decrease)
    private val tvSnackRice: TextView = view.findViewById(R.id.tv_snack_rice)
    private val flDecrease: FrameLayout = view.findViewById(th.co.invp.majorcineplexcambodia.R.id.fl_number_decrease_button)
    private val flIncrease: FrameLayout = view.findViewById(th.co.invp.majorcineplexcambodia.R.id.fl_number_increase_button)


    /**
     * Both click listeners are replaced on every bind, so taps always act on the snack most
     * recently bound to this row.
     */
    fun bindView(snackModel: SnackItem) {
        Glide.with(view.context).load(snackModel.imageUrl).into(imgMovieAvatar)
        tvSnackTitle.text = snackModel.description
        tvSnackContent.text = snackModel.extendedDescription
        tvSnackNumber.text = snackModel.quantity.toString()
        // This shows the unit price, not price times quantity.
        tvSnackRice.text = snackModel.priceInCents.moneyInBath()
        flDecrease.setOnClickListener {
            // Decrease stops at zero: at quantity 0 nothing changes and the listener is not
            // called, so this button never drives quantity negative.
            if (snackModel.quantity == 0) return@setOnClickListener

            snackModel.quantity = snackModel.quantity - 1
            tvSnackNumber.text = snackModel.quantity.toString()
            this.itemClickedListener.onDecrease(snackModel)
        }

        flIncrease.setOnClickListener {
            // There is no upper bound in this holder; every tap adds one and notifies the
            // listener.
            snackModel.quantity = snackModel.quantity + 1
            tvSnackNumber.text = snackModel.quantity.toString()
            this.itemClickedListener.onIncrease(snackModel)
        }
    }
}
