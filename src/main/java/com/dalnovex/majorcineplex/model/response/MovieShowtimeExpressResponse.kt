/*
 * Wraps the express showtime payload found under "result" in a base response; the private setter
 * leaves filling it to Gson.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MovieShowtimeExpressResponse : BaseResponse() {
    @Expose
    @SerializedName("result")
    var result: MovieShowtimeExpressModel? = null
        private set
}
