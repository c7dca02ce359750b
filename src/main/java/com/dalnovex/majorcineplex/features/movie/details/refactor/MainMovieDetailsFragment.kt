/*
 * Runs a movie details screen. Once the host activity exists, it reads the movie id and the
 * coming-soon and advance-ticket flags from its arguments. It then builds a tabbed pager with
 * showtimes first, embeds a video player and an info panel as child fragments, and requests the
 * movie details. The response fills the player, blurred background, title and info panel, stores
 * the model on the host activity, and appends a second pager page. Child screens call back through
 * the listener interface to mark interest or watched, share, or expand the header. Marking watched
 * can lead to a recommend flow: a put request, then a push post.
 */
package com.dalnovex.majorcineplex.features.movie.details.refactor

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.widget.TextView

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.NormalFragmentAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.movie.details.MovieDetailsInfosFragment
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.RecommendToFriendModel
import com.dalnovex.majorcineplex.model.request.PostRecommendRequest
import com.dalnovex.majorcineplex.model.request.PutRecommendRequest
import com.dalnovex.majorcineplex.model.request.WatchListRequest
import com.dalnovex.majorcineplex.model.response.MovieDetailsResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.remote.interfaces.MoviesService
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.loadMovieBlurBackground

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_main_movie_details.view.*

class MainMovieDetailsFragment : BaseFragment(), MainMovieDetailsFragmentListener, TabLayout.OnTabSelectedListener {

    companion object {
        /**
         * The three values go in under string keys that onActivityCreated and requestMovieDetails
         * read back, so the keys here and there must match exactly.
         */
        fun newInstance(movieId: String, isComingSoon: Boolean, isAdvanceTicket: Boolean): MainMovieDetailsFragment {
            val fragment = MainMovieDetailsFragment()
            val bundle = Bundle()
            bundle.putString("MOVIE_ID_BUNDLE_KEY", movieId)
            bundle.putBoolean("MOVIE_COMING_SOON", isComingSoon)
            bundle.putBoolean("MOVIE_ADV_TICKET", isAdvanceTicket)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_main_movie_details
    }

    // Set in onActivityCreated by casting the host, so hosting this fragment anywhere else throws
    // there. Its movieModel is what the share, recommend dialog and toast read; it stays unset
    // until details arrive.
    private lateinit var movieDetailActivity: NewMovieDetailsActivity

    // Lazy, so each service is built on first use, after the activity is attached; call sites
    // still go through ?. on them.
    private val mMoviesService by lazy { ServiceFactory.makeService(MoviesService::class.java, activity) }
    private val mMembersService by lazy { ServiceFactory.makeService(MembersService::class.java, activity) }

    private var videoUrlPath: String = ""

    // Both are created once in onCreate, so that onActivityCreated can add them as children and
    // handleMovieResponse can feed them data.
    private lateinit var videoPlayerFragment: VideoPlayerFragment
    private lateinit var infoMovieDetailsFragment: InfoMovieDetailsFragment

    private var mMovieId: String = ""
    private var isComingSoon: Boolean = false
    private var isAdvanceTicket: Boolean = false

    // Backing list for the pager. The showtime page is added in setupViewPager, and the info page
    // is appended when details arrive, so the adapter sees one page, then two.
    private val fragmentList = ArrayList<BaseFragment>()
    private lateinit var fragmentsAdapter: NormalFragmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoPlayerFragment = VideoPlayerFragment.newInstance()
        infoMovieDetailsFragment = InfoMovieDetailsFragment.newInstance()
        // The info panel reports its clicks back to this fragment through
        // MainMovieDetailsFragmentListener.
        infoMovieDetailsFragment.setListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        movieDetailActivity = activity as NewMovieDetailsActivity
        // Without an arguments bundle, no pager, children or request are set up; only the close
        // button works.
        arguments?.let {
            mMovieId = it.getString("MOVIE_ID_BUNDLE_KEY", "")
            isAdvanceTicket = it.getBoolean("MOVIE_ADV_TICKET")
            isComingSoon = it.getBoolean("MOVIE_COMING_SOON")
            // This must run before requestMovieDetails, because the response handler calls
            // notifyDataSetChanged on fragmentsAdapter, which is a lateinit assigned inside
            // setupViewPager.
            setupViewPager()

            addVideoPlayerFragment(videoPlayerFragment)
            addInfoMovieDetailFragment(infoMovieDetailsFragment)
            requestMovieDetails()
        }

        // Closing finishes the whole host activity, not just this fragment.
        view?.fl_close_icon?.setOnClickListener {
            activity?.finish()
        }
    }

