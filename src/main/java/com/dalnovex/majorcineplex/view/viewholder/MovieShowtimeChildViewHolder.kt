/*
 * Fills one child row of an expandable list with a screen's details and a nested grid of its
 * showtime slots. setupInfos loads the screen logo and the system-type logo through Glide and sets
 * the screen name and language text. It then builds a new GridLayoutManager and
 * ScreenShowtimeAdapter on every call, so a recycled holder does not keep the previous screen's
 * slots. The slot click listener given to the constructor is passed to the adapter unchanged.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.ScreenShowtimeAdapter
import com.dalnovex.majorcineplex.listener.CinemaMovieScheduleListener
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel

import expandablerecyclerview.viewholders.ChildViewHolder

class MovieShowtimeChildViewHolder(itemView: View, private var onTimeSlotClickListener: CinemaMovieScheduleListener.OnClickCinemaMovieScheduleItem?, colorItem: Int? = null) : ChildViewHolder(itemView) {

    private var acimvCinemaIcon: AppCompatImageView = itemView.findViewById(R.id.acimv_cinema_showtime_icon)
    private var actvCinemaShowtimeName: AppCompatTextView = itemView.findViewById(R.id.actv_cinema_showtime_name)
    private var acimvCinemaShowtimeType: AppCompatImageView = itemView.findViewById(R.id.acimv_cinema_showtime_type)
    private var rclvCinemaShowtimeList: RecyclerView = itemView.findViewById(R.id.rclv_cinema_showtime_list)
    private var tv_sound: TextView = itemView.findViewById(R.id.tv_sound)
    private var mContext: Context? = itemView.context

    fun setupInfos(screenShowtime: ScreenShowtimeModel?, cinemaModel: CinemaModel?, showtimeSessionType: String ="") {
        Glide.with(itemView.context).load(screenShowtime?.getScreenLogo()).into(acimvCinemaIcon)
        actvCinemaShowtimeName.text = screenShowtime?.getScreenName()
        tv_sound.text = screenShowtime?.getLanguage()
        val urlLogo = screenShowtime?.getSystemType()?.logoUrl
        // mContext is taken from the item view at construction, so the system-type logo is loaded
        // or cleared only when that context is non-null.
        mContext?.let {
            // When there is no system-type logo URL, the type image view is cleared.
            if(urlLogo!=null){
                Glide.with(it).load(urlLogo).into(acimvCinemaShowtimeType)
            } else {
                Glide.with(it).load(null as String?).into(acimvCinemaShowtimeType)
            }
        }
        // Span count 4 sets the number of columns in the slot grid.
        val gridLayoutManager = GridLayoutManager(itemView.context, 4)
        rclvCinemaShowtimeList.isDrawingCacheEnabled = true
        // The showtimes are copied into a new ArrayList, and a null screen or a null list becomes
        // an empty list, so the adapter always receives a non-null list.
        val screenShowtimeAdapter = ScreenShowtimeAdapter(true, false, cinemaModel, screenShowtime, ArrayList(screenShowtime?.getShowtimesList()
                ?: ArrayList()), onTimeSlotClickListener, showtimeSessionType)
        // Padding is reset to zero on every bind so the grid starts at the row edges.
        rclvCinemaShowtimeList.setPadding(0, 0, 0, 0)
        gridLayoutManager.isAutoMeasureEnabled = false
        gridLayoutManager.isMeasurementCacheEnabled = true
        rclvCinemaShowtimeList.layoutManager = gridLayoutManager
        rclvCinemaShowtimeList.adapter = screenShowtimeAdapter
    }
}
