/*
 * Shows the movie's gallery as a two-column grid, reading the movie model from the host activity
 * and toggling an empty-state label from the gallery list's size.
 */
package com.dalnovex.majorcineplex.features.movie.details

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.MovieDetailsGalleryAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.movie.details.refactor.NewMovieDetailsActivity
import com.dalnovex.majorcineplex.model.response.MovieDetailsModel

class MovieDetailsGalleryFragment : BaseFragment() {
    private lateinit var tv_empty: TextView
    private lateinit var rclMovieDetailsGallery: RecyclerView
    /**
     * Resolved once on first access; any host other than NewMovieDetailsActivity gives null, which
     * leaves the grid with a null list and the empty label hidden.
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

    override fun layoutId(): Int = R.layout.fragment_movie_details_gallery

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rclMovieDetailsGallery = view!!.findViewById(R.id.rcl_movie_details_gallery)
        val manager = GridLayoutManager(activity, 2)
        rclMovieDetailsGallery.layoutManager = manager
        // The adapter receives the list as is, including null when there is no model.
        rclMovieDetailsGallery.adapter = MovieDetailsGalleryAdapter(movieModel?.galleiesList)
        tv_empty = view!!.findViewById(th.co.invp.majorcineplexcambodia.R.id.tv_empty)
        movieModel?.galleiesList.let {
            // Only a non-null, empty list shows the label; a null list and a list with one or more
            // items both hide it.
            tv_empty.visibility = when {
                it != null -> when {
                    it.size == 0 -> View.VISIBLE
                    else -> View.GONE
                }
                else -> View.GONE
            }
        }
    }
}