    private fun requestMovieDetails() {
        // The request is sent only when the id key is present, but mMovieId is the value actually
        // sent. The member id is an empty string when nobody is logged in.
        arguments?.getString("MOVIE_ID_BUNDLE_KEY")?.let {
            val movieDetailsService = mMoviesService?.getMovieDetails(mMovieId, getMemberId())

            RestHelper.makeRequest(activity, movieDetailsService, shouldUpdateUI = true, responseConsumer = Consumer {
                handleMovieResponse(it)
            }, errorConsumer = Consumer {
                // On failure, an error dialog's positive button dismisses it and finishes the
                // activity; its negative button does nothing.
                DialogUtils.createDialogError(mActivity, message = it.message, buttonsClickListener = object : DialogButtonClickListener {
                    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {}

                    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                        alertDialog.dismiss()
                        activity?.finish()
                    }
                })
            })
        }

    }

    private fun handleMovieResponse(movieDetailsResponse: MovieDetailsResponse) {
        // Everything is skipped when the response has no movieModel. A missing trailer or
        // thumbnail becomes an empty string, and playback starts at position 0.
        movieDetailsResponse.movieModel?.let {
            movieDetailActivity.movieModel = movieDetailsResponse.movieModel
            videoUrlPath = movieDetailsResponse.movieModel?.trailer ?: ""
            videoPlayerFragment.setSeekAndPlay(videoUrlPath, 0, movieDetailActivity.movieModel?.thumbnail
                    ?: "")

            setBackgroundBlur(movieDetailActivity.movieModel?.thumbnail ?: "")

            infoMovieDetailsFragment.setData(movieDetailActivity.movieModel!!)

            view?.tv_title_movie_name?.text = movieDetailsResponse.movieModel?.name

            // Every handled response appends one more info page, and notifyDataSetChanged makes
            // the pager pick it up.
            fragmentList.add(MovieDetailsInfosFragment())
            fragmentsAdapter.notifyDataSetChanged()
        }

    }

    private fun addVideoPlayerFragment(videoPlayerFragment: VideoPlayerFragment) {
        addFragment(R.id.content_video, videoPlayerFragment)
    }

    private fun addInfoMovieDetailFragment(infoMovieDetailsFragment: InfoMovieDetailsFragment) {
        addFragment(R.id.content_movie_detail, infoMovieDetailsFragment)
    }

    // Replaces whatever is in the container and tags the fragment by its class's simple name.
    // commitAllowingStateLoss lets the commit proceed even after state is saved, but such a change
    // can be lost on restore.
    private fun addFragment(layout: Int, fragment: Fragment) {
        val manager = childFragmentManager
        val fragmentTransaction = manager?.beginTransaction()
        fragmentTransaction?.replace(layout, fragment, fragment.javaClass.simpleName)
        fragmentTransaction?.commitAllowingStateLoss()
    }


    private fun setBackgroundBlur(url: String) {
        view?.iv_main_bg_movie_detail?.loadMovieBlurBackground(activity, url)
    }

    // Acts as a toggle: not yet marked sends a put with "interested", already marked sends a
    // delete. Logged-out users get no effect.
    override fun onClickInterest(isMarkedInterest: Boolean) {
        if (isLogin()) {
            if (!isMarkedInterest) {
                updateInterestAndWatchedMovie("interested")
            } else {
                deleteInterestAndWatchedMovie("interested")
            }
        }
    }

    // Not yet marked sends a put with "watched", which shows the recommend popup on success.
    // Already marked skips any request and opens the friend recommend dialog directly.
    override fun onClickWatch(isMarkedWatch: Boolean) {
        if (isLogin()) {
            if (!isMarkedWatch) {
                updateInterestAndWatchedMovie("watched")
            } else {
                showRecommendToFriend()
            }
        }
    }

    override fun onClickShare() {
        // Builds the share intent from the id of the model stored on the host activity.
        startActivity(Utils.doShare("http://app-share.example/share?code=" + movieDetailActivity.movieModel?.id))
    }

    override fun setExpandedMovieInfo(isExpand: Boolean) {
        // Only a true value acts, so this callback can expand the app bar but never collapses it.
        if (isExpand) view?.apb_movie_details?.setExpanded(isExpand, true)
    }

    private fun isLogin(): Boolean {
        // Falls back to false when there is no activity or user manager; getMemberId falls back to
        // "" the same way.
        return mActivity?.mUserManager?.mIsLoggedIn ?: false
    }

    private fun getMemberId(): String {
        return mActivity?.mUserManager?.mMemberId ?: ""
    }

    // The body carries the member id, movie id and type. Icons change only when isSuccess passes,
    // and "watched" also opens the recommend popup.
    private fun updateInterestAndWatchedMovie(type: String) {
        val putWatchlistRequest = WatchListRequest(getMemberId(), mMovieId, type)
        val putMovieDetailBody = RequestHelper.getRequestBodyInRaw(putWatchlistRequest)
        val putWatchListService = mMembersService?.putWatchList(putMovieDetailBody)
        RestHelper.makeRequest(activity, putWatchListService, shouldUpdateUI = true, responseConsumer = Consumer {
            if (it.isSuccess(mActivity)) {
                when (type) {
                    "interested" -> infoMovieDetailsFragment.updateInterestIcon(true)
                    "watched" -> {
                        infoMovieDetailsFragment.updateWatchedIcon(true)
                        showRecommendPopup()
                    }
                }
            }
        })
    }

    // Unlike the put path, isSuccess is not checked here, so the interest icon is cleared whenever
    // the response consumer runs.
    private fun deleteInterestAndWatchedMovie(type: String) {
        val putWatchlistRequest = WatchListRequest(getMemberId(), mMovieId, type)
        val putMovieDetailBody = RequestHelper.getRequestBodyInRaw(putWatchlistRequest)
        val putWatchListService = mMembersService?.deleteWatchList(putMovieDetailBody)
        RestHelper.makeRequest(activity, putWatchListService, shouldUpdateUI = true, responseConsumer = Consumer {
            when (type) {
                "interested" -> infoMovieDetailsFragment.updateInterestIcon(false)
                "watched" -> {
                    /*do nothing*/
                }
            }
        })
    }

    private fun showRecommendPopup() {
        // Both buttons are no-ops. The result consumer receives the chosen friends, logs a
        // tracking event with the movie name, and forwards the choice to putRecommendToFriend.
        DialogUtils.createDialogMovieRecommend(mActivity, movieDetailActivity.movieModel, object : DialogButtonClickListener {
            override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
            }

            override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
            }
        }, Consumer {
            MajorApplication.trackItemView("recommended_click", movieDetailActivity.movieModel?.name ?: "")
            putRecommendToFriend(it)
        })
    }

    private fun showRecommendToFriend() {
        // The friends picked in this dialog go to putRecommendToFriend, the same as from the
        // popup.
        DialogUtils.createDialogMovieRecommendToFriends(mActivity, null, null, Consumer {
            putRecommendToFriend(it)
        })
    }

    private fun putRecommendToFriend(recommendModel: RecommendToFriendModel?) {
        val friendIds = ArrayList<String>()
        // Nothing is sent for a null model or a null or empty friend list. A friend without a
        // memberId contributes "", so the id count equals the friend count. For example, friends
        // a, b and one without an id give ["a", "b", ""].
        if (recommendModel != null && recommendModel.friendList != null && recommendModel.friendList!!.isNotEmpty()) {
            val friendList = recommendModel.friendList
            for (friends in friendList!!) {
                friendIds.add(friends.memberId ?: "")
            }

            val memberId = getMemberId()
            val movieId = mMovieId
            val message = recommendModel.message
            val request = PutRecommendRequest(memberId, movieId, friendIds, message)
            val bodyRequest = RequestHelper.getRequestBodyInRaw(request)
            val service = mMembersService?.putRecommend(bodyRequest)
            // This is a two-step chain: the put records the recommendation, and only on success
            // does the post reuse the same ids.
            RestHelper.makeRequest(activity, service, shouldUpdateUI = true, responseConsumer = Consumer {
                if (it.isSuccess(mActivity)) {
                    postRecommendMovieForPush(friendIds)
                }
            })
        }
    }

    private fun postRecommendMovieForPush(friendIdList: ArrayList<String>) {
        val request = PostRecommendRequest(mMovieId, friendIdList)
        val bodyRequest = RequestHelper.getRequestBodyInRaw(request)
        val service = mMembersService?.postRecommendMovie(bodyRequest)
        RestHelper.makeRequest(activity, service, shouldUpdateUI = true, responseConsumer = Consumer {
            if (it.isSuccess(mActivity)) {
                // The toast fills the string resource with the movie name, or "" if the model is
                // unset.
                DialogUtils.showToastDialog(activity, String.format(getString(R.string.toast_movie_recommend_message), movieDetailActivity.movieModel?.name ?: ""))
            }
        })
    }

    private fun setupViewPager() {
        // A showtime screen view is logged up front, since page 0 is the showtime page.
        MajorApplication.trackScreenView(movieDetailActivity, "movie_showtime")
        val tabLayout = view?.tab_layout
        if (tabLayout != null) {
            // The listener is detached while existing tabs are cleared, so the clearing does not
            // reach this fragment's tab callbacks, and is then reattached. Tab order matches page
            // order: 0 is showtimes, 1 is information.
            tabLayout.removeOnTabSelectedListener(this)
            if (tabLayout.tabCount > 0) tabLayout.removeAllTabs()
            tabLayout.addOnTabSelectedListener(this)

            tabLayout.addTab(getTabView(tabLayout, getString(R.string.show_time_upper_text)))
            tabLayout.addTab(getTabView(tabLayout, getString(R.string.information_upper_text)))
        }

        // A limit of 2 keeps both pages alive while switching between them.
        view?.vwp_movie_details?.offscreenPageLimit = 2

        val showTimeFragment = NewMovieDetailsShowTimeFragment.newInstance(mMovieId, isComingSoon, isAdvanceTicket)
        showTimeFragment.setListener(this)
        fragmentList.add(showTimeFragment)
        // The list given to the adapter is the same fragmentList that handleMovieResponse appends
        // to.
        fragmentsAdapter = NormalFragmentAdapter(childFragmentManager, fragmentList)

        view?.vwp_movie_details?.adapter = fragmentsAdapter
        view?.vwp_movie_details?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                //NO-OP
            }

            // Selecting the tab calls onTabSelected, which sets currentItem to the same position,
            // so the round trip stops there. Only positions 0 and 1 log screen views.
            override fun onPageSelected(position: Int) {
                view?.tab_layout?.getTabAt(position)?.select()
                when (position) {
                    0 -> {
                        MajorApplication.trackScreenView(movieDetailActivity, "movie_showtime")
                    }
                    1 -> {
                        MajorApplication.trackScreenView(movieDetailActivity, "movie_info")
                    }
                }

            }

        })
    }

    /* Tab interface implement */
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    // Text returns to white when a tab is deselected; nothing happens once the fragment is
    // detached and context is null.
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val context = context ?: return
        (tab?.customView as? TextView)?.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A detached fragment has no context, so neither recolouring nor pager movement happens.
        val context = context ?: return
        tab?.let {
            (tab.customView as? TextView)?.setTextColor(ContextCompat.getColor(context, R.color.gold_main))
            // Selecting a tab drives the pager; the pager's page changes report screen views
            // and select the matching tab.
            view?.vwp_movie_details?.currentItem = it.position
        }
    }

    // The tab gets its title both as text and as a custom TextView inflated without a parent;
    // onTabSelected and onTabUnselected recolour that TextView through the cast.
    private fun getTabView(tabLayout: TabLayout, title: String): TabLayout.Tab {
        val tab = tabLayout.newTab()
        tab.text = title
        val textView = LayoutInflater.from(activity).inflate(R.layout.item_movie_detail_tab, null) as TextView
        textView.text = title
        tab.customView = textView
        return tab
    }
}
