/*
 * Shows a tab with a vertical feed list whose first row is a spotlight header, and opens a
 * different screen depending on the tapped item's feed type. Loading starts in setUserVisibleHint
 * once the view exists, then runs getData, getFeedList, setUpItemList and finally
 * getSpotLightList, which fills the header through setSpotLight. The feed list must be in the
 * adapter before the spotlight is fetched, because setSpotLight writes into that adapter.
 * mFeedList and mSpotLightList act as caches that survive recreation through the saved-state
 * bundle and are reused unless a pull-to-refresh forces both requests again.
 */
package com.dalnovex.majorcineplex.tabbar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.adapter.MajorLiveItemAdapter
import com.dalnovex.majorcineplex.features.majorlive.MajorLiveActivity
import com.dalnovex.majorcineplex.features.majorlive.NewsDetailActivity
import com.dalnovex.majorcineplex.features.movie.details.refactor.NewMovieDetailsActivity
import com.dalnovex.majorcineplex.features.movie.mycodeticket.MyCodeTicketActivity
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.FeedListResponse
import com.dalnovex.majorcineplex.model.FeedListResponseModel
import com.dalnovex.majorcineplex.model.response.SpotLightModel
import com.dalnovex.majorcineplex.model.response.SpotLightResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.LiveService
import com.dalnovex.majorcineplex.utils.FormatUtils

import io.reactivex.functions.Consumer

/**
 * setUpItemList passes this fragment to MajorLiveItemAdapter, so row taps come back through
 * onClickedItem.
 */
class TabMajorLiveFragment : BaseTabFragment(), OnClickTicketListener {

    /**
     * Built on first access, which is the first network request in getFeedList, using the
     * fragment's context at that moment.
     */
    private val mLiveService by lazy { ServiceFactory.makeService(LiveService::class.java, context) }
    private var mRecyclerViewItemList: RecyclerView? = null
    private var majorLiveAdapter: MajorLiveItemAdapter? = null

    private lateinit var img_action_bar_right: ImageView
    private lateinit var txt_action_bar_title: TextView
    private lateinit var srlMoviesTab: SwipeRefreshLayout

    /**
     * setUserVisibleHint can arrive before the view exists, so loading waits until onViewCreated
     * has set this.
     */
    private var isViewCreated: Boolean = false
    /**
     * Stays false until a finger drag starts, and until then onScrolled leaves the refresh
     * gesture's enabled state alone.
     */
    private var isUserScrolling = false
    /**
     * Replaced by each successful feed response and written to the saved state, so a non-empty
     * list lets getFeedList skip the network.
     */
    private var mFeedList = ArrayList<FeedListResponseModel>()
    private var mSpotLightList = ArrayList<SpotLightModel>()

