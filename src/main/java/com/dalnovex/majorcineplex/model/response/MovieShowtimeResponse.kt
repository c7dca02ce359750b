/*
 * Base for the favorite, nearby and other showtime responses: Gson maps "result" to a
 * MovieShowtimeModel, which stays null when the key is absent.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class MovieShowtimeResponse : BaseResponse() {
    @Expose
    @SerializedName("result")
    var movieShowTime: MovieShowtimeModel? = null
}
