/*
 * Shows a member's following and follower lists in one RecyclerView, switched by a two-segment
 * control whose labels carry the list sizes. The hosting FriendListActivity fetches each list and
 * hands it back through setUpFollowingList and setUpFollowerList; the adapter shows only the list
 * that matches isOnFollowingList. Tapping a row asks the activity to follow or unfollow that
 * member. An AddFriendMessage on RxBus moves the view back to the following tab and reloads it.
 * onCreateView must bind the views before initAction, because the listeners and count updates use
 * the lateinit segment fields.
 */
package com.dalnovex.majorcineplex.features.friendlist

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.ceryle.segmentedbutton.SegmentedButton
import co.ceryle.segmentedbutton.SegmentedButtonGroup

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.FriendAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.friend.AddFriendFragment
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.listener.OnFriendAdapterItemClickListener
import com.dalnovex.majorcineplex.model.BusMessage
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.response.MemberModel
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.RxBus
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.setText
import io.reactivex.disposables.Disposable

class FriendListFragment : BaseFragment(), OnFriendAdapterItemClickListener {

    private var recyclerView : RecyclerView? = null
    private lateinit var sgbgFriend : SegmentedButtonGroup
    private lateinit var sgbgButtonFollowing : SegmentedButton
    private lateinit var sgbgButtonFollower : SegmentedButton
    /**
     * isOnFollowingList picks the list the adapter shows and is passed to the activity's add and
     * delete calls. currentTab holds the matching segment index, 0 for following and 1 for
     * follower. The code sets the two together so they stay in step.
     */
    private var isOnFollowingList = true
    private var currentTab = 0
    private var addedFriendList = arrayListOf<MemberModel>()
    /**
     * Field initializers run when the fragment is constructed, before it is attached, so activity
     * is still null here. initAction replaces both this adapter and the layout manager with ones
     * built from mActivity.
     */
    private var adapter : FriendAdapter = FriendAdapter(activity, this)
    private var layoutManager = LinearLayoutManager(activity)
    private var followerListFromServer = arrayListOf<MemberProfileModel>()
    private var followingListFromServer = arrayListOf<MemberProfileModel>()
    private var mAddFriendDisposable: Disposable? = null

    companion object {
        fun newInstance(): FriendListFragment {
            return FriendListFragment()
        }
    }

    /**
     * The lazy delegate caches the first cast. If the host is not a FriendListActivity, every call
     * made through this property does nothing.
     */
    private val mFriendListActivity: FriendListActivity? by lazy { activity as? FriendListActivity }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened from a notification: start on the follower tab
        activity?.intent?.let {
            // This runs before the views exist. initAction's post applies currentTab to the
            // segment control once it has been laid out.
            if (it.getBooleanExtra("IS_NOTIFICATION", false)){
                currentTab = 1
                isOnFollowingList = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_friend_list, container, false)
        setUpActionBar()
        bindView(view)
        initAction()
        return view
    }

