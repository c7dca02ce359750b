/*
 * Shows either one category of movies or the advance-ticket movies in a RecyclerView whose layout
 * follows a view-type number. onActivityCreated reads the fragment arguments and calls
 * updateMoviesViewingType. That method picks a two-column grid, a three-column grid or a list, and
 * sets the padding and layout animation. It then rebuilds the adapter through
 * updateMoviesListAdapter, which ends in notifyDataSetMovieList to refresh and replay the
 * animation. Advance-ticket movies are cached from Constant on first use, while other tabs query
 * all stored movies on each rebuild.
 */
package com.dalnovex.majorcineplex.tabbar

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.animation.AnimationUtils
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.HomeMovieAdapter
import com.dalnovex.majorcineplex.features.movie.fastbuy.FastBuyActivity
import com.dalnovex.majorcineplex.listener.MovieListener
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.Utils
import com.vicpin.krealmextensions.queryAll
import kotlinx.android.synthetic.main.fragment_tab_movies_child.*

class TabMoviesChildFragment : BaseTabChildFragment() {
    // Cleared and refilled on every rebuild, and passed to each new HomeMovieAdapter.
    private val lstMoviesToShow: ArrayList<RealMovieModel> = arrayListOf()

    private var categoryId = ""
    private var isAdvanceTicketTab = false
    // 0 selects a two-column grid, 1 a three-column grid, and any other value a single-column
    // list.
    private var filterType = 0

    private var mHomeMovieAdapter: HomeMovieAdapter? = null

    private var movieAdvanceTicketList: ArrayList<RealMovieModel>? = null
    // Reads Constant.movieAdvanceTicketList only while the cached field is null. Once a non-null
    // list is cached, a later change to Constant's reference is not seen here.
    private fun getMovieAdvanceTicketList(): ArrayList<RealMovieModel>? {
        if (movieAdvanceTicketList == null) {
            movieAdvanceTicketList = Constant.movieAdvanceTicketList
        }
        return movieAdvanceTicketList
    }

    companion object {
        /**
         * These keys must match the ones read back in onActivityCreated.
         */
        fun newInstance(categoryId: String, isAdvanceTicket: Boolean, filterType: Int): TabMoviesChildFragment {
            val tabMoviesChildFragment = TabMoviesChildFragment()
            val bundle = Bundle()
            bundle.putString("CATEGORY_MOVIE_ID_BUNDLE_KEY", categoryId)
            bundle.putBoolean("MOVIE_ADV_TICKET", isAdvanceTicket)
            bundle.putInt("filter_view_type", filterType)
            tabMoviesChildFragment.arguments = bundle
            return tabMoviesChildFragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_tab_movies_child
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without arguments the defaults stay: an empty category, not advance ticket, and filter
        // type 0, the two-column grid.
        arguments?.apply {
            categoryId = getString("CATEGORY_MOVIE_ID_BUNDLE_KEY") ?: ""
            isAdvanceTicketTab = getBoolean("MOVIE_ADV_TICKET")
            filterType = getInt("filter_view_type")
        }

        updateMoviesViewingType(filterType)
    }

    override fun updateMoviesViewingType(type: Int) {
        // Returns early when detached, because the branches below load animations and resources
        // through the context.
        if (context == null) {
            return
        }

        this.filterType = type

        val mLayoutManager = when (type) {
            0 -> {
                recycler_view?.setPadding(0, 0, 0, 0)

                val mAdapter = recycler_view?.adapter
                // Animate only when an adapter is already attached
                if (mAdapter != null) {
                    val controller = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.grid_layout_animation_from_bottom)
                    recycler_view?.layoutAnimation = controller
                }

                GridLayoutManager(activity, 2)
            }
            1 -> {
                // Fallback padding when the fragment is not attached
                var mPaddingStart = 5
                if (isAdded && activity != null) {
                    // The _1sdp pixel size is passed through Utils.dpToPixels and truncated to an
                    // Int left padding.
                    mPaddingStart = Utils.dpToPixels(resources.getDimensionPixelSize(R.dimen._1sdp),
                            requireActivity()).toInt()
                }

                val controller = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.grid_layout_animation_from_bottom)
                recycler_view?.layoutAnimation = controller

                recycler_view?.setPadding(mPaddingStart, 0, 0, 0)

                GridLayoutManager(activity, 3)
            }
            else -> {
                context?.let {
                    recycler_view?.setPadding(0, 0, 0, 0)

                    // Do Layout Animation for list view only
                    val controller = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation_from_bottom)
                    recycler_view?.layoutAnimation = controller
                }

                LinearLayoutManager(activity)
            }
        }

        // Set before the adapter is rebuilt so that the new adapter is laid out with the chosen
        // column count.
        recycler_view?.layoutManager = mLayoutManager

        // Update and re-rendering the adapter
        updateMoviesListAdapter()
    }

    private fun updateMoviesListAdapter() {
        lstMoviesToShow.clear()

        // Non-advance tabs keep only stored movies whose category list is non-null and contains
        // categoryId.
        val lstMovies = if (isAdvanceTicketTab) {
            getMovieAdvanceTicketList()
        } else {
            RealMovieModel().queryAll().filter {
                val categoryIdList = it.categoryIdsList
                categoryIdList != null && categoryIdList.contains(categoryId)
            }
        }

        // A non-empty list while attached builds a new adapter. An empty list detaches the
        // adapter. A null list, or a non-empty one while detached, leaves the current adapter
        // attached.
        if (isAdded && lstMovies != null && lstMovies.isNotEmpty()) {
            lstMovies.forEach {
                lstMoviesToShow.add(it)
            }

            val movieListener = object : MovieListener.OnClickHomeMovie {
                // The type argument is ignored: every click opens FastBuyActivity with the movie's
                // id, which is null when movie is null.
                override fun onClickedFastBuyMovie(movie: RealMovieModel?, type: Int) {
                    val intent = FastBuyActivity.getStartIntent(context, movie?.id)
                    startActivity(intent)
                }
            }

            mHomeMovieAdapter = HomeMovieAdapter(isAdvanceTicketTab, false, filterType, lstMoviesToShow, requireActivity(), movieListener)

            // Set adapter to recycler view
            recycler_view?.adapter = mHomeMovieAdapter
        } else if (lstMovies != null && lstMovies.isEmpty()) {
            // Clear the adapter and the views
            recycler_view?.adapter = null
            recycler_view?.removeAllViews()
        }

        // Reached on every path, so the layout animation set in updateMoviesViewingType replays
        // even when nothing was rebuilt.
        notifyDataSetMovieList()
    }

    override fun notifyDataSetMovieList() {
        recycler_view?.adapter?.notifyDataSetChanged()
        // Makes the current layoutAnimation run again on the next layout pass.
        recycler_view?.scheduleLayoutAnimation()
    }

    override fun onPause() {
        super.onPause()

        // Hide soft keyboard
        mMainActivity?.let {
            // Only runs when mMainActivity is non-null.
            Utils.hideSoftKeyboard(it)
        }
    }

    override fun notifyScrollTop() {
        // Smoothly scrolls back to position 0, the first movie.
        recycler_view?.smoothScrollToPosition(0)
    }
}
