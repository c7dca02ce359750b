/*
 * Lets the user search members by name and add the chosen ones as followers. Each text change
 * stores the query in searchData and re-posts the search runnable 400 ms later. The runnable calls
 * MembersService, fills mMembersSearchList and mSelectedMembersList, and showData binds a new
 * MembersAdapter. Row toggles come back through onClickSelected and rebuild mSelectedMembersList.
 * The add button posts the selected ids, then either notifies via RxBus and pops back or finishes
 * the activity. onActivityCreated must bind the lateinit views before any text change or runnable
 * runs.
 */
package com.dalnovex.majorcineplex.features.friend

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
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
import com.dalnovex.majorcineplex.model.response.AddDeleteFollowerModel
import com.dalnovex.majorcineplex.model.response.AddDeleteFollowerResponse
import com.dalnovex.majorcineplex.model.response.MemberModel
import com.dalnovex.majorcineplex.model.response.SearchFriendResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.RxBus
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.view.custom.EditTextViewLayout

import io.reactivex.Single
import io.reactivex.functions.Consumer

import okhttp3.RequestBody

/**
 * Acts as the adapter's OnClickContactSelected callback, so row checkbox changes arrive in
 * onClickSelected with an index into mMembersSearchList.
 */
class SearchFriendsFragment : BaseFragment(), ContactListener.OnClickContactSelected {

    private lateinit var llContactList: RelativeLayout
    private lateinit var mFlProgressBar: FrameLayout
    private var mOnQueryChangeListener: EditTextViewLayout.OnQueryTextListener? = null
    private var mImgClose: ImageView? = null

    private lateinit var mProgressBar: ProgressBar
    private lateinit var tvAddFiend: TextView
    private lateinit var mSearchSrcTextView: EditText
    private lateinit var mTextViewNoResult: TextView
    private lateinit var rclvMembersList: RecyclerView
    private lateinit var mMembersListAdapter: MembersAdapter

    /**
     * Holds the list the adapter shows; each item's selected flag decides what onClickSelected
     * puts into mSelectedMembersList.
     */
    private var mMembersSearchList: ArrayList<MemberModel> = arrayListOf()

    /**
     * Set only through newInstance; it picks the exit path in addFollowers after a successful add.
     */
    private var isFromMyFriend: Boolean = false
    private var isSelectAll: Boolean = true

    /**
     * After a search it holds separate copies of every result, so pressing add without toggling
     * sends all of them; the first toggle replaces it with the selected items of
     * mMembersSearchList.
     */
    private var mSelectedMembersList: ArrayList<MemberModel> = arrayListOf()
    /**
     * Previous query text, compared with the new text in onTextChanged.
     */
    private var mOldQueryText: CharSequence? = null
    private var mUserQuery: CharSequence? = null

    /**
     * Built on first use from mActivity; every call through it uses ?. so nothing is sent when it
     * is null.
     */
    private val mMemberService: MembersService? by lazy {
        ServiceFactory.makeService(MembersService::class.java, mActivity)
    }

    /**
     * Latest query captured by requestSearchFriend; the runnable reads it only when it fires, so
     * it always uses the newest text.
     */
    private var searchData = ""
    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so the runnable runs
     * there and can touch views.
     */
    private val handler: Handler = Handler()

    // Runs the search for the current searchData; posted with a delay so typing is debounced.
    private val runnable: Runnable = Runnable {
        showProgressBar(true)
        if (searchData.isNotEmpty()) {
            val request: Single<SearchFriendResponse>? =
                mMemberService?.searchFriend(searchData, mActivity?.mUserManager?.mMemberId ?: "")

            RestHelper.makeRequest(
                mActivity,
                request,
                shouldUpdateUI = true,
                responseConsumer = Consumer { item ->
                    if (item.isSuccess(mActivity)) {
                        // Drops stale responses: if the user typed "ab" then "abc", a late reply
                        // for "ab" no longer matches the box and the lists keep their old content.
                        if (item?.result?.searchKey == mSearchSrcTextView.text.toString()) {
                            mMembersSearchList.clear()
                            mSelectedMembersList.clear()
                            // map is used only for its side effect; each profile yields two
                            // distinct MemberModel instances, so flags set on search-list items do
                            // not touch the selected-list copies.
                            item.result?.searchResult?.map {
                                mMembersSearchList.add(MemberModel().initWithMemberProfile(it))
                                mSelectedMembersList.add(MemberModel().initWithMemberProfile(it))
                            }
                        }
                    }
                    // Runs even when isSuccess fails, redrawing from whatever the lists hold.
                    showData(searchData)
                    showProgressBar(false)
                },
                errorConsumer = Consumer { showProgressBar(false) },
                showProgress = false
            )
        } else {
            // An empty query clears both lists without a request, and showData then hides the list
            // and the no-result text.
            showProgressBar(false)
            mMembersSearchList.clear()
            mSelectedMembersList.clear()
            showData(searchData)
        }
    }


