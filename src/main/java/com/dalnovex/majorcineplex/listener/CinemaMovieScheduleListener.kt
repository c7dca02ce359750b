/*
 * Groups the click callbacks for a cinema schedule row: one for the avatar and one for a showtime
 * slot.
 */
package com.dalnovex.majorcineplex.listener

import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel

class CinemaMovieScheduleListener {
    interface OnClickCinemaMovieScheduleItem {
        fun onClickedAvatar(position: Int)
        /**
         * The empty default body lets implementers override only the avatar callback; the screen
         * and cinema arguments may be null.
         */
        fun onClickedShowtimeSlot(
            showTimePosition: Int, screenShowtime: ScreenShowtimeModel?, cinemaModel: CinemaModel?, showtimeSessionType: String) {}
    }
}
