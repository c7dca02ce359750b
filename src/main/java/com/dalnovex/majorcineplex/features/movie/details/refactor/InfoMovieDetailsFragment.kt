/*
 * Shows a movie's poster, name, genres, release date, duration and rating, plus interest, watch
 * and share icons. setListener must be called for the icons to report clicks, and setData fills
 * the views once the view exists. The interest and watch flags are shared between the click
 * handlers and the update methods. A click passes the flag's current value to the listener
 * unchanged. The listener can then call updateInterestIcon or updateWatchedIcon to store a new
 * value and redraw the icon.
 */
package com.dalnovex.majorcineplex.features.movie.details.refactor

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.model.response.MovieDetailsModel

class InfoMovieDetailsFragment : BaseFragment() {

    /**
     * Stays null until setListener is called, so clicks made before then are silently ignored.
     */
    private var listener: MainMovieDetailsFragment? = null
    /**
     * Defaults to false and is only loaded from the model in setData when the user is logged in.
     * Otherwise it keeps whatever the update methods last set.
     */
    private var isMarkedInterest: Boolean = false
    private var isMarkedWatch: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_info_movie_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looked up through requireView, which is safe here because onViewCreated runs only after
        // the view has been created.
        requireView().findViewById<AppCompatImageView>(R.id.acimv_movie_interest).setOnClickListener {
            listener?.onClickInterest(isMarkedInterest)
        }

        requireView().findViewById<AppCompatImageView>(R.id.acimv_movie_watch).setOnClickListener {
            listener?.onClickWatch(isMarkedWatch)
        }

        requireView().findViewById<AppCompatImageView>(R.id.acimv_movie_share).setOnClickListener {
            listener?.onClickShare()
        }
    }

    fun setListener(listener: MainMovieDetailsFragment) {
        this.listener = listener
    }

    /**
     * The flag is stored even when the view is null. Clicks then report the new value while the
     * icon keeps its old drawable until this is called again with a view present.
     */
    fun updateInterestIcon(selected: Boolean) {
        this.isMarkedInterest = selected
        view?.findViewById<AppCompatImageView>(R.id.acimv_movie_interest)
                ?.also { appCompatImageView ->
                    if (selected) {
                        appCompatImageView.setImageResource(R.drawable.ic_heart_movie_detail_yellow)
                    } else {
                        appCompatImageView.setImageResource(R.drawable.ic_heart_movie_detail)
                    }
                }
    }

    fun updateWatchedIcon(selected: Boolean) {
        this.isMarkedWatch = selected
        view?.findViewById<AppCompatImageView>(R.id.acimv_movie_watch)
                ?.also { appCompatImageView ->
                    if (selected) {
                        appCompatImageView.setImageResource(R.drawable.ic_watch_movie_detail_yellow)
                    } else {
                        appCompatImageView.setImageResource(R.drawable.ic_watch_movie_detail)
                    }
                }
    }

    fun setData(mMovieModel: MovieDetailsModel) {
        val tempActivity = activity
        // Skips all view work while the host activity is missing, destroyed or finishing, so Glide
        // is not started against an activity that is going away.
        if (tempActivity != null && !tempActivity.isDestroyed && !tempActivity.isFinishing) {
            val mView: View? = view
            mView?.findViewById<AppCompatImageView>(R.id.img_movie_poster)
                    ?.also {
                        Glide.with(this)
                                .load(mMovieModel.thumbnail)
                                .placeholder(R.drawable.icon_major_default)
                                .into(it)
                    }

            mView?.findViewById<AppCompatTextView>(R.id.actv_movie_name)?.text = mMovieModel.name
            mView?.findViewById<AppCompatTextView>(R.id.actv_movie_genres)?.text = mMovieModel.genres
            // A null genres value leaves the text empty, while an empty one shows "-" instead,
            // overwriting the text set just above.
            if (mMovieModel.genres != null && mMovieModel.genres!!.isEmpty()) {
                mView?.findViewById<AppCompatTextView>(R.id.actv_movie_genres)?.text = "-"
            }

            mView?.findViewById<AppCompatTextView>(R.id.actv_movie_release_date)?.text = mMovieModel.releaseDateString

            val durationString = mMovieModel.duration
            if (durationString != null) {
                // The duration is a string of whole minutes. For example, "135" gives 135 / 60 = 2
                // hours and 135 % 60 = 15 minutes, and both numbers are passed as strings into the
                // format resource.
                val durationInt = Integer.parseInt(durationString)
                val durationHour = durationInt / 60
                val durationMinute = durationInt % 60

                val displayDurationHour = "" + durationHour
                val displayDurationMinute = "" + durationMinute

                mView?.findViewById<AppCompatTextView>(R.id.actv_movie_duration)?.apply {
                    text = String.format(getString(R.string.movie_details_duration_text2),
                            displayDurationHour,
                            displayDurationMinute)
                }
            }

            mView?.findViewById<AppCompatTextView>(R.id.tv_movie_details_rating)?.text = mMovieModel.rating

            // A null activity, user manager or flag counts as logged out, leaving the icons and
            // flags as they were.
            val isLoggedIn = mActivity?.mUserManager?.mIsLoggedIn == true
            if (isLoggedIn) {

                isMarkedInterest = mMovieModel.isInterested
                isMarkedWatch = mMovieModel.isWatched

                updateInterestIcon(isMarkedInterest)
                updateWatchedIcon(isMarkedWatch)
            }
        }
    }

    companion object {
        fun newInstance() = InfoMovieDetailsFragment()
    }
}
