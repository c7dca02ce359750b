/*
 * Wraps the movie_quote array; null when the key is absent, empty when the array is.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppHomeStoryResult(@Expose @SerializedName("movie_quote")
                         val movie_quote: ArrayList<AppHomeStoryQuote>?
)
