/*
 * Lets the user follow app members found among the phone's contacts. Once READ_CONTACTS is
 * granted, a contacts task reads the address book, the numbers and emails go to the members
 * service, and the matched members fill the list with every row selected. Row taps and the
 * select-all toggle keep mSelectedMembersList and the add button's count in step, and the add
 * button sends the selected member ids as a follow request. On success the fragment either
 * publishes the selection on RxBus and pops itself, or finishes the activity with RESULT_OK,
 * depending on the flags set through newInstance.
 */
package com.dalnovex.majorcineplex.features.friend

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.MembersAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.ContactListener
import com.dalnovex.majorcineplex.model.BusMessage
import com.dalnovex.majorcineplex.model.request.AddFollowerRequest
import com.dalnovex.majorcineplex.model.request.ContactRequest
import com.dalnovex.majorcineplex.model.request.MembersListRequest
import com.dalnovex.majorcineplex.model.response.AddDeleteFollowerModel
import com.dalnovex.majorcineplex.model.response.AddDeleteFollowerResponse
import com.dalnovex.majorcineplex.model.response.MemberModel
import com.dalnovex.majorcineplex.model.response.MembersListResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.RxBus
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.asynctask.GetContactsAsyncTask

import io.reactivex.functions.Consumer

class AddFriendFragment : BaseFragment(), ContactListener.OnClickContactSelected, View.OnClickListener {

    /**
     * Both flags are set only by newInstance; a fragment made with the plain constructor keeps
     * both false.
     */
    private var isFromMyFriend = false
    private var setIsClose = false
    private lateinit var rclvMembersList : RecyclerView
    private lateinit var llContactList : RelativeLayout
    private lateinit var llFindFriend: LinearLayout
    private lateinit var llSelectAll: LinearLayout
    private lateinit var tvAddFiend: TextView
    private lateinit var tvAllow: TextView
    private lateinit var imgSelectAll : ImageView
    private var mMembersList: ArrayList<MemberModel>? = null
    /**
     * After showData this is the same list object as mMembersList while everything is selected; a
     * row tap replaces it with a filtered copy.
     */
    private var mSelectedMembersList: ArrayList<MemberModel>? = ArrayList()
    /**
     * Starts true to match showData, which marks every row selected.
     */
    private var isSelectAll = true
    private lateinit var mMembersListAdapter: MembersAdapter
    /**
     * Built on first use, from mActivity as it is at that moment.
     */
    private val mMemberService: MembersService? by lazy {
        ServiceFactory.makeService(MembersService::class.java, mActivity)
    }

    override fun layoutId(): Int = R.layout.fragment_add_friend

    override fun onResume() {
        super.onResume()
        setTitle(getString(R.string.add_friends))

        // Coming from the friends screen hides the right action button; the first-time flow shows
        // it as a close button.
        if (isFromMyFriend) {
            showActionBarRight(false)
            MajorApplication.trackScreenView(activity!!, "add_friend_contact_list")
        }
        else {
            showActionBarRight(true)
            MajorApplication.trackScreenView( activity!!, "first_add_friend")
        }
        showActionBarLeft(true, false)
        // The icon and its listener are set on every resume because the view belongs to the
        // activity, not to this fragment.
        mActivity?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.setImageDrawable(Utils.getDrawable(activity!!, R.drawable.ic_close))
        mActivity?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.setOnClickListener {
            // With setIsClose the close button ends the whole activity with RESULT_OK; otherwise
            // it only goes back one fragment.
            if (setIsClose) {
                mActivity?.setResult(Activity.RESULT_OK)
                mActivity?.finish()
            }
            else mActivity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tvAddFiend =  view!!.findViewById(R.id.tv_add_friend)
        view!!.findViewById<View>(R.id.tv_manual_search).setOnClickListener(this)
        tvAddFiend.setOnClickListener(this)
        tvAllow = view!!.findViewById(R.id.tv_allow)
        tvAllow.setOnClickListener(this)
        llSelectAll = view!!.findViewById(R.id.ll_select_all)
        llSelectAll.setOnClickListener(this)
        imgSelectAll = view!!.findViewById(R.id.img_select_all)
        llContactList = view!!.findViewById(R.id.ll_contact_list)
        llFindFriend = view!!.findViewById(R.id.ll_find_friend)
        rclvMembersList = view!!.findViewById(th.co.invp.majorcineplexcambodia.R.id.recycler_view)
        val layoutManager = LinearLayoutManager(activity)
        rclvMembersList.layoutManager = layoutManager
        rclvMembersList.setItemViewCacheSize(20)
        rclvMembersList.isDrawingCacheEnabled = true
        // If the permission is already held, contacts load at once and the allow button is hidden;
        // otherwise the button stays so the user can grant it.
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContactList()
            tvAllow.visibility = View.GONE
        }
    }

