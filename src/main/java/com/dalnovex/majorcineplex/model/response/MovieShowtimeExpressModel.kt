/*
 * Holds the express showtime result that Gson fills from the "showtime" array and the
 * "recommend_information" object; the list starts empty and the recommendation null.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MovieShowtimeExpressModel(
    @Expose
    @SerializedName("showtime")
    var cinemasList: ArrayList<ShowtimeExpressModel> = ArrayList(),
    @SerializedName("recommend_information")
    val recommendInformation: RecommendInformation? = null
)