    override fun onDestroyView() {
        mAddFriendDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onItemClickListener(position: Int, friend: MemberProfileModel?) {
        friend ?: return
        // A member already followed gets a confirm dialog before unfollowing. Any other member is
        // followed at once, with no prompt.
        if (friend.isFollowing!!) {
            DialogUtils.showMessageDialog(activity as Context, activity!!.getString(R.string.my_friends_confirm_to_unfollow_text),
                    object : DialogButtonClickListener {
                        override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                            mFriendListActivity?.deleteFollower(isOnFollowingList, friend)
                            // The counts are recomputed from the lists held here. Those lists
                            // change only when the activity calls setUpFollowingList or
                            // setUpFollowerList again.
                            updateFollowingTabCount()
                            updateFollowerTabCount()
                        }

                        override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
                        }
                    }, true)
        } else {
            mFriendListActivity?.addFollower(isOnFollowingList, friend)
        }
    }

    private fun updateFollowingTabCount() {
        mActivity?.let {
            // The label shows the count only when the list is non-empty and the activity is
            // running. For example, 3 followed members fill the format string with 3, while an
            // empty list shows the plain label.
            sgbgButtonFollowing.setText(if (followingListFromServer.size != 0 && mActivity?.mIsActivityRunning == true)
                String.format(it.getString(R.string.my_friends_text_following_upper), followingListFromServer.size)
            else
                it.getString(R.string.my_profile_following)
            )
            sgbgButtonFollowing.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        }
    }

    private fun updateFollowerTabCount() {

        // When mActivity is null this method sets an empty label. updateFollowingTabCount leaves
        // its label unchanged in the same case.
        sgbgButtonFollower.setText(mActivity?.let {
            if (followerListFromServer.size != 0 && mActivity?.mIsActivityRunning == true)
                String.format(it.getString(R.string.my_friends_text_follower_upper), followerListFromServer.size)
            else
                it.getString(R.string.my_profile_follower)
        } ?: "")
        sgbgButtonFollower.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
    }


    private fun setUpActionBar() {
        setTitle(activity!!.getString(R.string.my_friends_title))
        activity!!.findViewById<AppCompatImageView>(R.id.img_action_bar_right).setImageDrawable(Utils.getDrawable(activity as Context, R.drawable.ic_add_gold))
        activity!!.findViewById<AppCompatImageView>(R.id.img_action_bar_right).setPadding(resources.getDimensionPixelSize(R.dimen._3sdp), resources.getDimensionPixelSize(R.dimen._3sdp),
                resources.getDimensionPixelSize(R.dimen._3sdp), resources.getDimensionPixelSize(R.dimen._3sdp))
        showActionBarLeft(true, false)
        showActionBarRight(true)
        // The gold add icon on the right of the action bar opens AddFriendFragment.
        activity!!.findViewById<AppCompatImageView>(R.id.img_action_bar_right).setOnClickListener { gotoNextFragment(AddFriendFragment.newInstance(true), true) }
    }

    private fun bindView(view: View) {
        recyclerView = view.findViewById(R.id.rv_friend_list)
        sgbgFriend = view.findViewById(R.id.sgbg_friend)
        sgbgButtonFollowing = view.findViewById(R.id.following_sg_btn)
        sgbgButtonFollower = view.findViewById(R.id.follower_sg_btn)
    }

    fun setUpFollowingList(followingList: ArrayList<MemberProfileModel>?) {
        followingList?.let {
            followingListFromServer = it
            // The list passed in is kept and sorted in place by userName, so the caller's list is
            // reordered as well. A null argument keeps the previous list, but the adapter and the
            // count are still refreshed.
            if (followingListFromServer.size > 1) {
                followingListFromServer.sortBy {
                    it.userName
                }
            }
        }
        // The adapter receives the list only while its tab is the one shown, so a reply for the
        // hidden tab updates only that tab's count.
        if (isOnFollowingList) {
            adapter.setUpList(followingListFromServer)
        }
        updateFollowingTabCount()
    }

    fun setUpFollowerList(followerList: ArrayList<MemberProfileModel>?) {
        followerList?.let {
            followerListFromServer = it
            if (followerListFromServer.size > 1) {
                followerListFromServer.sortBy {
                    it.userName
                }
            }
        }
        if (!isOnFollowingList) {
            adapter.setUpList(followerListFromServer)
        }
        updateFollowerTabCount()
    }

    private fun initAction() {
        adapter = FriendAdapter(mActivity, this)

        // After a friend is added elsewhere the view switches back to the following list and
        // reloads it. The tab index and the segmented control are moved to the following tab too.
        mAddFriendDisposable = RxBus.listen(BusMessage.AddFriendMessage::class.java) {
            isOnFollowingList = true
            currentTab = 0
            sgbgFriend.setPosition(currentTab)
            // The list carried by the bus message is stored before the following list is fetched
            // again.
            addedFriendList = it.dataList
            mFriendListActivity?.getFollowingList()

        }

        adapter.setUpList(followingListFromServer)

        layoutManager = LinearLayoutManager(mActivity)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = adapter
        // The index of the clicked segment becomes currentTab, and the screen is logged at once.
        sgbgFriend.setOnClickedButtonListener {
            currentTab = it
            logMyFriendListScreen()
            // After 400 ms the adapter swaps to the cached list for the chosen tab and the
            // activity fetches it again. The fresh result then replaces the cached rows through
            // the setUp methods.
            sgbgFriend.postDelayed({
                if (it == 0) {
                    isOnFollowingList = true
                    adapter.setUpList(followingListFromServer)
                    mFriendListActivity?.getFollowingList()
                } else {
                    isOnFollowingList = false
                    adapter.setUpList(followerListFromServer)
                    mFriendListActivity?.getFollowerList()
                }
            }, 400)
        }

        // Posting defers this until the control is laid out, so setPosition takes effect. Both
        // lists are requested so that both labels get their counts.
        sgbgFriend.post {
            sgbgFriend.setPosition(currentTab)
            mFriendListActivity?.getFollowingList()
            mFriendListActivity?.getFollowerList()
        }
    }

    /**
     * This returns the same layout that onCreateView inflates.
     */
    override fun layoutId(): Int {
        return R.layout.activity_friend_list
    }

    override fun onResume() {
        super.onResume()
        logMyFriendListScreen()
    }

    fun logMyFriendListScreen() {
        // Each tab logs its own screen name, and any other index logs nothing.
        when (currentTab) {
            0 -> MajorApplication.trackScreenView(activity as Activity, "my_friend_list_following")
            1 -> MajorApplication.trackScreenView(activity as Activity, "my_friend_list_follower")
        }
    }
}
