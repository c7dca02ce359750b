/*
 * Shows the member's rewards in a list that a segmented tab control splits into a valid group and
 * a used/expired group. When the view is created, the fragment binds its views, sets up the
 * toolbar, then fetches the member's rewards. The fetch fills the shared valid and used/expired
 * lists, shows the valid list and writes item counts into the tab labels. A tab click puts a new
 * adapter over the matching list and logs a screen view. An item click either opens the reward
 * screen for a result or, for a web-site reward on the valid tab, opens a browser.
 */
package com.dalnovex.majorcineplex.features.myreward

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import co.ceryle.segmentedbutton.SegmentedButton
import co.ceryle.segmentedbutton.SegmentedButtonGroup
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.MyRewardAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.rewardsection.RewardActivity
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.MyRewardItemClickedListener
import com.dalnovex.majorcineplex.model.RewardStateType
import com.dalnovex.majorcineplex.model.response.MyRewardModel
import com.dalnovex.majorcineplex.model.response.MyRewardResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.RewardService
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.setText
import io.reactivex.functions.Consumer

class MyRewardFragment : BaseFragment(), MyRewardItemClickedListener {

    private lateinit var rewardAdapter: MyRewardAdapter
    private lateinit var rvRewardList: RecyclerView
    private lateinit var sbRewardGroup: SegmentedButtonGroup
    private lateinit var sbValidReward: SegmentedButton
    private lateinit var sbUsedExpiredReward: SegmentedButton

    private var selectedRewardItem: MyRewardModel? = null
    /**
     * Starts at 0 and is only changed by tab clicks. It decides whether web-site rewards may open,
     * and which screen name logMyRewardScreen records.
     */
    private var tabPosition = 0


