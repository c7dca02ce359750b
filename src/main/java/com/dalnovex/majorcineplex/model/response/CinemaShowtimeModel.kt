/*
 * Carries one cinema's showtimes for a date: the cinema_id, a Date read with whatever Gson date
 * format is in use, and its screens, which CinemaShowtimeResponse regroups by movie.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel

import java.util.ArrayList
import java.util.Date

class CinemaShowtimeModel (
        @Expose
        @SerializedName("cinema_id")
        var id: String? = null,
        @Expose
        @SerializedName("date")
        var date: Date? = null,
        @Expose
        @SerializedName("screens")
        val screensList: ArrayList<ScreenShowtimeModel>?)
