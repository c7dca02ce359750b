/*
 * Binds one screen row of a cinema's showtime list. The row shows the screen name, language,
 * screen and system logos, a themed background and a nested five-column grid of showtimes.
 * bindView first resolves the cinema from the local Realm store and then fills the views. It then
 * builds a new ScreenShowtimeAdapter for the nested list from that cinema and the model's
 * showtimes. Each condition sets the view on both of its branches, so a recycled holder shows
 * nothing left over from its previous row.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.ScreenShowtimeAdapter
import com.dalnovex.majorcineplex.listener.CinemaMovieScheduleListener
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel
import com.dalnovex.majorcineplex.model.expandable.MovieShowtimeType
import com.dalnovex.majorcineplex.utils.extensions.loadImageDrawable
import com.vicpin.krealmextensions.queryFirst

class CinemaShowtimeViewHolder(val view: View,
                               private val listener: CinemaMovieScheduleListener.OnClickCinemaMovieScheduleItem) : RecyclerView.ViewHolder(view) {

    private val tvTheatre: TextView = view.findViewById(R.id.txt_item_movie_theatre)
    private val imgCinemaIcon: ImageView = view.findViewById(R.id.img_item_movie_cinema_icon)

    private val recyclerView = view.findViewById<RecyclerView>(th.co.invp.majorcineplexcambodia.R.id.recycler_view)
    private var tv_sound: TextView = itemView.findViewById(R.id.tv_sound)

    private val imgItemSystemIcon: ImageView = itemView.findViewById(R.id.img_item_system_icon)
    private val vUnderline: View = itemView.findViewById(R.id.v_underline)
    private val ivBackground: ImageView = itemView.findViewById(R.id.iv_background)

    fun bindView(cinemaId: String?, operatorCode: String?, screenShowtimeModel: ScreenShowtimeModel, isLastItem: Boolean = false) {

        // Without an operator code the lookup matches on id alone; with one, both id and
        // operatorCode must match. queryFirst yields the first match, or null when none is stored.
        val cinema = if (operatorCode.isNullOrEmpty()) {
            CinemaModel().queryFirst {
                equalTo("id", cinemaId)
            }
        } else {
            CinemaModel().queryFirst {
                equalTo("id", cinemaId)
                        .and()
                        .equalTo("operatorCode", operatorCode)
            }
        }

        tvTheatre.text = screenShowtimeModel.getScreenName()
        tv_sound.text = screenShowtimeModel.getLanguage()

        if (screenShowtimeModel.getScreenLogo().isNullOrEmpty()) {
            imgCinemaIcon.visibility = View.GONE
        } else {
            imgCinemaIcon.visibility = View.VISIBLE
            Glide.with(view.context).load(screenShowtimeModel.getScreenLogo()).into(imgCinemaIcon)
        }

        if (screenShowtimeModel.getSystemType()?.logoUrl.isNullOrEmpty()) {
            imgItemSystemIcon.visibility = View.GONE
        } else {
            imgItemSystemIcon.visibility = View.VISIBLE
            Glide.with(view.context).load(screenShowtimeModel.getSystemType()?.logoUrl).into(imgItemSystemIcon)
        }

        // INVISIBLE rather than GONE hides the divider on the last item while keeping the row the
        // same height.
        vUnderline.visibility = if (isLastItem) View.INVISIBLE else View.VISIBLE

        // Only the exact strings IMAX, KIDS and 4DX pick a drawable; any other value, including a
        // null system type, leaves the row with no background.
        val drawableBackground = when (screenShowtimeModel.getSystemType()?.background) {
            "IMAX" -> R.drawable.background_imax
            "KIDS" -> R.drawable.background_kids
            "4DX" -> R.drawable.background_4dx
            else -> null
        }
        if (drawableBackground != null) {
            ivBackground.loadImageDrawable(view.context, drawableBackground)
        } else {
            // Clears a background that was drawn for a previous row when this holder is reused.
            ivBackground.setImageDrawable(null)
        }

        recyclerView.layoutManager = GridLayoutManager(view.context, 5)
        // getShowtimesList must not be null here, or the !! throws. The list is copied into a new
        // ArrayList before it goes to the adapter, and the last argument is the lowercased CINEMA
        // name.
        recyclerView.adapter = ScreenShowtimeAdapter(false, false, cinema,
                screenShowtimeModel, ArrayList(screenShowtimeModel.getShowtimesList()!!),
                listener, MovieShowtimeType.CINEMA.toString().toLowerCase())
    }
}
