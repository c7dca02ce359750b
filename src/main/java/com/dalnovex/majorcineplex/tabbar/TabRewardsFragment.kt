/*
 * Shows reward offers in tabs: one "All" tab plus one tab per active category, with each tab's
 * rewards held in a parallel list of buckets. Data comes from the saved instance state or, when
 * that is absent, from RewardService once the fragment is both created and visible. manageReward
 * then sorts the rewards into buckets before initTabLayout builds the tabs and
 * setUpRewardListByType highlights the chosen one. Sort and filter state lives in the global
 * Constant.sortType plus a Realm record read by updateSortFilterItem.
 */
package com.dalnovex.majorcineplex.tabbar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.RewardsListAdapter
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.features.movie.mycodeticket.MyCodeTicketActivity
import com.dalnovex.majorcineplex.features.myreward.MyRewardActivity
import com.dalnovex.majorcineplex.features.rewardsection.RewardActivity
import com.dalnovex.majorcineplex.features.rewardsection.pickupmethod.BaseRewardWithoutFullscreen
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.RewardItemClickedListener
import com.dalnovex.majorcineplex.model.SortAndFilterItemViewModel
import com.dalnovex.majorcineplex.model.response.CategoryModel
import com.dalnovex.majorcineplex.model.response.RewardModel
import com.dalnovex.majorcineplex.model.response.RewardResponse
import com.dalnovex.majorcineplex.model.response.RewardResponseModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.RewardService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.Utils
import com.vicpin.krealmextensions.queryFirst
import io.reactivex.functions.Consumer

class TabRewardsFragment : BaseTabFragment(), RewardItemClickedListener {

    private var rewardAdapter: RewardsListAdapter? = null
    /**
     * A cached response. Once set, setUserVisibleHint skips the network call and getRewardList
     * reuses it. It is saved under "REWARD_MODEL" so a recreated fragment keeps it.
     */
    private var rewardModel: RewardResponseModel? = null
    private var currentRewardType = REWARD_ALL
    private var categoryList: ArrayList<CategoryModel> = arrayListOf()
    private var rewardList: ArrayList<RewardModel> = arrayListOf()
    var pushPromotionId: String? = null

    /**
     * Index 0 holds every active reward, and index i+1 holds the rewards of categoryList[i]. Each
     * kept category adds exactly one bucket, so the size is always categoryList.size + 1.
     */
    private var fullRewardList: ArrayList<ArrayList<RewardModel>> = arrayListOf()
    private var sortFilterItem: SortAndFilterItemViewModel? = null

    /**
     * Built lazily on first use, which happens after the fragment has a context.
     */
    private val mRewardService: RewardService? by lazy {
        ServiceFactory.makeService(
            RewardService::class.java, context)
    }

    /**
     * Set in onActivityCreated so setUserVisibleHint does not fetch before the view and host
     * exist.
     */
    var isActivityCreated = false

    var dataList: ArrayList<RewardModel> = ArrayList()

    override fun layoutId(): Int = R.layout.fragment_rewards

    override fun onItemClick(rewardItem: RewardModel?) {
        startActivityForResult(RewardActivity.getStartIntent(mMainActivity, rewardItem), START_MY_REWARD_ACTIVITY_REQUEST_CODE)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isActivityCreated = true
        rewardModel = savedInstanceState?.getParcelable("REWARD_MODEL")
        // Resets the shared filter state, so updateSortFilterItem clears sortFilterItem on every
        // creation.
        Constant.sortType = -1
        view?.findViewById<AppCompatImageView>(R.id.img_filter_reward_fragment)?.setOnClickListener {
            // The result returns to onActivityResult under SORT_AND_FILTER_REQUEST_CODE.
            startActivityForResult(BaseRewardWithoutFullscreen.getStartIntent(Constant.sortType, mMainActivity, 3), SORT_AND_FILTER_REQUEST_CODE)
        }

        // This looks the view up in the host activity, while onResume looks it up inside the
        // fragment's view and sets its own listener.
        mMainActivity?.findViewById<AppCompatTextView>(R.id.tv_action_bar_left)?.setOnClickListener {
            if (mActivity?.mUserManager?.mIsLoggedIn == true) {
                startActivity(Intent(mMainActivity, MyRewardActivity::class.java))
            } else {
                // After login, onLoginSuccess opens MyRewardActivity.
                mMainActivity?.showLoginPage(this, true)
            }
        }

        updateSortFilterItem()

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Fetches only when the tab is shown, the activity is created and nothing is cached, so
        // switching back to the tab does not reload.
        if (isVisibleToUser && isActivityCreated && rewardModel == null) {
            getRewardList()
        }
    }

