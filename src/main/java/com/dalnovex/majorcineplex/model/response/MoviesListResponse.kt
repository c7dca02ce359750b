/*
 * Parses the movie list result and, when its success check runs, refreshes the local Realm cache
 * and shared state before deferring to the base check. Cached movies and categories are wiped and
 * saved again from the response; coming-soon groups are flattened into one display list of month
 * headers, each followed by its movies, and that model and the advance-ticket list are stored in
 * Constant for other screens.
 */
package com.dalnovex.majorcineplex.model.response

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnovex.majorcineplex.model.CategoryMovieModel
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.extensions.stringWithFormat
import com.dalnovex.majorcineplex.utils.extensions.toDate
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.saveAll

class MoviesListResponse(
    @Expose
    @SerializedName("result")
    val mMoviesListModel: MoviesListModel?
) : BaseResponse() {

    /**
     * The cache and Constant updates run on every call, before the base check decides the result.
     */
    override fun isSuccess(context: Context?, shouldHandleError: Boolean): Boolean {
        // Deleting first makes the saved data replace the earlier cache instead of merging with
        // it.
        RealMovieModel().deleteAll()
        CategoryMovieModel().deleteAll()

        mMoviesListModel?.movieCategoriesList?.let {
            // An empty list saves nothing, so that type stays empty after the deletes above.
            if (it.size > 0) {
                it.saveAll()
            }
        }
        mMoviesListModel?.mMoviesList?.let {
            if (it.size > 0) {
                it.saveAll()
            }
        }

        // Handle Coming soon
        mMoviesListModel?.mCommingSoonList?.comingSoonDisplayModel = ArrayList()
        mMoviesListModel?.mCommingSoonList?.comminSoonResult?.forEach {
            val headerMonthYear = RealMovieModel()
            // The header row gets typeDisplay 1 and a yyyy-MM label taken from the group's
            // yyyy-MM-dd show date.
            headerMonthYear.typeDisplay = 1
            headerMonthYear.messageComingSoonHeader =
                it.showDate?.toDate("yyyy-MM-dd").stringWithFormat("yyyy-MM") ?: ""
            mMoviesListModel?.mCommingSoonList?.comingSoonDisplayModel?.add(headerMonthYear)
            mMoviesListModel?.mCommingSoonList?.comingSoonDisplayModel?.addAll(it.movies ?: ArrayList())

            it.movies?.let { movies ->
                if (movies.size > 0) {
                    // Coming-soon movies join the Realm cache as well, after the deletes above.
                    movies.saveAll()
                }
            }
        }
        // Assigned even when null, replacing any earlier value.
        Constant.commingSoonModel = mMoviesListModel?.mCommingSoonList
        // A missing advance-ticket list becomes an empty list.
        Constant.movieAdvanceTicketList = mMoviesListModel?.mAdvnceTicketList?: ArrayList()
        return super.isSuccess(context, shouldHandleError)
    }
}
