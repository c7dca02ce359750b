/*
 * One coming-soon group from JSON: a show-date string and the movies under it, each null when its
 * key is missing.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.RealMovieModel

class CommingSoonResultModel(
        @SerializedName("show_date")
        @Expose
        val showDate: String?,
        @SerializedName("movies")
        @Expose
        val movies: ArrayList<RealMovieModel>?
)
