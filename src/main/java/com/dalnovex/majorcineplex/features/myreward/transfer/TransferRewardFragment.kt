/*
 * Lists the member's followers so that one can be picked to receive a reward. Pressing transfer
 * sets RESULT_OK and finishes the hosting activity. On view creation the fragment sets up the
 * action bar and views, then asks the user manager for followers, and the callback passes them to
 * updateAdapter, which builds or refreshes the adapter and the count header. Item clicks record
 * the chosen friend and toggle the transfer button. When the back stack changes, for example on
 * returning from AddFriendFragment, the action bar is rebuilt and the list is requested again.
 */
package com.dalnovex.majorcineplex.features.myreward.transfer

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.TransferRewardAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.friend.AddFriendFragment
import com.dalnovex.majorcineplex.listener.OnFriendAdapterItemClickListener
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.response.RewardModel
import com.dalnovex.majorcineplex.utils.Utils

import io.reactivex.functions.Consumer

class TransferRewardFragment : BaseFragment(), OnFriendAdapterItemClickListener {

    companion object {
        /**
         * The reward is set directly on the property rather than put in the fragment arguments.
         */
        fun newInstance(rewardItem: RewardModel?): TransferRewardFragment {
            val fragment = TransferRewardFragment()
            fragment.rewardItem = rewardItem
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_transfer_reward
    }

    private var friendAdapter: TransferRewardAdapter? = null
    private lateinit var tvCount: AppCompatTextView
    private lateinit var rvFriends: RecyclerView
    private lateinit var tvTransfer: AppCompatTextView
    private var selectedFriend: MemberProfileModel? = null
    /**
     * Read in onDestroy to decide whether the shared toolbar gets hidden.
     */
    private var isClickedTransfer = false

    var rewardItem: RewardModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showToolbarWithoutAnimation()
        initView()
        getFriendList()
    }

    /**
     * Also called from onPopStackChanged, because the action bar belongs to the activity and has
     * to be set up again once a fragment pushed on top is popped. The right icon opens
     * AddFriendFragment with true.
     */
    private fun setupActionBar() {
        val title_str = activity!!.getString(R.string.transfer_reward_title)
        setTitle(title_str)
        mActivity?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)
                ?.setImageDrawable(Utils.getDrawable(activity!!, R.drawable.ic_add_gold))

        activity?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)
                ?.setPadding(resources.getDimensionPixelSize(R.dimen._3sdp),
                        resources.getDimensionPixelSize(R.dimen._3sdp),
                        resources.getDimensionPixelSize(R.dimen._3sdp),
                        resources.getDimensionPixelSize(R.dimen._3sdp))

        showActionBarLeft(true, false)
        showActionBarRight(true)

        activity?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)
                ?.setOnClickListener {
                    mActivity?.addFragmentWithAnimation(AddFriendFragment.newInstance(true))
                }
    }

    private fun initView() {
        setupActionBar()
        tvCount = view!!.findViewById(R.id.tv_transfer_reward_my_friend_count)
        rvFriends = view!!.findViewById(R.id.rv_transfer_friends)
        tvTransfer = view!!.findViewById(R.id.tv_transfer_reward_transfer)
        // Header starts without a count until updateAdapter fills it in.
        tvCount.text = getString(R.string.my_friends_title).toLowerCase().capitalize()
        rvFriends.layoutManager = LinearLayoutManager(context)
        rvFriends.setHasFixedSize(true)
        // Stays disabled until onItemClickListener receives a friend whose isSelected is true.
        tvTransfer.isEnabled = false
        tvTransfer.setOnClickListener {
            isClickedTransfer = true
            mActivity?.setResult(Activity.RESULT_OK)
            mActivity?.finish()
        }
    }

    private fun getFriendList() {
        mActivity?.mUserManager?.requestFollowersList(mActivity,
                Consumer { friends ->
                    updateAdapter(friends)
                }, true)
    }

    /**
     * Builds the header from the title plus the size. For example, three friends give the title
     * followed by " (3)". An empty list leaves the header as the bare title and does not touch the
     * adapter.
     */
    private fun updateAdapter(friends: ArrayList<MemberProfileModel>) {
        val stringBuilder = StringBuilder(getString(R.string.my_friends_title).toLowerCase().capitalize())
        if (friends.isNotEmpty()) {
            stringBuilder.append(" (${friends.size})")
            // The first non-empty result creates and attaches the adapter, and later results reuse
            // it.
            if (friendAdapter == null) {
                friendAdapter = TransferRewardAdapter(friends, this)
                rvFriends.adapter = friendAdapter
            } else {
                friendAdapter?.setData(friends)
                // Reapplies the earlier choice so that it survives a reload of the list.
                selectedFriend?.let {
                    friendAdapter?.selectOnlyOneFriend(it)
                }
            }
        }
        tvCount.text = stringBuilder.toString()
    }

    override fun onItemClickListener(position: Int, friend: MemberProfileModel?) {
        friend ?: return
        selectedFriend = friend
        // The button follows the friend's isSelected flag at click time.
        tvTransfer.isEnabled = friend.isSelected
        friendAdapter?.selectOnlyOneFriend(friend)
    }

    override fun onPopStackChanged() {
        setupActionBar()
        getFriendList()
    }

    override fun onDestroy() {
        // The toolbar is hidden only when leaving without transferring, since after a transfer the
        // activity is already finishing.
        if (!isClickedTransfer) {
            hideToolbarWithoutAnimation()
        }
        super.onDestroy()
    }

}