    private fun updateSortFilterItem() {
        // A value of -1 means no filter is chosen; otherwise the first stored
        // SortAndFilterItemViewModel is loaded from Realm.
        if (Constant.sortType == -1) {
            sortFilterItem = null
        } else {
            sortFilterItem = SortAndFilterItemViewModel().queryFirst()
        }
    }

    @SuppressLint("CheckResult")
    fun getRewardList() {
        if (activity == null) return
        // Clearing first and re-adding the placeholder for slot 0 keeps repeated calls from
        // appending duplicate categories or buckets.
        fullRewardList.clear()
        categoryList.clear()
        rewardList.clear()
        fullRewardList.add(ArrayList())
        // The host must be MainActivity, or this cast throws.
        activity?.let { mActivity = it as com.dalnovex.majorcineplex.MainActivity }
        if (rewardModel != null) {
            manageReward(rewardModel)
        } else {
            // An empty member ID is sent when no user is logged in.
            RestHelper.makeRequest(mMainActivity, mRewardService?.getRewardList(mActivity?.mUserManager?.mMemberId
                    ?: ""), true, Consumer<RewardResponse> { reward ->
                if (activity != null && activity?.isDestroyed != true && activity?.isFinishing != true) {
                    if (reward.isSuccess(mMainActivity)) {
                        rewardModel = reward.result
                        manageReward(rewardModel)
                    }
                }
            })
        }
    }

    private fun manageReward(rewardResponseModel: RewardResponseModel?) {
        // Only categories with IsActive "Y" are kept, each with an empty bucket, in response
        // order.
        rewardResponseModel?.mCategoryList?.let { its ->
            its.map { item ->
                if (item.IsActive == "Y") {
                    categoryList.add(item)
                    fullRewardList.add(arrayListOf())
                }
            }
        }

        rewardResponseModel?.mRewardListTicket?.let { rewardListTicket->
            rewardListTicket.map { item ->
                if (item.IsActive == true) {
                    rewardList.add(item)
                    for (i in 0 until categoryList.size) {
                        // The lowercased category name must equal item.type exactly. For example,
                        // "Food" matches type "food" but not "Food". A reward that matches no
                        // category appears only in the All tab.
                        if(categoryList[i].strCategoryName?.toLowerCase().equals(item.type)){
                            fullRewardList[i+1].add(item)
                        }
                    }
                }
            }
        }

        // Slot 0 becomes the same list object as rewardList, not a copy.
        fullRewardList[0] = rewardList

        // With no active category, no tabs are built and nothing is selected.
        if (categoryList.isNotEmpty()) {
            initTabLayout()
            setUpRewardListByType(REWARD_ALL)
        }

        // Opens the detail screen of the reward whose ID matches the pushed promotion, then clears
        // the ID so it opens only once.
        pushPromotionId?.let {
            rewardList.forEach {
                if (pushPromotionId == it.strRewardID) {
                    startActivity(RewardActivity.getStartIntent(activity as BaseActivity, it, false))
                    pushPromotionId = null
                }
            }
        }
    }