    /**
     * A null item is ignored. The item is kept in selectedRewardItem before branching on its
     * status.
     */
    override fun onItemClick(rewardItem: MyRewardModel?) {
        rewardItem ?: return

        selectedRewardItem = rewardItem

        if (rewardItem.status != RewardStateType.WEB_SITE_REWARD.value) {
            // Starts the reward screen with request code 422. onActivityResult only passes results
            // to the base class, so this fragment does not reload its lists.
            startActivityForResult(RewardActivity.getStartIntent(mActivity, rewardItem, true), RELOAD_DATA_WHEN_TRANSFERRED_SUCCESS_REQUEST_CODE)
        } else {
            // just only valid item can open reward web.
            if (tabPosition == RewardStateType.VALID_REWARD.value) {
                Utils.openBrowser(mActivity, rewardItem.url)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
    }


    override fun layoutId(): Int {
        return R.layout.fragment_my_reward
    }

    private var myRewardList: ArrayList<MyRewardModel> = ArrayList()

    /**
     * Created on first access using the fragment's context. Calls made through it are skipped when
     * it is null.
     */
    private val mRewardService: RewardService? by lazy { ServiceFactory.makeService(RewardService::class.java, context) }

    companion object {
        const val RELOAD_DATA_WHEN_TRANSFERRED_SUCCESS_REQUEST_CODE = 422
    }

    private fun initView() {
        // These lookups need the fragment's view, so initView must run from onViewCreated or
        // later, never before it.
        rvRewardList = view!!.findViewById(R.id.rv_reward_list)
        sbRewardGroup = view!!.findViewById(R.id.sb_reward_group)
        sbValidReward = view!!.findViewById(R.id.sb_valid_reward)
        sbUsedExpiredReward = view!!.findViewById(R.id.sb_used_expired_reward)
        rvRewardList.layoutManager = LinearLayoutManager(context)
        rvRewardList.setHasFixedSize(true)

        // The adapter is swapped before tabPosition is updated, and logging runs last so it
        // records the newly chosen tab.
        sbRewardGroup.setOnClickedButtonListener { position ->
            updateAdapter(getRewardListByFilter(position))
            tabPosition = position
            logMyRewardScreen()
        }
        setupActionBar()

    }

    override fun showActionBarRight(show: Boolean) {

        // The icon is set before the base method applies visibility. The click handler always
        // reports RESULT_OK and then closes through onBackPressed.
        activity!!.findViewById<AppCompatImageView>(R.id.img_action_bar_right).setImageResource(R.drawable.ic_yellow_rewards)
        super.showActionBarRight(show)
        activity!!.findViewById<AppCompatImageView>(R.id.img_action_bar_right).setOnClickListener {
            // always pass success
            mActivity?.setResult(Activity.RESULT_OK)
            mActivity?.onBackPressed()
        }

    }

    private fun setupActionBar() {
        showToolbarWithoutAnimation()
        setTitle(getString(R.string.my_profile__my_rewards_title))
        showActionBarLeft(true, false)
        showActionBarRight(true)
    }

    /**
     * The lists are cleared before the request goes out, so calling this again does not duplicate
     * items.
     */
    fun getMyRewardList() {

        myRewardList.clear()
        validList.clear()
        usedExpiredList.clear()




        // get current Id from login data.
        val memberId = mActivity?.mUserManager?.mMemberId ?: ""

        // The callback appends the server's valid and expired entries to the matching lists. A
        // missing result or a missing list leaves that list empty.
        RestHelper.makeRequest(mActivity, mRewardService?.getMyRewardList(memberId), true, Consumer<MyRewardResponse> { response ->
            response.result?.mValidListReward?.forEach { model -> validList.add(model) }
            response.result?.mExpiredListReward?.forEach { model -> usedExpiredList.add(model) }
            // After a load the valid list is always shown, whatever tab was last selected.
            updateAdapter(validList)
            updateBadgeCount()
        })
    }


    private fun initData() {
        getMyRewardList()
    }

    private val validList = ArrayList<MyRewardModel>()
    private val usedExpiredList = ArrayList<MyRewardModel>()
    private val transferredList = ArrayList<MyRewardModel>()

    private fun updateBadgeCount() {
        // Each label is the uppercased string resource, with a count added only when it is above
        // zero. For example, three valid rewards give the label followed by " (3)", and zero gives
        // the bare label.
        val validStr = StringBuilder().append(getString(R.string.my_reward_valid).toUpperCase())
        val validCount = validList.size
        if (validCount > 0) {
            validStr.append(" (${validCount})")
        }
        sbValidReward.setText(validStr.toString())
        sbValidReward.textAlignment = View.TEXT_ALIGNMENT_CENTER

        val sbUseExpiredReward = StringBuilder().append(getString(R.string.my_reward_used_expired).toUpperCase())
        val usedExpiredCount = usedExpiredList.size
        if (usedExpiredCount > 0) {
            sbUseExpiredReward.append(" (${usedExpiredCount})")
        }
        sbUsedExpiredReward.setText(sbUseExpiredReward.toString())
        sbUsedExpiredReward.textAlignment = View.TEXT_ALIGNMENT_CENTER

        val sbTransferredReward = StringBuilder().append(getString(R.string.my_reward_transferred).toUpperCase())
        val transferredRewardCount = transferredList.size
        if (transferredRewardCount > 0) {
            sbTransferredReward.append(" (${transferredRewardCount})")
        }
    }

    /**
     * Any position other than VALID_REWARD.value, including 1 or 2, returns the used/expired list.
     */
    private fun getRewardListByFilter(pos: Int): ArrayList<MyRewardModel> {

        if (pos == RewardStateType.VALID_REWARD.value) {
            return validList
        } else {
            return usedExpiredList
        }
    }

    /**
     * A new adapter is built on every call around the live field list, not a copy. Later changes
     * to that list reach the view only after the next updateAdapter or notify call.
     */
    private fun updateAdapter(items: ArrayList<MyRewardModel>) {
        rewardAdapter = MyRewardAdapter(items, this)
        rvRewardList.adapter = rewardAdapter
    }

    /**
     * Rebuilds the toolbar when the back stack changes, so the title and buttons return when this
     * fragment is shown again.
     */
    override fun onPopStackChanged() {
        setupActionBar()
    }

    private fun getTransferredRewardList(transferredMessage: String?) {
        setupActionBar()
        sbRewardGroup.position = 2
        updateAdapter(getRewardListByFilter(sbRewardGroup.position))
        updateBadgeCount()
        transferredMessage?.also {
            DialogUtils.showToastDialog(context, "${getString(R.string.my_reward_transferred)}\n $transferredMessage")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Logs the current tab each time the fragment resumes, in addition to the logging done on tab
     * clicks.
     */
    override fun onResume() {
        super.onResume()
        logMyRewardScreen()
    }

    private fun logMyRewardScreen() {
        // Only positions 0 and 1 are tracked. Any other position records nothing.
        when (tabPosition) {
            0 -> MajorApplication.trackScreenView(activity as Activity, "my_reward_list_valid")
            1 -> MajorApplication.trackScreenView(activity as Activity, "my_reward_list_used")
        }
    }

}
