/*
 * Response envelope exposing the parsed favourite cinema IDs from the JSON "result" key.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CinemaFavouriteResponse : BaseResponse() {
    @Expose
    @SerializedName("result")
    val result: CinemaFavouriteModel? = null
}
