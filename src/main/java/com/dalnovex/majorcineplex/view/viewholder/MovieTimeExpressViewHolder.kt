/*
 * Shows one express showtime slot with its formatted time and language. The background, text color
 * and dimming are chosen from the slot's isOld, isCurrent, isActive and isSelected flags. bindView
 * first resets alpha and the click listener because holders are recycled, then picks one of four
 * styles. Taps are forwarded to MainExpressListener only for active slots.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.features.express.MainExpressListener
import com.dalnovex.majorcineplex.model.response.ShowtimeExpressModel
import com.dalnovex.majorcineplex.utils.FormatUtils

class MovieTimeExpressViewHolder(private val view: View, private val listener: MainExpressListener) : RecyclerView.ViewHolder(view) {
    private val movieTime = view.findViewById(R.id.tv_item_movie_time) as TextView
    private val language = view.findViewById(R.id.txt_item_movie_person_num) as TextView
    private val bg = view.findViewById(R.id.ll_root_time_slot) as View

    private var mBackground = view.resources.getDrawable(R.color.transparent)

    fun getView(): View {
        return view
    }

    fun bindView(showtime: ShowtimeExpressModel, position: Int) {
        movieTime.text = FormatUtils.getTime(showtime.mTime)
        language.text = showtime.language
        // Alpha is reset because only the old-slot style dims the texts, and a recycled view may
        // still carry that dimming.
        movieTime.alpha = 1F
        language.alpha = 1F
        // Clearing the listener stops a recycled view from firing for the slot it showed before.
        movieTime.setOnClickListener(null)

        val backgroundResource: Int
        // The old style needs isOld true with isCurrent and isActive both false. An old slot that
        // is current or active falls into the else branch and is styled by isSelected instead.
        val textColor = if (showtime.isOld == true && showtime.isCurrent == false && showtime.isActive == false ) {
            backgroundResource = R.drawable.bg_old_time_slot
            movieTime.alpha = 0.3F
            language.alpha = 0.5F
            Color.GRAY
        } else {
            if (showtime.isActive == true) {
                movieTime.setOnClickListener {
                    // A null spotlight session id is sent as an empty string.
                    listener.onClickedShowtimeSlot(showtime.spotLightSessionId ?: "", showtime, position)
                }
            }

            if (showtime.isSelected) {
                backgroundResource = R.drawable.bg_time_slot_selected
                mBackground = view.resources.getDrawable(R.color.gold_main)
                Color.BLACK
            }

            else if (!showtime.isSelected && showtime.isOld == false) {
                backgroundResource = R.drawable.selection_time_slot
                mBackground = view.resources.getDrawable(R.color.gray_120)
                Color.WHITE
            } else {
                backgroundResource = R.drawable.bg_time_slot_unselected
                mBackground = view.resources.getDrawable(R.color.gray_120)
                Color.WHITE
            }
        }

        movieTime.setTextColor(textColor)
        movieTime.setBackgroundResource(backgroundResource)

    }
}
