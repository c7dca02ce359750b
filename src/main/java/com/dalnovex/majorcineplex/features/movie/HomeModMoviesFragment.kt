/*
 * Shows a home screen with an auto-sliding banner of movies, a circle page indicator and a
 * horizontal row of history movie avatars. onActivityCreated wires the pager, indicator, click
 * listeners and the recycler. autoSlideBanner starts a Timer whose ticks are posted through a
 * Handler to advance the pager, and onDestroyView cancels it. Taps on the banner's buy-now and on
 * the this-week image both open DetailMovieModActivity, with a different MOD_DETAIL_STRING extra.
 */
package com.dalnovex.majorcineplex.features.movie

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.BannerViewPagerAdapter
import com.dalnovex.majorcineplex.adapter.HistoryMovieAvatarAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.cinema.DetailMovieModActivity
import com.dalnovex.majorcineplex.listener.MovieListener
import com.dalnovex.majorcineplex.model.VotingMovieModel
import com.dalnovex.majorcineplex.utils.CinemasDataFactory
import com.dalnovex.majorcineplex.utils.Utils
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.fragment_home_imax_movies.*
import kotlinx.android.synthetic.main.fragment_home_imax_movies.view.*
import me.relex.circleindicator.CircleIndicator

class HomeModMoviesFragment: BaseFragment(), MovieListener.OnClickMovieItem, View.OnClickListener {
    /**
     * The banner's pages come from this list, and autoSlideBanner uses its size as the point where
     * currentPage wraps.
     */
    private val lstMovies = CinemasDataFactory.makeMovies()
    /**
     * This is the pager index shown on the next timer tick. It is read and incremented only inside
     * the Runnable posted to the Handler.
     */
    private var currentPage = 0
    /**
     * This holds the running slide timer so that a restart or onDestroyView can cancel it. It is
     * null while no view exists.
     */
    private var bannerTimer: Timer? = null

    companion object {
        /**
         * The arguments Bundle is empty, so the fragment needs nothing from its caller.
         */
        fun newInstance(): HomeModMoviesFragment {
            val fragment = HomeModMoviesFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_imax_movies, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val viewPager = viewpager
        // The adapter gets this fragment as its listener, which is how onClickedBuyNow and
        // onClickedModAvatar can be reached from the banner.
        val adapter = BannerViewPagerAdapter(activity as Context, lstMovies, this)
        viewPager.adapter = adapter

        tv_contact_us.setOnClickListener(this)
        img_this_week_movie.setOnClickListener(this)

        // The indicator follows the same pager, so its dots track both swipes and timer slides.
        val indicator = view!!.findViewById<View>(th.co.invp.majorcineplexcambodia.R.id.indicator) as CircleIndicator
        indicator.setViewPager(viewpager)

        autoSlideBanner()

        initHistoryMovies()
    }

    override fun onClick(view: View) {
        when(view.id) {
            th.co.invp.majorcineplexcambodia.R.id.tv_contact_us -> {
                // This passes a fixed address to Utils.startBrowser, using the activity as the
                // Context.
                Utils.startBrowser(activity as Context, "http://www.google.com")
            }

            th.co.invp.majorcineplexcambodia.R.id.img_this_week_movie -> {
                val intent = Intent(activity, DetailMovieModActivity::class.java)
                // Extra value 1 marks the this-week image, and onClickedBuyNow sends 0 for the
                // same key.
                intent.putExtra("MOD_DETAIL_STRING", 1)
                startActivity(intent)
            }
        }
    }

    private fun autoSlideBanner() {
        // Auto start of viewpager
        val handler = Handler()
        // This runs on the Handler's thread. It shows currentPage and then increments it. With 3
        // movies it shows 0, 1, 2, and when the value reaches 3 it resets to 0.
        val Update = Runnable {
            if (currentPage == lstMovies.size) currentPage = 0

            // The safe calls skip the slide if the view is already gone when a queued post
            // arrives.
            view?.viewpager?.setCurrentItem(currentPage++, true)
        }
        val swipeTimer = Timer()
        // A timer left from an earlier call is cancelled first, so only one timer ever drives the
        // pager.
        bannerTimer?.cancel()
        bannerTimer = swipeTimer
        // The first slide comes 3000 ms after start and then one every 3000 ms. This Timer is
        // cancelled in onDestroyView and started again when the view is recreated.
        swipeTimer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the Timer's background thread, so the page change is
                // posted to the Handler instead of touching the pager here.
                handler.post(Update)
            }
        }, 3000L, 3000L)
    }

    override fun onDestroyView() {
        // Cancelling before super stops further ticks once the pager view is torn down. Posts
        // already queued are skipped by the null-safe view lookup.
        bannerTimer?.cancel()
        bannerTimer = null
        super.onDestroyView()
    }

    private fun initHistoryMovies() {
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        val data = CinemasDataFactory.makeHistoryMovies()
        val adapter = HistoryMovieAvatarAdapter(data, activity as Context)
        recycler_view.layoutManager = layoutManager
        // Up to 20 off-screen item views are kept, so they are not rebound when scrolled back into
        // view.
        recycler_view.setItemViewCacheSize(20)
        recycler_view.isDrawingCacheEnabled = true
        recycler_view.adapter = adapter
    }

    override fun onClickedBuyNow(position: Int) {
        // The tapped banner position is not passed on, so every buy-now tap opens the same detail
        // screen with extra 0.
        val intent = Intent(activity, DetailMovieModActivity::class.java)
        intent.putExtra("MOD_DETAIL_STRING", 0)
        startActivity(intent)
    }

    override fun onClickedModAvatar(movie: VotingMovieModel?) {
    }
}
