/*
 * Hosts FriendListFragment and makes the network calls behind it for the member's follower and
 * following lists. Each fetch hands the result to the fragment and copies it into the cached
 * member profile held by mUserManager. Adding or deleting a follower sends the request and, on
 * success, fetches again whichever list the caller says is on screen, so the view is rebuilt from
 * server data rather than edited locally. The profile is read from mUserManager in onCreate and
 * written back after every list update.
 */
package com.dalnovex.majorcineplex.features.friendlist

import android.os.Bundle

import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.FollowerProfileResponse
import com.dalnovex.majorcineplex.model.MemberFriendModel
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.request.AddFollowerRequest
import com.dalnovex.majorcineplex.model.request.DeleteFollowerRequest
import com.dalnovex.majorcineplex.model.response.AddDeleteFollowerResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService

import io.reactivex.functions.Consumer

import java.util.ArrayList

class FriendListActivity : BaseActivity() {

    private val mMembersService by lazy {
        ServiceFactory.makeService(MembersService::class.java, this)
    }

    /**
     * Created once with the activity; every list result is pushed into this same instance.
     */
    private val friendListFragment = FriendListFragment.newInstance()

    /**
     * Replaced in onCreate by the user manager's profile, which the update methods then modify and
     * write back.
     */
    private var mMemberProfile: MemberProfileModel? = MemberProfileModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addFragment(friendListFragment)

        mMemberProfile = mUserManager.mMemberProfile
    }

    override fun onBackPressed() {
        // Fragments pushed over the list are popped first, and the activity closes only when the
        // back stack is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    fun getFollowerList() {

        val mMemberId = mUserManager.mMemberId

        mUserManager.requestFollowersList(this, Consumer {
            // The cached profile is updated before the fragment shows the list.
            updateFollowerListToLocal(it)
            friendListFragment.setUpFollowerList(it)
        })
    }

    fun getFollowingList() {

        val mMemberId = mUserManager.mMemberId

        val single = mMembersService?.getFollowingList(mMemberId)

        RestHelper.makeRequest(this, single, true,
                Consumer<FollowerProfileResponse> {
                    // Nothing is updated unless the response reports success.
                    if (it.isSuccess(this)) {

                        updateFollowingListToLocal(it.result)
                        friendListFragment.setUpFollowingList(it.result)

                        // Only entries whose isFollowing is exactly true are kept; for example,
                        // three results with true, false and null leave one friend.
                        mUserManager.mFriendList = it.result?.filter { it.isFollowing == true } as ArrayList<MemberProfileModel>
                    }
                })
    }

    fun deleteFollower(isOnFollowingList: Boolean, friend: MemberProfileModel) {

        val mMemberId = mUserManager.mMemberId

        val requestBody = DeleteFollowerRequest(mMemberId, friend.memberId.toString())
        val request = RequestHelper.getRequestBodyInRaw(requestBody)
        val single = mMembersService?.deleteFollower(request)

        RestHelper.makeRequest(this, single, true,
                Consumer<AddDeleteFollowerResponse> {
                    if (it.isSuccess(this)) {

                        // The flag picks which list to reload, so the tab the user is on shows the
                        // change.
                        if (isOnFollowingList)
                            getFollowingList()
                        else
                            getFollowerList()
                    }
                }
        )
    }

    fun addFollower(isOnFollowingList: Boolean, friend: MemberProfileModel) {

        val mMemberId = mUserManager.mMemberId

        // The API takes an array of IDs, and here it holds only this friend.
        val requestBody = AddFollowerRequest(mMemberId, arrayOf(friend.memberId.toString()))
        val request = RequestHelper.getRequestBodyInRaw(requestBody)
        val single = mMembersService?.addFollower(request)

        RestHelper.makeRequest(this, single, true,
                Consumer<AddDeleteFollowerResponse> {
                    if (it.isSuccess(this)) {

                        // Push handling is told of the new follower only after the server confirms
                        // success, and before the list reloads.
                        mUserManager.postAddFollowerForPush(arrayOf(friend.memberId.toString()))

                        if (isOnFollowingList)
                            getFollowingList()
                        else
                            getFollowerList()
                    }
                }
        )
    }

    // Update follower list to local realm
    private fun updateFollowerListToLocal(followerList: java.util.ArrayList<MemberProfileModel>?) {

        // The stored followers are cleared and rebuilt, not merged, so a null list leaves them
        // empty.
        mMemberProfile?.followers?.clear()
        followerList?.forEach {
            val followerList = MemberFriendModel().initDataWithMemberProfileModel(it)
            mMemberProfile?.followers?.add(followerList)
        }
        // The changed profile is assigned back, so mUserManager holds the new followers.
        mUserManager.mMemberProfile = mMemberProfile
    }

    // Update following list to local realm
    private fun updateFollowingListToLocal(followingList: java.util.ArrayList<MemberProfileModel>?) {

        // Same as the follower update: cleared, rebuilt from the response, then written back to
        // mUserManager.
        mMemberProfile?.followings?.clear()
        followingList?.forEach {
            val followingList = MemberFriendModel().initDataWithMemberProfileModel(it)
            mMemberProfile?.followings?.add(followingList)
        }
        mUserManager.mMemberProfile = mMemberProfile
    }
}
