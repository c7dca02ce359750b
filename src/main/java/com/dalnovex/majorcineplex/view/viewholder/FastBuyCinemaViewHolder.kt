/*
 * Binds one cinema row in the fast-buy cinema picker: the name, an icon loaded with Glide, and a
 * highlighted background when the row is the selected cinema. Each bind resets the background,
 * layout width and click listener, so a recycled row carries nothing over from its previous
 * cinema.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.utils.Utils

class FastBuyCinemaViewHolder(itemView: View,
                              private val listener: ChildCinemaViewHolder.OnClickCinemaItem
) : RecyclerView.ViewHolder(itemView) {

    private val cinemaName: TextView = itemView.findViewById(R.id.txt_item_cinema_name)
    private val icon: ImageView = itemView.findViewById(R.id.img_item_child_cinema_icon)

    fun setParentCinema( mSelectedCinema: CinemaModel?, cinema: CinemaModel) {
        cinemaName.text = cinema.name

        // Glide shows the location placeholder until the icon URL loads.
        Glide.with(itemView.context)
                .load(cinema.iconUrl)
                .apply(RequestOptions().placeholder(R.drawable.ic_nearest_location))
                .into(icon)

        // The selection is matched by name, so two cinemas with the same name would both be
        // highlighted.
        if( mSelectedCinema?.name == cinema.name) {
            itemView.setBackgroundColor(Utils.getColor(itemView.context, R.color.gold_alpha_02))
            val param = ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Both branches give the row the full screen width; only the background colour
            // differs.
            param.width = Utils.getScreenWidth()
            itemView.layoutParams = param
        } else {
            itemView.setBackgroundColor(Utils.getColor(itemView.context, R.color.white))
            val param = ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            param.width = Utils.getScreenWidth()
            itemView.layoutParams = param
        }

        itemView.setOnClickListener {
            listener.onClickedItem(cinema)
        }
    }
}