    /**
     * "challenge" hands the whole model to MajorLiveActivity, and "news" passes the item id and a
     * formatted date. Any other type, including the friend_* constants, opens movie details with
     * the movie id.
     */
    override fun onClickedItem(item: Any?) {
        val data = item as FeedListResponseModel
        val mFeedType = data.mFeedType
        when {
            mFeedType == CHALLENGE_TYPE -> startActivity(MajorLiveActivity.getStartIntent(mMainActivity as BaseActivity, data))
            mFeedType == NEWS_TYPE -> {
                // createdTime is read as yyyy-MM-dd and rewritten as MMM dd, yyyy. If that throws,
                // strDate is null and an empty date string is passed on.
                val strDate = try {
                    val createdDate = (item as FeedListResponseModel).mData?.createdTime
                    FormatUtils.getDate(createdDate, "yyyy-MM-dd", "MMM dd, yyyy")
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                startActivity(NewsDetailActivity.getStartIntent(mActivity, data.mData?.id, strDate ?: ""))
            }
            else -> startActivity(
                    NewMovieDetailsActivity.createIntent(mActivity as Context, data?.mData?.mMovieInfo?.mMovieId)
            )
        }
    }

    /**
     * Binds the views and sets the title. The ticket icon's click is wired here, but whether it is
     * shown is decided in onResume.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_major_live, container, false)
        mRecyclerViewItemList = view.findViewById(R.id.rcl_major_live)
        srlMoviesTab = view!!.findViewById(th.co.invp.majorcineplexcambodia.R.id.srl_movies_tab)
        txt_action_bar_title = view.findViewById(th.co.invp.majorcineplexcambodia.R.id.txt_action_bar_title)
        img_action_bar_right = view.findViewById(th.co.invp.majorcineplexcambodia.R.id.img_action_bar_right)
        txt_action_bar_title.text = getString(R.string.title_major_live)
        img_action_bar_right.setOnClickListener {
            startActivity(Intent(mMainActivity as Context, MyCodeTicketActivity::class.java))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        savedInstanceState?.let {
            // onSaveInstanceState always writes both keys, so the !! holds for bundles this
            // fragment saved itself.
            mFeedList = it.getParcelableArrayList("FEED_LIST")!!
            mSpotLightList = it.getParcelableArrayList("SPOT_LIGHT_LIST")!!
        }
        srlMoviesTab.setOnRefreshListener {
            // The swipe spinner is stopped at once, and getData(true) shows the progress dialog
            // instead while bypassing both caches.
            srlMoviesTab.isRefreshing = false
            getData(true)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Loads when the tab becomes visible and its view has no adapter yet. Cached items in
        // mFeedList are reused, so the network is only hit by pull-to-refresh or an empty cache.
        if (isVisibleToUser && isViewCreated && mRecyclerViewItemList?.adapter == null) {
            getData()
        }
    }

    /**
     * Returns early when the fragment is detached, because the requests cast mMainActivity to a
     * Context.
     */
    fun getData(isRefreshData: Boolean = false) {
        if (isAdded.not()) {
            return
        }
        // Clearing the adapter first also means that a visible hint arriving while a request is
        // pending sees a null adapter and calls getData again.
        mRecyclerViewItemList?.adapter = null
        getFeedList(isRefreshData)
    }

    /**
     * Creates a fresh layout manager and adapter on each call. The header starts without spotlight
     * data until setSpotLight fills it.
     */
    private fun setUpItemList(itemDataList: ArrayList<FeedListResponseModel>) {

        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mRecyclerViewItemList?.layoutManager = mLayoutManager

        majorLiveAdapter = MajorLiveItemAdapter(this@TabMajorLiveFragment)
        majorLiveAdapter?.dataList = itemDataList
        mRecyclerViewItemList?.adapter = majorLiveAdapter
        // Pull-to-refresh is only enabled again once the list is back at the top
        mRecyclerViewItemList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Only a touch drag starts tracking, so a programmatic scroll from notifyScrollTop
                // alone does not toggle pull-to-refresh.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    this@TabMajorLiveFragment.isUserScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (this@TabMajorLiveFragment.isUserScrolling) {
                    // A downward scroll (dy > 0) turns refresh off. An upward scroll turns it back
                    // on only when canScrollVertically(-1) is false, meaning the list is at its
                    // top.
                    if (dy > 0) {
                        this@TabMajorLiveFragment.srlMoviesTab.isEnabled = false
                    } else if (recyclerView.canScrollVertically(-1).not()) {
                        this@TabMajorLiveFragment.srlMoviesTab.isEnabled = true
                    }
                }
            }
        })

    }

    /**
     * Refreshes only adapter position 0, the header row, and does nothing when no adapter has been
     * created yet.
     */
    private fun setSpotLight(spotLightModel: ArrayList<SpotLightModel>) {
        majorLiveAdapter?.headerList = spotLightModel
        majorLiveAdapter?.notifyItemChanged(0)
    }

    /**
     * Uses the network when there is no cache or when a refresh is requested. The member id falls
     * back to an empty string when none is set.
     */
    private fun getFeedList(isRefreshData: Boolean) {
        if (mFeedList.isEmpty().not() && isRefreshData.not()) {
            setUpItemList(mFeedList)
            getSpotLightList(isRefreshData)

        } else {
            mActivity?.showProgressDialog()
            RestHelper.makeRequest<FeedListResponse>(
                    mMainActivity as Context,
                    mLiveService?.getFeedList(mMainActivity?.mUserManager?.mMemberId
                            ?: ""),
                    true, Consumer {
                // The progress dialog is hidden for both successful and failed results.
                mActivity?.hideProgressDialog()
                // On failure the cached lists are shown again, because getData cleared the
                // adapter, and no new spotlight request is made.
                if (it.isSuccess(mMainActivity as Context)) {
                    val result = it.result as ArrayList<FeedListResponseModel>
                    mFeedList = result
                    setUpItemList(result)
                    // Passes isRefreshData along, so a pull-to-refresh also refetches the
                    // spotlight instead of reusing mSpotLightList.
                    getSpotLightList(isRefreshData)
                } else if (mFeedList.isEmpty().not()) {
                    setUpItemList(mFeedList)
                    setSpotLight(mSpotLightList)
                }
            }
            )
        }
    }

    private fun getSpotLightList(isRefreshData: Boolean) {
        // Follows the same rule as the feed: a non-empty cache is reused unless a refresh was
        // requested.
        if (mSpotLightList.isEmpty().not() && isRefreshData.not()) {
            setSpotLight(mSpotLightList)
        } else {
            RestHelper.makeRequest<SpotLightResponse>(mMainActivity as Context,
                    mLiveService?.getSpotLightList(), true, Consumer {
                val result = it.result
                // A failed or null result leaves both the cache and the header as they were.
                if (it.isSuccess(mMainActivity as Context) && result != null) {
                    mSpotLightList = result
                    setSpotLight(result)
                }
            }, errorConsumer = Consumer {
                // spotlight errors are ignored
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume so a login or logout elsewhere is reflected. Null counts as
        // logged out.
        if (mActivity?.mIsLoggedIn == true) {
            img_action_bar_right.visibility = View.VISIBLE
        } else {
            img_action_bar_right.visibility = View.GONE
        }
    }

    /**
     * Position 0 is the spotlight header row, so this scrolls back to the very top.
     */
    override fun notifyScrollTop() {
        mRecyclerViewItemList?.smoothScrollToPosition(0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("FEED_LIST", mFeedList)
        outState.putParcelableArrayList("SPOT_LIGHT_LIST", mSpotLightList)
    }


    /**
     * Only NEWS_TYPE and CHALLENGE_TYPE are compared in onClickedItem, and every other value takes
     * the movie-details branch.
     */
    companion object {
        const val NEWS_TYPE = "news"
        const val CHALLENGE_TYPE = "challenge"
        const val INTERESTED_TYPE = "friend_interested_movie"
        const val WATCHED_TYPE = "friend_watched_movie"
        const val RECOMMENDED_TYPE = "friend_recommanded_movie"
        fun newInstance() = TabMajorLiveFragment()
    }


}