    private fun loadContactList() {
        // The consumer ignores its argument: showData reads mMembersList, which the response
        // handler sets before calling the consumer.
        matchContactsListWithMembers(Consumer { memberList -> showData() })
    }

    private var mGetContactsTask: GetContactsAsyncTask? = null

    override fun onDestroy() {
        // Cancels a contacts task that is still running when the fragment is destroyed.
        if (mGetContactsTask != null && !mGetContactsTask!!.isCancelled) {
            mGetContactsTask!!.cancel(true)
        }
        super.onDestroy()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_select_all -> {
                isSelectAll = !isSelectAll
                changedSelectAllStatus()
            }
            R.id.tv_add_friend -> {
                // add friend
                if (mMembersList?.size?: 0 > 0) {
                    addFollowers()
                }
                else {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
            R.id.tv_allow -> {
                // request permission
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    loadContactList()
                } else {
                    if (checkToRequestPermission(Manifest.permission.READ_CONTACTS, 3, R.string.content_contact_permission)) {
                        loadContactList()
                    }
                }
            }
            R.id.tv_manual_search -> {
                if (isFromMyFriend) {
                    gotoNextFragment(SearchFriendsFragment.newInstance(true), true)
                } else {
                    gotoNextFragment(SearchFriendsFragment(), true)
                }
            }
        }
    }

