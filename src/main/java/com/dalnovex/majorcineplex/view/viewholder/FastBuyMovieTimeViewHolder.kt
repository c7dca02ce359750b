/*
 * Binds one showtime to a fast-buy time slot row. bindView copies the time text, then uses the
 * showtime's selection flag to choose between two looks: the selected background with the check
 * image shown, or the default slot background with the image hidden.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.ShowtimeModel

class FastBuyMovieTimeViewHolder constructor(val view: View) : RecyclerView.ViewHolder(view) {
    val movieTime: TextView = view.findViewById(R.id.tv_item_movie_time)
    private val imgSelected: AppCompatImageView = view.findViewById(R.id.img_selected)
    private var isSelected: Boolean? = false
    fun bindView(showtime: ShowtimeModel) {
        movieTime.text = showtime.time
        isSelected = showtime.isSelected
        // Both branches set the background and the image visibility, so a recycled row never keeps
        // the look of a showtime bound to it earlier.
        if (isSelected!!) {
            movieTime.setBackgroundResource(R.drawable.bg_fast_buy_selected)
            imgSelected.visibility = View.VISIBLE
        } else {
            imgSelected.visibility = View.GONE
            movieTime.setBackgroundResource(R.drawable.selection_fast_buy_time_slot)
        }
    }
}
