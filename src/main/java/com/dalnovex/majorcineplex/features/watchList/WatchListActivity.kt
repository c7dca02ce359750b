/*
 * Shows a member's watch list as three swipeable grids (interested, watched, recommended), filled
 * from a watch-list response stored on the device. On every resume the stored response is split
 * into three lists, a fresh adapter is built for each tab, and a new pager adapter is set whose
 * pages pick up those adapters by position. Swiping the pager or tapping the segmented buttons
 * keeps the two controls and currentTab in step, rebinds that tab's list and refreshes the count
 * labels. On the interested tab, tapping an item sends a put or delete request; on success it
 * updates the stored response, the item's checked flag and the interested count.
 */
package com.dalnovex.majorcineplex.features.watchList

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import co.ceryle.segmentedbutton.SegmentedButton
import co.ceryle.segmentedbutton.SegmentedButtonGroup

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.WatchListAdapter
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.OnWatchListClickListener
import com.dalnovex.majorcineplex.model.request.WatchListRequest
import com.dalnovex.majorcineplex.model.response.WatchListModel
import com.dalnovex.majorcineplex.model.response.WatchListResponseModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.extensions.setText
import com.vicpin.krealmextensions.queryFirst

class WatchListActivity : BaseActivity(), OnWatchListClickListener {

    private var mWatchedList = ArrayList<WatchListModel>()
    private var mInterestedList = ArrayList<WatchListModel>()
    private var mRecommendedList = ArrayList<WatchListModel>()
    /**
     * Keyed by tab index 0 to 2, and rebuilt by handleResponse; pages look up their adapter here
     * when they are created.
     */
    private val movieAdapters = HashMap<Int, WatchListAdapter>()

    private lateinit var moviePageAdapter: MoviePageAdapter
    private lateinit var sbGroup: SegmentedButtonGroup
    private lateinit var sbInterested: SegmentedButton
    private lateinit var sbWatched: SegmentedButton
    private lateinit var sbRecommend: SegmentedButton
    private lateinit var viewpager: ViewPager
    /**
     * Shared tab index used by the pager, the button group, the item click handler and screen
     * tracking; it survives pause and resume, so the last tab is restored.
     */
    private var currentTab: Int = 0

    /**
     * Count shown on the interested label. It starts as the list size and then moves by one on
     * each successful put or delete, because tapped items stay in mInterestedList and only their
     * checked flag changes.
     */
    private var tabInterestedCount = 0

    private val mMembersService: MembersService? by lazy {
        ServiceFactory.makeService(MembersService::class.java, this)
    }

    /**
     * Kept so that put and delete can edit the stored response and save it back.
     */
    private var watchListFromLocal: WatchListResponseModel? = null

