/*
 * Binds one showtime slot cell for the screen grid. The label comes from the showtime argument,
 * but the state flags are read from posMovie's showtime list at adapterPosition, so that list must
 * be in the same order as the adapter's items. Without posMovie or its list, the cell keeps white
 * text on the selected background and gets no click handler. Old, non-current, inactive slots are
 * grayed and not clickable, and every other state reports taps to the listener.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.CinemaMovieScheduleListener
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel
import com.dalnovex.majorcineplex.model.ShowtimeModel

class MovieTimeViewHolder(private val view: View, private val listener: CinemaMovieScheduleListener.OnClickCinemaMovieScheduleItem?) : RecyclerView.ViewHolder(view) {
    private val llItemView: LinearLayout = view.findViewById(R.id.ll_root_time_slot)
    private val movieTime = view.findViewById(R.id.tv_item_movie_time) as TextView
    fun getView(): View {
        return view
    }

    fun bindView(isShowPersonNum: Boolean = false, isShortItemView: Boolean = false, showtime: ShowtimeModel, posMovie: ScreenShowtimeModel?,
                 cinePos: CinemaModel?, showtimeSessionType: String ="") {

        // Falls back to the spotlight time when mTime is null.
        movieTime.text = showtime.mTime ?: showtime.spotLightTime

        var textColor = Color.WHITE
        // These defaults stay in place when posMovie or its showtime list is null.
        var containerBackgroundResource = R.drawable.bg_time_slot_selected
        movieTime.setOnClickListener(null)

        posMovie?.getShowtimesList()?.let {

            // This assumes adapterPosition is a valid index into this list at bind time.
            val showTime = it[adapterPosition]

            if (showTime?.isOld == true && showTime?.isCurrent == false && showTime?.isActive == false ) {
                containerBackgroundResource = R.drawable.bg_old_time_slot
                textColor = ContextCompat.getColor(getView().context, R.color.gray_66)
            } else {
                // A slot that is current but neither active nor old gets black text on the default
                // selected background.
                if (showTime?.isOld == false && showTime?.isCurrent == true && showTime?.isActive == false ) {
                    textColor = Color.BLACK
                } else if (showTime?.isOld == false && showTime?.isCurrent == false && showTime?.isActive == true ) {
                    containerBackgroundResource = R.drawable.bg_time_slot_unselected
                } else {
                    containerBackgroundResource = R.drawable.selection_time_slot
                }
                // adapterPosition is read when the tap happens, and the listener is called only
                // when both posMovie and cinePos are non-null.
                movieTime.setOnClickListener {
                    if (posMovie != null && cinePos != null) {
                        listener?.onClickedShowtimeSlot(adapterPosition, posMovie, cinePos,showtimeSessionType)
                    }
                }
            }
        }

        movieTime.setTextColor(textColor)
        movieTime.setBackgroundResource(containerBackgroundResource)

        if (isShortItemView) {
            val llItemLayoutParam = llItemView.layoutParams
            // Without a context, the width and height fall back to 0.
            llItemLayoutParam.width = view.context?.resources?.getDimensionPixelSize(R.dimen._63sdp) ?: 0
            llItemLayoutParam.height = view.context?.resources?.getDimensionPixelSize(R.dimen._34sdp) ?: 0
            llItemView.layoutParams = llItemLayoutParam
        }


    }
}
