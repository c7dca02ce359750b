/*
 * Callbacks for interest, watch and share clicks, plus an expanded-info switch.
 */
package com.dalnovex.majorcineplex.features.movie.details.refactor

interface MainMovieDetailsFragmentListener {

    fun onClickInterest(isMarkedInterest: Boolean)

    fun onClickWatch(isMarkedWatch: Boolean)

    fun onClickShare()

    fun setExpandedMovieInfo(isExpand: Boolean)
}
