/*
 * Fills the movie information tab with synopsis, director and cast from the host activity's movie
 * model, hiding each section whose text is blank. When all three are blank an empty-state label is
 * shown instead. Tapping the arrow switches the synopsis between a five-line and a hundred-line
 * limit with an animated transition, and swaps the arrow image.
 */
package com.dalnovex.majorcineplex.features.movie.details

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.movie.details.refactor.NewMovieDetailsActivity
import com.dalnovex.majorcineplex.model.response.MovieDetailsModel

class MovieDetailsInfosFragment : BaseFragment() {
    /**
     * Computed once; null unless the host is NewMovieDetailsActivity, and a null model hides every
     * section below and shows the empty label.
     */
    private val movieModel: MovieDetailsModel? by lazy {
        when (activity) {
            is NewMovieDetailsActivity -> {
                (activity as NewMovieDetailsActivity).movieModel
            }
            else -> {
                null
            }
        }
    }
    override fun layoutId(): Int  = R.layout.fragment_movie_details_infos

    /**
     * Collapsed and expanded line limits used by toggleSynopsis; the collapsed value is also what
     * marks the view as collapsed.
     */
    private val mSynopsisMinLines = 5
    private val mSynopsisMaxLines = 100

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // toggle synopsis
        view?.findViewById<AppCompatImageView>(R.id.acimv_movie_details_synopsis_expand)?.setOnClickListener({
            toggleSynopsis()
        })

        // init synopsis
        val synopsisView = view?.findViewById<AppCompatTextView>(R.id.actv_movie_details_synopsis)
        synopsisView?.text = movieModel?.synopsis
        val director = movieModel?.directors
        // isNullOrBlank treats null, empty and whitespace-only text alike, so each of them hides
        // the whole row.
        if (director.isNullOrBlank()) {
            view!!.findViewById<LinearLayout>(R.id.ll_director).visibility = View.GONE
        } else {
            view!!.findViewById<AppCompatTextView>(R.id.tv_director).text = director
        }
        val cast = movieModel?.actors
        if (cast.isNullOrBlank()) {
            view!!.findViewById<LinearLayout>(R.id.ll_cast).visibility = View.GONE
        } else {
            view!!.findViewById<AppCompatTextView>(R.id.tv_cast).text = cast
        }
        val synopsis = movieModel?.synopsis
        if (synopsis.isNullOrBlank()) {
            view!!.findViewById<LinearLayout>(R.id.ll_story).visibility = View.GONE
        }
        // display empty
        if (synopsis.isNullOrBlank() && cast.isNullOrBlank() && director.isNullOrBlank()) {
            view!!.findViewById<AppCompatTextView>(R.id.tv_empty).visibility = View.VISIBLE
        }
    }
    private fun toggleSynopsis() {
        // animate
        TransitionManager.beginDelayedTransition(view?.findViewById<ViewGroup>(R.id.rl_movie_details_synopsis))
        val synopsisView = view?.findViewById<AppCompatTextView>(R.id.actv_movie_details_synopsis)
        // Only an exact match with the collapsed limit expands; any other value, such as the
        // layout's starting one, collapses to five lines.
        if (synopsisView?.maxLines == mSynopsisMinLines) {
            synopsisView.maxLines = mSynopsisMaxLines
            // toggle arrow
            view?.findViewById<AppCompatImageView>(R.id.acimv_movie_details_synopsis_expand)?.setImageResource(R.drawable.ic_arrow_up)
        } else {
            synopsisView?.maxLines = mSynopsisMinLines
            // toggle arrow
            view?.findViewById<AppCompatImageView>(R.id.acimv_movie_details_synopsis_expand)?.setImageResource(R.drawable.ic_arrow_down_gray)
        }
    }
}