    private fun initTabLayout() {
        view?.findViewById<TabLayout>(R.id.tab_layout_my_reward)?.let { tabLayout ->
            tabLayout.removeAllTabs()
            // The "All" tab comes first, so tab position p maps to fullRewardList[p].
            tabLayout.addTab(tabLayout.newTab().setText(R.string.reward_all))
            for (category in categoryList) {
                tabLayout.addTab(tabLayout.newTab().setText(category.strCategoryName))
            }

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab?.position == 0) {
                        // A screen view is tracked only for the All tab.
                        MajorApplication.trackScreenView(activity as Activity, "reward_list")
                    }
                    setUpRewardListByType(tab?.position)

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })

            for (i in 0 until tabLayout.tabCount) {
                tabLayout.getTabAt(i)?.let {
                    // The custom TextView is what changeBackgroundTab restyles.
                    it.customView = getTabView(it.text.toString())
                }
            }

            // The All tab starts highlighted.
            changeBGEachTab(0)
        }
    }

    fun setUpRewardListByType(position: Int?) {
        changeBGEachTab(position)
        // position must be non-null here.
        currentRewardType = position!!
        setupRewardsList()
    }

    private fun setupRewardsList() {
    }

    private fun changeBGEachTab(position: Int?) {
        view?.findViewById<TabLayout>(R.id.tab_layout_my_reward)?.let { tab ->
            val tabCount = tab.tabCount
            // The do-while below always runs at least once, so an empty TabLayout must exit here.
            if (tabCount <= 0) return@let
            var currentTabIndex = 0
            do {
                tab.getTabAt(currentTabIndex)?.let {
                    try {
                        // A tab without a custom view throws at !!. The exception is caught and
                        // that tab is left unstyled.
                        changeBackgroundTab(it.customView!!, position != null && position == currentTabIndex)
                    } catch (e: Exception) {
                    }
                }
            } while (++currentTabIndex < tabCount)
        }
    }

    /**
     * The selected tab gets the filter drawable and the primary color. Others get no background
     * (resource 0) and gold text.
     */
    private fun changeBackgroundTab(view: View, isCurrent: Boolean) {
        if (isCurrent) {
            view.setBackgroundResource(R.drawable.bg_movies_filter)
            if (view is TextView) {
                view.setTextColor(Utils.getColor(activity as Context, R.color.colorPrimary))
            }
        } else {
            view.setBackgroundResource(0)
            if (view is TextView) {
                view.setTextColor(Utils.getColor(activity as Context, R.color.gold_main))
            }
        }
    }

    private fun getTabView(title: String): View {
        val v = LayoutInflater.from(activity).inflate(R.layout.item_filter_tab, null) as TextView
        v.text = title
        return v
    }

    /**
     * Continues the login flow started from tv_action_bar_left.
     */
    override fun onLoginSuccess(data: Intent?) {
        super.onLoginSuccess(data)
        startActivity(Intent(mMainActivity, MyRewardActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RewardActivity finishing with RESULT_OK leads on to MyRewardActivity.
        if (requestCode == START_MY_REWARD_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            startActivity(Intent(mMainActivity, MyRewardActivity::class.java))
        } else if (requestCode == SORT_AND_FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Re-reads the filter after the sort screen confirms.
            updateSortFilterItem()
            setupRewardsList()
        } else {
            // Any other code, including the 4011 request sent from onResume, goes to the base
            // class.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onStop() {
        super.onStop()
        // Keeps a progress dialog from staying on screen after the fragment stops.
        mMainActivity?.hideProgressDialog()
    }

    override fun onResume() {
        super.onResume()
        // Each !! requires the view to exist in the fragment's layout, or it throws.
        view?.findViewById<TextView>(R.id.txt_action_bar_title)!!.text = getString(R.string.title_rewards)
        view?.findViewById<AppCompatTextView>(R.id.tv_action_bar_left)!!.text = getString(R.string.my_profile__my_rewards_title)
        view?.findViewById<AppCompatTextView>(R.id.tv_action_bar_left)!!.setOnClickListener {
            // Reads the login flag from mActivity itself, whereas onActivityCreated reads it
            // through mUserManager.
            if (mActivity?.mIsLoggedIn == true) {
                startActivityForResult(Intent(mMainActivity, MyRewardActivity::class.java), 4011)
            } else {
                mActivity?.showLoginPage(this, true)
            }
        }

        view?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)!!.setOnClickListener {
            startActivity(Intent(mMainActivity, MyCodeTicketActivity::class.java))
        }
        // Visibility is re-evaluated on every resume, so it follows login and logout.
        if (mActivity?.mIsLoggedIn == true) {
            view?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)!!.setVisibility(View.VISIBLE)
        } else {
            view?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)!!.setVisibility(View.GONE)
        }
    }

    override fun notifyScrollTop() {
        view?.findViewById<RecyclerView>(R.id.rcl_tab_reward)?.smoothScrollToPosition(0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets a recreated fragment show the same data without a new request.
        outState.putParcelable("REWARD_MODEL", rewardModel)
    }

    companion object {

        /**
         * Define sort and filter request code
         */
        const val SORT_AND_FILTER_REQUEST_CODE = 422

        /**
         * Define start activity request code
         */
        const val START_MY_REWARD_ACTIVITY_REQUEST_CODE = 411

        /**
         * Define start reward activity request code
         */
        const val START_REWARD_ACTIVITY_REQUEST_CODE = 423

        /**
         * Reward type index of the "all" tab
         */
        const val REWARD_ALL = 0

        /**
         * Creates a new instance of this fragment
         */
        fun newInstance(): TabRewardsFragment = TabRewardsFragment()
    }

}
