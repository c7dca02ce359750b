/*
 * Holds the movie list result parsed by Gson: categories, now-showing movies, coming-soon data and
 * advance-ticket movies, each null when its key is missing.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.CategoryMovieModel
import com.dalnovex.majorcineplex.model.RealMovieModel

class MoviesListModel(
    @Expose
    @SerializedName("categories")
    val movieCategoriesList: ArrayList<CategoryMovieModel>?,

    @Expose
    @SerializedName("movies")
    val mMoviesList: ArrayList<RealMovieModel>?,

    @Expose
    @SerializedName("coming_soon")
    val mCommingSoonList: CommingSoonModel?,
    @Expose
    @SerializedName("advance_ticket")
    val mAdvnceTicketList: ArrayList<RealMovieModel>?
)