    private fun addFollowers() {
        // Runs only if requestToAddFollower actually sent a request. For a single friend, the last
        // character of the formatted message is dropped.
        requestToAddFollower(Consumer { addDeleteFollowerModel ->
            if (!mSelectedMembersList.isNullOrEmpty()) {
                var txt = getString(R.string.my_friends_success_to_add_friend, mSelectedMembersList!!.size)
                if (mSelectedMembersList!!.size == 1) {
                    txt = txt.substring(0, txt.length - 1)
                }
                DialogUtils.showToastDialog(mActivity, txt)
            }
            if (isFromMyFriend) {
                // Other screens receive the added members through RxBus before this fragment is
                // popped.
                RxBus.publish(BusMessage.AddFriendMessage(mSelectedMembersList!!))
                mActivity?.popFragment()
            } else {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        })
    }

    private fun changedSelectAllStatus() {
        // Turning select-all on sets the add count to the adapter's item count; turning it off
        // sets the count to zero.
        val selectAllId = if(isSelectAll)
            R.drawable.ic_keep_me_selected
        else
            R.drawable.ic_keep_me_unselected

        imgSelectAll.setImageResource(selectAllId)
        // Toggling select-all reassigns mSelectedMembersList, so the list sent by addFollowers
        // follows the shown selection.
        mMembersListAdapter.changedSelectAllStatus(isSelectAll)
        mSelectedMembersList = if (isSelectAll) mMembersList else ArrayList()

        val count: Int = if(isSelectAll)
            mMembersListAdapter.itemCount
        else
            0
        tvAddFiend.text = getString(R.string.add, count)

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // Request code 3 matches the one passed to checkToRequestPermission. A grant loads
        // contacts; a denial or an empty result only shows a toast.
        if (requestCode == 3) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadContactList()

            } else {
                Toast.makeText(activity!!, R.string.permission_denied, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Each contact's mobile number loses its spaces, e.g. "012 345 678" becomes "012345678", and
     * keeps its email. All contacts go in one request tagged with the current member id. The
     * response result is stored in mMembersList before the consumer is called, so the consumer may
     * read that field.
     */
    private fun matchContactsListWithMembers(consumer: Consumer<ArrayList<MemberModel>>) {
        mGetContactsTask = GetContactsAsyncTask(mActivity, Consumer {
            val contactList: ArrayList<ContactRequest> = ArrayList()
            for (contact in it) {
                val mobile = contact.mobile.replace(" ", "")
                val email = contact.email
                contactList.add(ContactRequest(mobile, email))
            }
            // The non-null assertion throws if there is no user manager or member id when the
            // contacts arrive.
            val memberId = mActivity?.mUserManager?.mMemberId!!
            val request = MembersListRequest(memberId, contactList)
            val requestBody = RequestHelper.getRequestBodyInRaw(request)
            val observable = mMemberService?.getMembersList(requestBody)
            RestHelper.makeRequest(mActivity, observable, true, Consumer<MembersListResponse> { response ->
                mMembersList = response.result
                consumer.accept(response.result)
            })
        })
        mGetContactsTask!!.execute()
    }

    /**
     * Ignores taps before the list has loaded and positions beyond its end. The selection is
     * rebuilt by filtering every row rather than adjusted by one. For example, with 5 members,
     * unticking one gives a count of 4, isSelectAll false and an unselected icon. With an empty
     * list, the count equals the size, but the icon still stays unselected because count is 0.
     */
    override fun onClickSelected(position: Int, isSelected: Boolean) {
        mMembersList?: return
        if (position < mMembersList!!.size) {
            val memberModel = mMembersList!![position]
            memberModel.selected = isSelected
            mMembersListAdapter.notifyDataSetChanged()
            mSelectedMembersList = mMembersList!!.filterTo(ArrayList()) { it.selected }
            val count = mSelectedMembersList!!.size
            tvAddFiend.text = getString(R.string.add, count)
            isSelectAll = count == mMembersList!!.size
            val imageId = if (isSelectAll && count > 0) R.drawable.ic_keep_me_selected else R.drawable.ic_keep_me_unselected
            imgSelectAll.setImageResource(imageId)
        }
    }

    private fun showData() {
        // The response can arrive after the fragment is detached; views are touched only while it
        // is added.
        if (isAdded) {
            // A new adapter is created on each load, so any earlier row state is discarded.
            mMembersListAdapter = MembersAdapter(mMembersList, this)
            rclvMembersList.adapter = mMembersListAdapter

            llFindFriend.visibility = View.GONE
            llSelectAll.visibility = View.VISIBLE
            llContactList.visibility = View.VISIBLE

            tvAddFiend.text = getString(R.string.add, mMembersListAdapter.itemCount)
            // The add button is disabled when no contacts matched a member.
            tvAddFiend.isEnabled = !mMembersList.isNullOrEmpty()
            mMembersListAdapter.changedSelectAllStatus(true)
            mSelectedMembersList = mMembersList
        }
    }

    private fun requestToAddFollower(consumer: Consumer<AddDeleteFollowerModel>) {
        // Members without an id are skipped. If none remain, no request is sent and the consumer
        // never runs, so tapping add does nothing.
        val memberId = mActivity?.mUserManager?.mMemberId!!
        val memberIds = mutableListOf<String>()
        mSelectedMembersList?.forEach {
            val toMemberId = it.memberId
            if (!toMemberId.isNullOrEmpty())
                memberIds.add(toMemberId)
        }

        val followingMemberIds = memberIds.toTypedArray()
        if (followingMemberIds.isNotEmpty()) {

            val request = AddFollowerRequest(memberId, followingMemberIds)

            val requestBody = RequestHelper.getRequestBodyInRaw(request)
            val observable = mMemberService?.addFollower(requestBody)
            RestHelper.makeRequest(mActivity, observable, true, Consumer<AddDeleteFollowerResponse> { response ->
                consumer.accept(response.result)
                // The push notice is posted with the same ids only after the caller's consumer has
                // run.
                mActivity?.mUserManager?.postAddFollowerForPush(memberIds.toTypedArray())
            })
        }
    }

    companion object {
        /**
         * setIsClose defaults to false, so the close button pops back unless the caller asks for
         * the activity to be finished.
         */
        fun newInstance(isFromMyFriend: Boolean, setIsClose: Boolean = false): AddFriendFragment {
            val fragment =  AddFriendFragment()
            fragment.isFromMyFriend = isFromMyFriend
            fragment.setIsClose = setIsClose
            return fragment
        }
    }

}