    companion object {
        /**
         * The flag is a plain field on the returned instance, not a fragment argument.
         */
        fun newInstance(isFromMyFriend: Boolean): SearchFriendsFragment {
            val fragment = SearchFriendsFragment()
            fragment.isFromMyFriend = isFromMyFriend
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_search_friends
    }

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(this.activity as Activity, "search_friend")
        setTitle(mActivity?.getString(R.string.search_friends_title) ?: "")
        showActionBarLeft(false, false)
        showActionBarRight(true)
        // Reuses the activity's right action-bar icon as a close button that pops this fragment.
        mActivity?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)
            ?.setImageDrawable(Utils.getDrawable(activity as Context, R.drawable.ic_close))
        mActivity?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.setOnClickListener {
            mActivity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // view!! needs the layout already inflated.
        mSearchSrcTextView = view!!.findViewById<EditText>(R.id.ed_search_friend)
        mSearchSrcTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The single-argument call resolves to the fragment's onTextChanged, since the
                // watcher's own method takes four arguments.
                onTextChanged(s)
            }

        })

        mImgClose = view!!.findViewById(R.id.img_close)
        // With empty text it only drops focus, which hides the icon through the focus listener;
        // otherwise clearing the text fires onTextChanged with "" and so schedules a search that
        // empties the results.
        mImgClose!!.setOnClickListener {
            if (TextUtils.isEmpty(mSearchSrcTextView.text)) {
                mSearchSrcTextView.clearFocus()
            } else {
                mSearchSrcTextView.setText("")
                mSearchSrcTextView.requestFocus()
            }
        }
        mSearchSrcTextView.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> setCloseVisible(hasFocus) }
        mSearchSrcTextView.setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_DONE
                ) {
                    setCloseVisible(false)
                    return@OnEditorActionListener true
                }
                return@OnEditorActionListener false
            }
        )

        mTextViewNoResult = view!!.findViewById(R.id.tv_no_result)
        llContactList = view!!.findViewById(R.id.ll_contact_list)
        tvAddFiend = view!!.findViewById(R.id.tv_add_friend)
        tvAddFiend.setOnClickListener {

            // Right after a search this size equals the result count, because every result is
            // copied into the selected list.
            if (mSelectedMembersList.size > 0) {
                addFollowers()
            } else {
                Toast.makeText(
                    activity!!.applicationContext, R.string.do_not_have_friend, Toast.LENGTH_LONG
                ).show()
            }
        }

        rclvMembersList = view!!.findViewById(R.id.recycler_view)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        rclvMembersList.layoutManager = mLayoutManager
        rclvMembersList.setItemViewCacheSize(20)
        rclvMembersList.isDrawingCacheEnabled = true
        // Empty placeholder until showData installs an adapter over the results.
        mMembersListAdapter = MembersAdapter(arrayListOf(), this)
        rclvMembersList.adapter = mMembersListAdapter

        mProgressBar = view!!.findViewById(R.id.progress_bar_search_friend)
        mFlProgressBar = view!!.findViewById(R.id.fl_progress_bar_search_friend)
    }

    private fun addFollowers() {
        requestToAddFollower(Consumer {
            // Called only after the server reports success.
            if (mSelectedMembersList.isNotEmpty()) {

                var successAdding = ""
                mActivity?.let {
                    successAdding = "${
                        it.getString(
                            R.string.my_friends_success_to_add_friend, mSelectedMembersList.size
                        )
                    }"
                }
                // For exactly one member the last character of the formatted message is removed.
                if (mSelectedMembersList.size == 1) {
                    successAdding = successAdding.substring(0, successAdding.length - 1)
                }

                DialogUtils.showToastDialog(mActivity, successAdding)

            }

            // From the friends list it publishes the added members and pops two back-stack entries
            // (this screen and the one below it); otherwise it ends the activity with RESULT_OK.
            if (isFromMyFriend) {
                RxBus.publish(BusMessage.AddFriendMessage(mSelectedMembersList))
                activity?.supportFragmentManager?.popBackStack()
                activity?.supportFragmentManager?.popBackStack()
            } else {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }

        })
    }


    private fun setCloseVisible(visible: Boolean) {
        mImgClose?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Updates the close icon, notifies the query listener only when the previous text was
     * non-empty and differs from the new one, then always schedules a search.
     */
    internal fun onTextChanged(newText: CharSequence) {
        mUserQuery = mSearchSrcTextView.text
        updateCloseButton()

        if (mOnQueryChangeListener != null && mOldQueryText != null && TextUtils.isEmpty(
                mOldQueryText
            ).not() && TextUtils.equals(
                newText,
                mOldQueryText
            ).not()
        ) {
            mOnQueryChangeListener?.onQueryTextChange(newText.toString())
        }
        mOldQueryText = newText.toString()
        requestSearchFriend(newText.toString())
    }

    private fun updateCloseButton() {
        val hasText = TextUtils.isEmpty(mSearchSrcTextView.text).not()
        // Requires mImgClose to be bound in onActivityCreated first, or the !! throws.
        mImgClose!!.visibility = if (hasText) View.VISIBLE else View.GONE
    }

    override fun onClickSelected(position: Int, isSelected: Boolean) {
        // The index is valid only because showData hands this same list to the adapter.
        val model = mMembersSearchList[position]
        model.selected = isSelected

        // filter builds its result in an ArrayList, so the cast holds; this list becomes what the
        // add request sends.
        mSelectedMembersList = mMembersSearchList.filter { it.selected } as ArrayList<MemberModel>

        mMembersListAdapter.notifyDataSetChanged()

        // Example: 5 results with 2 checked gives a label formatted with 2 and isSelectAll false.
        val count = mMembersSearchList.filter { it.selected }.size

        tvAddFiend.text = mActivity?.let { it.getString(R.string.add, count) }
        isSelectAll = count == mMembersSearchList.size

    }

    private fun showData(textSearch: String?) {
        if (mMembersSearchList.isNotEmpty()) {
            // A new adapter is created for each result set instead of updating the old one; the
            // label counts all results, matching the default that every result is selected.
            mMembersListAdapter = MembersAdapter(mMembersSearchList, this)
            rclvMembersList.adapter = mMembersListAdapter

            llContactList.visibility = View.VISIBLE
            mTextViewNoResult.visibility = View.GONE

            tvAddFiend.text =
                mActivity?.let { it.getString(R.string.add, mMembersListAdapter.itemCount) }
        } else {
            llContactList.visibility = View.GONE
            mTextViewNoResult.visibility = View.VISIBLE
        }

        // A blank query hides both the list and the no-result text, overriding the branch above.
        if (TextUtils.isEmpty(textSearch)) {
            mTextViewNoResult.visibility = View.GONE
            llContactList.visibility = View.GONE
        }
    }

    private fun requestToAddFollower(consumer: Consumer<AddDeleteFollowerModel>) {
        // Dereferenced with !! below, so a missing member id throws before any request is made.
        val memberId = mActivity?.mUserManager?.mMemberId

        val followersList = arrayListOf<String>()
        // Null or empty ids are skipped, e.g. three selected members with one null id send two
        // ids.
        mSelectedMembersList.map {
            if (it.memberId?.isNotEmpty() == true) {
                followersList.add(it.memberId ?: "")
            }

        }

        val body = AddFollowerRequest(memberId!!, followersList.toTypedArray())
        val reqBody: RequestBody = RequestHelper.getRequestBodyInRaw(body)

        val request: Single<AddDeleteFollowerResponse>? = mMemberService?.addFollower(reqBody)

        RestHelper.makeRequest(
            context = mActivity,
            request = request,
            shouldUpdateUI = true,
            responseConsumer = Consumer {
                if (it.isSuccess(mActivity)) {

                    // Registers the new followers for push only after the server confirms success.
                    mActivity?.mUserManager?.postAddFollowerForPush(followersList.toTypedArray())

                    consumer.accept(it.result)
                } else {
                    DialogUtils.showToastDialog(
                        mActivity, mActivity?.getString(R.string.system_error_msg)
                    )
                }
            })
    }

    private fun requestSearchFriend(text: String?) {
        showProgressBar(true)
        searchData = text ?: ""
        // Removing the pending run before posting restarts the 400 ms timer on every keystroke:
        // keys at 0, 150 and 300 ms lead to one search at 700 ms with the last text.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 400)
    }

    private fun showProgressBar(visible: Boolean) {
        if (visible) {
            mFlProgressBar.visibility = View.VISIBLE
            // The list is marked unclickable while the progress overlay is shown and clickable
            // again when it is hidden.
            rclvMembersList.isClickable = false
        } else {
            mFlProgressBar.visibility = View.GONE
            rclvMembersList.isClickable = true
        }
    }

}
