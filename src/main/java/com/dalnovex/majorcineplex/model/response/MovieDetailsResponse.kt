/*
 * Wraps the result key of a movie details reply; movieModel is null when the key is missing.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MovieDetailsResponse(@Expose
                           @SerializedName("result")
                           val movieModel: MovieDetailsModel? = null)
