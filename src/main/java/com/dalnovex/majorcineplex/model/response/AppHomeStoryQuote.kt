/*
 * One home-story quote with its role and movie; having no no-arg constructor, it is built by Gson
 * without running Kotlin code, so a missing key leaves its field null.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppHomeStoryQuote(@Expose @SerializedName("quote")
                                val quote: String?,
                        @Expose @SerializedName("role")
                        val role: String?,
                        @Expose @SerializedName("movie")
                        val movie: String?
)