    override fun layoutId(): Int = R.layout.activity_watch_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Must run before the pager adapter is built, because instantiateItem reads movieAdapters,
        // which getWatchList fills through handleResponse.
        getWatchList()
        moviePageAdapter = MoviePageAdapter(this)
        // set adapter
        viewpager.adapter = moviePageAdapter
        // Restores the previous tab without animation after the adapter is replaced.
        viewpager.setCurrentItem(currentTab, false)
        logBookmarkScreen()
    }

    /**
     * Initialize view
     */
    private fun initView() {
        sbGroup = findViewById(R.id.sb_group)
        sbInterested = findViewById(R.id.sb_interested)
        sbWatched = findViewById(R.id.sb_watched)
        sbRecommend = findViewById(R.id.sb_recommend)
        viewpager = findViewById(th.co.invp.majorcineplexcambodia.R.id.viewpager)
        // With three pages, a limit of 3 keeps every page alive once it has been created.
        viewpager.offscreenPageLimit = 3
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                logBookmarkScreen()
                // Moves the segmented group without animation so that it matches a swipe.
                sbGroup.setPosition(position, false)
                currentTab = position
                when (position) {
                    0 -> {
                        updateMovieByCategory(0)
                    }
                    1 -> {
                        updateMovieByCategory(1)
                    }
                    2 -> {
                        updateMovieByCategory(2)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        // Button taps rebind the chosen tab first and then move the pager. The pager fires
        // onPageSelected when the page actually changes.
        sbGroup.setOnClickedButtonListener { position ->
            currentTab = position
            when (position) {
                0 -> {
                    updateMovieByCategory(0)
                }
                1 -> {
                    updateMovieByCategory(1)
                }
                2 -> {
                    updateMovieByCategory(2)
                }
            }
            viewpager.setCurrentItem(position, true)
        }

        updateActionBarTitle(getString(R.string.my_profile_interest_watched_title))
        showActionBarLeft(true, false)

        // Plain labels with no count. updateCountForTab replaces each one only when its list is
        // non-empty.
        sbInterested.setText(java.lang.String.format(getString(R.string.movie_details_interested_text)).toUpperCase())
        sbWatched.setText(java.lang.String.format(getString(R.string.movie_details_watched_text)).toUpperCase())
        sbRecommend.setText(java.lang.String.format(getString(R.string.recommended_upper_first_word)).toUpperCase())
    }

    /**
     * Always three pages, one per tab index. Each page is a new three-column grid bound to
     * whatever adapter movieAdapters holds for that index at creation time.
     */
    inner class MoviePageAdapter(var context: Context) : PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val contentRecyclerView = RecyclerView(context)
            val layoutManager = GridLayoutManager(context,3)
            contentRecyclerView.layoutManager = layoutManager
            contentRecyclerView.setHasFixedSize(true)
            val adapter = movieAdapters[position]
            // If handleResponse has not yet stored an adapter for this index, the grid is added
            // with no adapter.
            if (adapter != null) {
                contentRecyclerView.adapter = adapter
            }

            container.addView(contentRecyclerView as View)
            return contentRecyclerView

        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as RecyclerView)
        }

        override fun getCount(): Int {
            return 3
        }

        override fun getItemPosition(`object`: Any): Int {
            // Treats every page as gone whenever this adapter's data set changes, so pages are
            // rebuilt rather than reused.
            return PagerAdapter.POSITION_NONE
        }
    }

    /**
     * Update movie list by category
     *
     * @param movieType
     */
    private fun updateMovieByCategory(movieType: Int) {
        // Shows the dialog straight away, hides it one second later on the main thread, and only
        // then rebinds the adapter. The label refresh at the end runs at once, without waiting for
        // the delay.
        showProgressDialog()
        when (movieType) {
            0 -> {
                Handler().postDelayed({
                    // Null when no adapter has been stored for this tab; the safe calls then skip
                    // the rebind.
                    movieAdapters[0].also { currentItemsAdapter ->
                        currentItemsAdapter?.items = mInterestedList
                        currentItemsAdapter?.notifyDataSetChanged()
                    }

                    hideProgressDialog()
                }, 1000)
            }
            1 -> {
                Handler().postDelayed({
                    movieAdapters[1].also { currentItemsAdapter ->
                        currentItemsAdapter?.items = mWatchedList
                        currentItemsAdapter?.notifyDataSetChanged()
                    }

                    hideProgressDialog()
                }, 1000)
            }
            2 -> {
                Handler().postDelayed({
                    movieAdapters[2].also { currentItemsAdapter ->
                        currentItemsAdapter?.items = mRecommendedList
                        currentItemsAdapter?.notifyDataSetChanged()
                    }

                    hideProgressDialog()
                }, 1000)
            }
        }
        // Refreshes the labels without waiting for the delayed rebind.
        updateCountForTab()

    }

    /**
     * Get watch list
     *
     */
    private fun getWatchList() {
        // Reads only the first stored response. A null result still flows through handleResponse
        // and leaves all three lists empty.
        watchListFromLocal = WatchListResponseModel().queryFirst()
        handleResponse(watchListFromLocal)
    }

    /**
     * Handle watch list response
     *
     * @param response
     */
    private fun handleResponse(response: WatchListResponseModel?) {

        // Lists are cleared and refilled in place, so each call replaces the previous contents
        // instead of adding to them.
        mInterestedList.clear()
        mWatchedList.clear()
        mRecommendedList.clear()

        // The interested list keeps the stored order and is not sorted.
        if (!response?.mMovieInterested.isNullOrEmpty()) {
            // movie interested
            response?.mMovieInterested?.let {
                for (item in it) {
                    mInterestedList.add(item)
                }
            }
        }

        if (!response?.mMovieWatched.isNullOrEmpty()) {
            // movie watched
            response?.mMovieWatched?.let { movies ->

                val mWatchedListSorted1 = movies.sortedWith(compareBy<WatchListModel>() { it.mMovieName })

                // Both sorts are stable, so the result is newest release first, with names in
                // ascending order among equal dates. Example: A(2020), B(2021), C(2021) becomes A,
                // B, C after the first sort and B, C, A after the second. A null date compares as
                // smallest, so undated movies end up last.
                val mWatchedListSorted2 = mWatchedListSorted1.sortedWith(compareByDescending<WatchListModel>() { it.releaseDate?.time })

                for (item in mWatchedListSorted2) {
                    mWatchedList.add(item)
                }

            }
        }

        if (!response?.mMovieRecommended.isNullOrEmpty()) {
            // movie recommended
            response?.mMovieRecommended?.let { movies ->

                val mRecommendedListSorted1 = movies.sortedWith(compareBy<WatchListModel>() { it.mMovieName })

                // Same two-pass ordering as the watched list: newest release first, name ascending
                // on ties.
                val mRecommendedListSorted2 = mRecommendedListSorted1.sortedWith(compareByDescending<WatchListModel>() { it.releaseDate?.time })

                for (item in mRecommendedListSorted2) {
                    mRecommendedList.add(item)
                }

            }
        }

        // A new adapter is created for each tab on every response. Pages created before this call
        // keep whatever adapter they were given.
        movieAdapters.put(0, WatchListAdapter(this, mInterestedList, 0))
        movieAdapters.put(1, WatchListAdapter(this, mWatchedList, 1))
        movieAdapters.put(2, WatchListAdapter(this, mRecommendedList, 2))
        // Resets the interested count to the reloaded list size, discarding earlier plus-and-minus
        // adjustments.
        tabInterestedCount = mInterestedList.size

        updateCountForTab()
    }

    /**
     * Update tab count
     *
     */
    private fun updateCountForTab() {

        // An empty list keeps the plain label set in initView.
        if (mInterestedList.size != 0) {
            // The interested label uses tabInterestedCount, while the other two labels use their
            // list sizes.
            sbInterested.setText(java.lang.String.format(getString(R.string.watch_list_interested_title), tabInterestedCount).toUpperCase())
        }

        if (mWatchedList.size != 0) {
            sbWatched.setText(java.lang.String.format(getString(R.string.watch_list_watched_title), mWatchedList.size).toUpperCase())
        }
        if (mRecommendedList.size != 0) {
            sbRecommend.setText(java.lang.String.format(getString(R.string.watch_list_recommend_title), mRecommendedList.size).toUpperCase())
        }

        // Centering is set again after each label change.
        sbInterested.textAlignment = View.TEXT_ALIGNMENT_CENTER
        sbWatched.textAlignment = View.TEXT_ALIGNMENT_CENTER
        sbRecommend.textAlignment = View.TEXT_ALIGNMENT_CENTER

    }


    /**
     * Update watched movies
     *
     * @param position
     * @param watchListModel
     * @param type
     */
    private fun updateWatchedMovie(position: Int, watchListModel: WatchListModel?, type: String) {
        // A null movie id is sent as an empty string. The type string selects the list on the
        // server side.
        val request = WatchListRequest(mUserManager.mMemberId, watchListModel?.mMovieId
                ?: "", type)
        val requestData = RequestHelper.getRequestBodyInRaw(request)
        RestHelper.makeRequest(this, mMembersService?.putWatchList(requestData), true, { response ->
            if (response.isSuccess(this) && type.equals("interested")) {
                // Stores a new entry built from the movie's id, name and thumbnail, then saves the
                // whole response.
                watchListFromLocal?.mMovieInterested?.add(WatchListModel().initData(watchListModel?.mMovieId, watchListModel?.mMovieName, watchListModel?.mMovieThumbnail))
                watchListFromLocal?.saveToLocal()
                // Position is the index passed in by the adapter click, so it must still be valid
                // in mInterestedList.
                mInterestedList[position]?.isChecked = true
                movieAdapters[0]?.also {
                    it.items = mInterestedList
                    it.notifyDataSetChanged()
                }
                DialogUtils.showToastDialog(context = this, message = getString(R.string.status_updated_message))
                tabInterestedCount++
                updateCountForTab()
            }
        })
    }

    /**
     * Delete watched movies
     *
     * @param position
     * @param watchListModel
     * @param type
     */
    private fun deleteWatchedMovie(position: Int, watchListModel: WatchListModel?, type: String) {
        // Built the same way as the put request, with a null id sent as an empty string.
        val request = WatchListRequest(mUserManager.mMemberId, watchListModel?.mMovieId
                ?: "", type)
        val requestData = RequestHelper.getRequestBodyInRaw(request)
        RestHelper.makeRequest(this, mMembersService?.deleteWatchList(requestData), true, { response ->

            if (response.isSuccess(this) && type.equals("interested")) {
                // Collects every stored entry with a matching movie id, so duplicate entries are
                // all removed. A null stored list gives an empty removal list.
                val list = watchListFromLocal?.mMovieInterested?.filter { it?.mMovieId == watchListModel?.mMovieId }
                        ?: arrayListOf()
                watchListFromLocal?.mMovieInterested?.removeAll(list)
                watchListFromLocal?.saveToLocal()
                // Unchecks the displayed item and redraws it; the item itself stays in the list.
                mInterestedList[position]?.isChecked = false
                (movieAdapters[0] as? WatchListAdapter)?.also {
                    it.items = mInterestedList
                    it.notifyDataSetChanged()
                }
                DialogUtils.showToastDialog(context = this, message = getString(R.string.status_updated_message))
                // Decrements the label count instead of recounting, matching the increment in
                // updateWatchedMovie.
                tabInterestedCount--
                updateCountForTab()
            }
        })
    }


    /**
     * On watch list item click
     *
     * @param position
     * @param item
     */
    override fun onWatchListItemClicked(position: Int, item: WatchListModel?) {
        // Clicks on the watched and recommended tabs are ignored. On the interested tab, the
        // item's current checked flag decides whether to delete it or add it.
        if (currentTab == 0) {
            if (item?.isChecked == true) {
                /*deleted item*/
                deleteWatchedMovie(position, item, "interested")
            } else {
                /*add new item*/
                updateWatchedMovie(position, item, "interested")
            }
        }
    }

    /**
     * Log bookmark screen
     *
     */
    fun logBookmarkScreen() {
        // Any index other than 0 or 1 is tracked as the recommended screen.
        when (currentTab) {
            0 -> {
                MajorApplication.trackScreenView(this, "interested_list")
            }
            1 -> {
                MajorApplication.trackScreenView(this, "watched_list")
            }
            else -> {
                MajorApplication.trackScreenView(this, "recommended_list")
            }
        }
    }


}
