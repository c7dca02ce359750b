/*
 * Builds the profile tab by clearing and refilling two containers, a header and a list of menu
 * rows, each time the member profile is reloaded. getProfile reads the cached profile from the
 * activity's user manager and refreshes it through setMemberId. It then fetches the member's mcash
 * cards, and initData rebuilds the views before setUpRecyclerView appends the card strip to the
 * header. Signed out, the tab shows a login header and a short menu. Signed in, it shows the
 * logged header, then either a join view or a member card, then a longer menu. A row tapped while
 * signed out is stored in selectedItem, and onLoginSuccess opens that screen after login.
 */
package com.dalnovex.majorcineplex.tabbar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.ProfileMcashAdapter
import com.dalnovex.majorcineplex.features.friendlist.FriendListActivity
import com.dalnovex.majorcineplex.features.mcash.MCashListActivity
import com.dalnovex.majorcineplex.features.mgen.history.MGenHistoryActivity
import com.dalnovex.majorcineplex.features.myreward.MyRewardActivity
import com.dalnovex.majorcineplex.features.myticket.MyTicketActivity
import com.dalnovex.majorcineplex.features.payment.card.PaymentCardListActivity
import com.dalnovex.majorcineplex.features.profile.ExternalTransactionActivity
import com.dalnovex.majorcineplex.features.profile.InboxActivity
import com.dalnovex.majorcineplex.features.profile.MyProfileDetailActivity
import com.dalnovex.majorcineplex.features.profile.SettingActivity
import com.dalnovex.majorcineplex.features.watchList.WatchListActivity
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.MGenModel
import com.dalnovex.majorcineplex.model.MemberFriendModel
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.response.MCashResponseResult
import com.dalnovex.majorcineplex.model.response.McashResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.AppsService
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.showMyProfileFriendAvatar

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.functions.Consumer

/**
 * mActivity, mMainActivity, onLoginSuccess and notifyScrollTop come from BaseTabFragment. Views
 * are bound in three places: onCreateView binds the fixed ones, addLoggedHeader binds the header
 * ones and addMemberCardView binds the card ones.
 */
class TabMyProfileFragment : BaseTabFragment() {
    /**
     * The member card fields (imgMemberCardView, the tvMemberCard fields, sbMemberCardLevelId,
     * llMemberCardUpgrade, tvTotalPoinst and tvRenewalBtn) are assigned only in addMemberCardView.
     * Reading any of them before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var imgMemberCardView: AppCompatImageView
    /**
     * The avatar, name, friend count and ll_qr fields are assigned only inside addLoggedHeader,
     * and only while mIsActivityRunning is true.
     */
    private lateinit var imgUserAvatar: ImageView
    private lateinit var txtProfileName: TextView
    private lateinit var logoutButton: AppCompatTextView
    private lateinit var imgUerAvatar: CircleImageView
    private lateinit var tvFriendCount: TextView
    private lateinit var tvMemberCardUserName: TextView
    private lateinit var tvMemberCardType: TextView
    private lateinit var tvMemberCardNo: TextView
    private lateinit var tvMemberCardExpiredDate: TextView
    private lateinit var tvMemberCardNextLevelName: TextView
    private lateinit var tvMemberCardNextLevelNumber: TextView
    private lateinit var sbMemberCardLevelId: SeekBar
    private lateinit var ll_qr: LinearLayout
    private lateinit var llMemberCardUpgrade: LinearLayout
    private lateinit var tvTotalPoinst: TextView
    /**
     * Copied from the user manager in initData and getProfile. It can be null, so every read goes
     * through safe calls.
     */
    private var mMemberProfile: MemberProfileModel? = null
    private lateinit var txtHotLines: TextView
    private lateinit var tvAppVersion: AppCompatTextView
    private var profileMcashAdapter: ProfileMcashAdapter? = null
    private lateinit var tvRenewalBtn: TextView
    /**
     * initData and getProfile set this from isMGenMember, and onActivityResult may set it to true.
     * The next initData overwrites it again.
     */
    private var isMembership: Boolean = false
    /**
     * Only onResume assigns this, always to true, so setUserVisibleHint loads the profile only
     * after the fragment has resumed at least once.
     */
    private var isResume: Boolean = false
    /**
     * Holds one of the MY_PROFILE_* codes while a signed-out tap waits for login. 0 matches no
     * branch in onLoginSuccess.
     */
    private var selectedItem: Int = 0

    /**
     * Both services are built lazily on first use from the activity at that moment. They are
     * nullable, so each request expression reaches them through a safe call.
     */
    private val mMembersService: MembersService? by lazy {
        ServiceFactory.makeService(MembersService::class.java, activity)
    }
    private val mAppsService: AppsService? by lazy {
        ServiceFactory.makeService(AppsService::class.java, activity)
    }

    companion object {
        fun newInstance(): TabMyProfileFragment {
            return TabMyProfileFragment()
        }

        /**
         * Codes stored in selectedItem and mapped back to a show* method in onLoginSuccess. No row
         * stores MY_PROFILE_TICKET_ITEM, because the ticket row opens its screen without a login
         * check.
         */
        const val MY_PROFILE_TICKET_ITEM: Int = 1
        const val MY_PROFILE_REWARD_ITEM: Int = 2
        const val MY_PROFILE_POINT_HISTORY_ITEM: Int = 3
        const val MY_PROFILE_CASH_HISTORY_ITEM: Int = 4
        const val MY_PROFILE_WATCH_LIST_ITEM: Int = 5
        const val MY_PROFILE_EXTERNAL_TRANSACTION_ITEM: Int = 6
        const val MY_PROFILE_PAYMENT_METHOD: Int = 7
    }

    override fun layoutId(): Int = R.layout.fragment_my_profile

    /**
     * Binds only the fixed views here. The header and menu containers stay empty until initData
     * fills them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view returned by super is not used. This freshly inflated layout is the one the
        // fragment returns.
        val mRootView = inflater.inflate(R.layout.fragment_my_profile, container, false)
        llHeader = mRootView.findViewById(R.id.ll_my_profile_header) as LinearLayout
        llItemRoot = mRootView.findViewById(R.id.llc_my_profile_item_root) as LinearLayout
        logoutButton = mRootView.findViewById(R.id.tv_my_profile_log_out) as AppCompatTextView
        txtHotLines = mRootView.findViewById(R.id.tv_hot_line_my_profile) as TextView
        tvAppVersion = mRootView.findViewById(R.id.tvAppVersion) as AppCompatTextView
        tvAppVersion.text = "6.6.11"

        // Runs in a fixed order: send the server logout, log out locally, blank the stored token
        // and member id, reset the Constant fields, then reload. If the user manager no longer
        // holds a member id, getProfile goes straight to initData and the signed-out layout.
        logoutButton.setOnClickListener {
            callLogout()
            mActivity?.mUserManager?.logout(mActivity, true)
            mActivity?.mSharedPreference?.setStoredLoginToken("")
            mActivity?.mSharedPreference?.setMemberId("")
            Constant.logintToken = null
            Constant.formMemberID = ""

            getProfile()
        }
        txtHotLines.setOnClickListener {
            // requestAppInitData writes the hotline with a leading space, and the number may
            // contain spaces. All spaces are stripped before dialling.
            Utils.makePhoneCall(mActivity as Context, txtHotLines.text.toString().replace(" ", ""))
        }

        return mRootView
    }

    /**
     * Shows the progress dialog only when the host is MainActivity. Both response consumers are
     * empty, so nothing waits for the server. The stored first and last names are blanked right
     * after the request is queued.
     */
    private fun callLogout() {
        val activity = activity
        if (activity is MainActivity) activity?.showProgressDialog()

        RestHelper.makeRequest(activity!!, mMembersService?.logout(), true, Consumer {

        }, Consumer {

        }, null, false)

        SharedPreferenceHelper.getInstance(mActivity!!).firstName = ""
        SharedPreferenceHelper.getInstance(mActivity!!).lastName = ""
    }

    /**
     * Inflates one menu row. It picks the click behaviour by comparing the title with localized
     * strings, so a title that matches none of them gets no click listener. isMarginTop puts a
     * _20sdp gap above the row and a _2sdp gap below it, to start a new group.
     */
    private fun addItemViewToLayout(title: String, isShowBadgeCount: Boolean, isMarginTop: Boolean) {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.my_profile_item, null)
        val tvItemTitle = view.findViewById<TextView>(R.id.tv_item_title)
        val tvBadgeCount = view.findViewById<TextView>(R.id.tv_my_profile_badge_count)
        // This local llItemRoot is the row's own root and hides the field of the same name. The
        // field is reached only through this.llItemRoot at the end.
        val llItemRoot = view.findViewById<LinearLayout>(R.id.ll_my_profile_item_root)
        if (isShowBadgeCount) tvBadgeCount.visibility = View.VISIBLE else tvBadgeCount.visibility = View.GONE
        tvItemTitle.text = title
        if (isMarginTop) {
            val param = llItemRoot.layoutParams as LinearLayout.LayoutParams
            val startTop = mActivity?.resources?.getDimensionPixelOffset(R.dimen._20sdp) ?: 0
            val endTop = mActivity?.resources?.getDimensionPixelOffset(R.dimen._2sdp) ?: 0
            param.setMargins(0, startTop, 0, endTop)
            llItemRoot.layoutParams = param
        }
        // Each branch calls getString again, so the match follows the current locale. The branches
        // inside share one pattern: open the screen if signed in, otherwise show login and
        // remember the row.
        when (title) {
            mActivity?.getString(R.string.my_profile_external_transaction_title) -> {
                llItemRoot.setOnClickListener {
                    if (mActivity?.mIsLoggedIn == true) {
                        showExternalTransactionActivity()
                    } else {
                        mActivity?.showLoginPage(this, true)
                        selectedItem = MY_PROFILE_EXTERNAL_TRANSACTION_ITEM
                    }
                }
            }
            mActivity?.getString(R.string.my_profile_add_edit_payment_method_title) -> {
                llItemRoot.setOnClickListener {
                    if (mActivity?.mIsLoggedIn == true) {
                        showPaymentMethod()
                    } else {
                        mActivity?.showLoginPage(this, true)
                        selectedItem = MY_PROFILE_PAYMENT_METHOD
                    }
                }
            }
            mActivity?.getString(R.string.my_profile_interest_watched_title) -> {
                llItemRoot.setOnClickListener {
                    if (mActivity?.mIsLoggedIn == true) {
                        showWatchListActivity()
                    } else {
                        mActivity?.showLoginPage(this, true)
                        selectedItem = MY_PROFILE_WATCH_LIST_ITEM
                    }
                }
            }
            // The ticket badge comes from noOfTicket and overrides the isShowBadgeCount flag. For
            // example, 3 shows "3", while null or 0 hides the badge.
            mActivity?.getString(R.string.my_profile_my_tickets_title) -> {
                val count = mMemberProfile?.noOfTicket
                if (count != null && count != 0) {
                    tvBadgeCount.visibility = View.VISIBLE
                    tvBadgeCount.text = count.toString()
                } else {
                    tvBadgeCount.visibility = View.GONE
                }
                llItemRoot.setOnClickListener {
                    showTicketListActivity()
                }
            }
            mActivity?.getString(R.string.my_profile_m_gem_point_history_title) -> {
                llItemRoot.setOnClickListener {
                    if (mActivity?.mIsLoggedIn == true) {
                        showHistoryActivity()
                    } else {
                        mActivity?.showLoginPage(this, true)
                        selectedItem = MY_PROFILE_POINT_HISTORY_ITEM
                    }

                }
            }
            mActivity?.getString(R.string.my_profile_m_cash_transaction_history_title) -> {
                llItemRoot.setOnClickListener {
                    if (mActivity?.mIsLoggedIn == true) {
                        showHistoryActivity(true)
                    } else {
                        mActivity?.showLoginPage(this, true)
                        selectedItem = MY_PROFILE_CASH_HISTORY_ITEM
                    }
                }
            }
            mActivity?.getString(R.string.my_profile__my_rewards_title) -> {
                llItemRoot.setOnClickListener {
                    if (mActivity?.mIsLoggedIn == true) {
                        showReWardListActivity()
                    } else {
                        mActivity?.showLoginPage(this, true)
                        selectedItem = MY_PROFILE_REWARD_ITEM
                    }
                }
            }
        }
        // Appends to the fragment's menu container, so rows appear in the order initData adds
        // them.
        this.llItemRoot.addView(view)
    }

    /**
     * The login row opens the login page with this fragment as the target, so onLoginSuccess runs
     * afterwards.
     */
    private fun addNotLoginHeader() {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.my_profile_not_login_item_view, null)
        val rlLoginButtonRoot = view.findViewById<RelativeLayout>(R.id.rl__my_profile_login)
        rlLoginButtonRoot.setOnClickListener {
            mActivity?.showLoginPage(this, true)
            getProfile()
        }
        this.llHeader.addView(view)
    }

    private lateinit var llHeader: LinearLayout
    private lateinit var llItemRoot: LinearLayout
    private lateinit var memberCodeButton: AppCompatImageView
    private lateinit var myFriendListButton: LinearLayout
    private lateinit var myProfileButton: LinearLayout

    /**
     * Does nothing unless the activity is running, which leaves the header without a profile
     * block. The isMembership argument is not read in the body.
     */
    private fun addLoggedHeader(isMembership: Boolean) {
        if (mActivity?.mIsActivityRunning == true) {
            val view =
                LayoutInflater.from(mActivity).inflate(R.layout.my_profile_logged_header, null) as LinearLayout
            this.memberCodeButton = view.findViewById(R.id.img_my_profile_header_member_code) as AppCompatImageView
            this.ll_qr = view.findViewById(R.id.ll_qr)
            this.myFriendListButton = view.findViewById(R.id.ll_my_profile_header_friend_list) as LinearLayout
            this.myProfileButton = view.findViewById(R.id.ll_my_profile_header_name) as LinearLayout
            this.txtProfileName = view.findViewById(R.id.tv_my_profile_name) as TextView
            imgUserAvatar = view.findViewById(th.co.invp.majorcineplexcambodia.R.id.img_user_avatar_image) as ImageView
            imgUerAvatar = view.findViewById(th.co.invp.majorcineplexcambodia.R.id.img_user_avatar_image) as CircleImageView
            this.tvFriendCount = view.findViewById(R.id.tv_my_profile_badge_friend_count) as TextView

            // Inbox button with unread count badge
            val inbox = view.findViewById<AppCompatImageView>(R.id.ivInbox)
            val noOfInbox = view.findViewById<AppCompatTextView>(R.id.tv_no_of_inbox)
            // If the profile is missing, the count falls back to 0. For example, 4 unread shows
            // "4" and 0 hides the badge.
            val unread = mMemberProfile?.noOfUnread ?: 0
            if (unread > 0) {
                noOfInbox.text = mMemberProfile?.noOfUnread.toString()
                noOfInbox.visibility = View.VISIBLE
            } else {
                noOfInbox.visibility = View.GONE
            }
            inbox.setOnClickListener {
                activity!!.startActivity(Intent(activity!!, InboxActivity::class.java))
            }

            // The name is kept to one line and truncated with an ellipsis at the end.
            txtProfileName.ellipsize = TextUtils.TruncateAt.END
            txtProfileName.setSingleLine(true)
            txtProfileName.marqueeRepeatLimit = -1

            // Counts only followers for whom isFriendFollowing() is true. For example, 5 followers
            // with 2 following back shows "2". A count of zero, or no followers list, hides the
            // badge. The view is freshly inflated each time, so it starts from the layout's
            // visibility.
            if (mMemberProfile?.followers != null) {
                val count = mMemberProfile?.followers?.filter { item -> item.isFriendFollowing() == true }?.size
                if (count != null && count != 0) {
                    tvFriendCount.text = count.toString()
                } else {
                    tvFriendCount.visibility = View.GONE
                }
            } else {
                tvFriendCount.visibility = View.GONE
            }
            // Both names blank: uses userName, or email when userName is empty. Otherwise joins
            // first and last name with a space, so "Sok" and "Dara" give "Sok Dara".
            val name = if (mMemberProfile?.profileModel?.getFirstName(activity!!).isNullOrBlank()) {
                if (mMemberProfile?.profileModel?.getLastName(activity!!).isNullOrBlank()) {
                    if (!mMemberProfile?.userName.isNullOrEmpty()) mMemberProfile?.userName else mMemberProfile?.profileModel?.email
                } else
                    mMemberProfile?.profileModel?.getFirstName(activity!!) + " " + mMemberProfile?.profileModel?.getLastName(activity!!)
            } else
                mMemberProfile?.profileModel?.getFirstName(activity!!) + " " + mMemberProfile?.profileModel?.getLastName(activity!!)
            txtProfileName.text = name

            // The placeholder shows while the avatar loads and stays when the load fails.
            val options = RequestOptions()
                .placeholder(R.drawable.ic_seat_select_non_login)
                .error(R.drawable.ic_seat_select_non_login)
            Glide.with(activity!!)
                .load(mMemberProfile?.profileModel?.avatarUrl)
                .apply(options)
                .into(imgUserAvatar)

            memberCodeButton.setOnClickListener {
                showMemberCodeDialog()
            }

            myFriendListButton.setOnClickListener {
                startActivity(Intent(activity, FriendListActivity::class.java))
            }

            myProfileButton.setOnClickListener {
                startActivity(Intent(activity, MyProfileDetailActivity::class.java))
            }

            // Must come after myFriendListButton is bound above, because showFriendAvatar draws
            // into it.
            showFriendAvatar()
            this.llHeader.addView(view)
        }
    }

    /**
     * The join button only opens a "Coming soon!" dialog.
     */
    private fun addJoinMGenerationView() {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.join_m_generation_item_view, null)
        val joinNowButton = view.findViewById(R.id.tv_join_m_generation) as AppCompatTextView
        joinNowButton.setOnClickListener {
            DialogUtils.showMessageDialog(activity!!, "Coming soon!")
        }
        this.llHeader.addView(view)
    }

    /**
     * Depends on tvRenewalBtn, so it is called from addMemberCardView only after the button is
     * bound.
     */
    private fun setRenewMemberShip() {
        tvRenewalBtn.setOnClickListener {
            DialogUtils.showMessageDialog(activity!!, "Coming soon!")
        }
    }

    private fun addMemberCardView() {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.my_profile_card_item_view, null)
        imgMemberCardView = view.findViewById(R.id.img_my_profile_card) as AppCompatImageView
        tvMemberCardUserName = view.findViewById(R.id.tv_card_user_name) as TextView
        tvMemberCardType = view.findViewById(R.id.tv_card_type) as TextView
        tvMemberCardNo = view.findViewById(R.id.tv_member_card_no) as TextView
        tvMemberCardExpiredDate = view.findViewById(R.id.tv_card_expire_date) as TextView
        tvMemberCardNextLevelName = view.findViewById(R.id.tv_member_card_next_level_name) as TextView
        tvMemberCardNextLevelNumber = view.findViewById(R.id.tv_my_profile_card_next_level_number) as TextView
        llMemberCardUpgrade = view.findViewById(R.id.ll_member_card_upgrade) as LinearLayout
        sbMemberCardLevelId = view.findViewById(R.id.sb_member_level_id) as SeekBar
        tvTotalPoinst = view.findViewById(R.id.member_cash_item_point)
        tvRenewalBtn = view.findViewById(R.id.tv_renewal_btn)
        this.llHeader.addView(view)
        setRenewMemberShip()
    }

    /**
     * Reuses a header child tagged "mcash" if one exists, otherwise inflates a new strip and
     * appends it. The only caller, getMcashData, runs initData first, which clears the header. So
     * in practice a new strip is added at the bottom of the header.
     */
    private fun setUpRecyclerView(mcashResponse: McashResponse?) {
        var view = llHeader.findViewWithTag<View>("mcash")
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.profile_card_list_item_view, null)
            this.llHeader.addView(view)
        }
        val llCardItemCreateTopUp = view.findViewById<LinearLayout>(R.id.ll_card_item_create_top_up)
        val rvMcashium = view.findViewById<RecyclerView>(R.id.rvMcash)
        val ivShadow = view.findViewById<ImageView>(th.co.invp.majorcineplexcambodia.R.id.ivShadow)
        llCardItemCreateTopUp.setOnClickListener {
            startActivity(Intent(activity!!, MCashListActivity::class.java))
        }
        // With at least one card, the empty-state button is hidden and the horizontal list is
        // shown. Otherwise the empty-state button, which opens MCashListActivity, is shown
        // instead.
        if (mcashResponse?.result != null && mcashResponse.result!!.size > 0) {
            activity?.let {
                llCardItemCreateTopUp.visibility = View.GONE
                rvMcashium.visibility = View.VISIBLE
                rvMcashium.layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.HORIZONTAL, false)
                // A blank MCashResponseResult is appended to the response's own list before it
                // reaches the adapter. For example, 2 cards become 3 entries.
                mcashResponse.result!!.add(MCashResponseResult())
                rvMcashium.adapter =
                    ProfileMcashAdapter(activity!!,
                        mcashResponse.result,
                        object : ProfileMcashAdapter.OnProfileMcashItemClickListener {
                            override fun onMcashClick() {
                                startActivity(Intent(activity!!, MCashListActivity::class.java))
                            }

                            // The add entry opens the same list screen, but with actionType 1 in
                            // the extras.
                            override fun onAddMcashClick() {
                                val intent = Intent(activity!!, MCashListActivity::class.java)
                                intent.putExtra("actionType", 1)
                                startActivity(intent)
                            }
                        })
                // Waits for the first layout pass, because only then can canScrollHorizontally
                // report whether the cards overflow the width. The listener removes itself first,
                // so it runs exactly once.
                rvMcashium.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        rvMcashium.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Show the shadow only while the list can still scroll sideways
                        ivShadow.visibility = if (rvMcashium.canScrollHorizontally(1)) View.VISIBLE else View.GONE
                    }
                })
            }
        } else {
            llCardItemCreateTopUp.visibility = View.VISIBLE
            rvMcashium.visibility = View.GONE
        }
        // Tagging at the end lets a later call find and reuse this strip, as long as the header
        // has not been cleared.
        view.tag = "mcash"
    }

    /**
     * memberCard supplies only the image URL. Every other field is read from
     * mMemberProfile.mMGenCard, which initData passes in as memberCard. The card views must
     * already be bound by addMemberCardView.
     */
    private fun addMemberCardInfo(memberCard: MGenModel?) {
        if (mActivity == null) return
        // Formats the current and next level numbers into a string that is then parsed as HTML. If
        // the activity is gone, the label is an empty string.
        val seekbarLabel = mActivity?.getString(R.string.my_profile_seekbar_progress_custom_text,
                mMemberProfile?.mMGenCard?.getCurrentLevelNum(), mMemberProfile?.mMGenCard?.getMNextLevelNum())
                ?: ""
        Glide.with(mActivity!!).load(memberCard?.getMImageUrl()).into(imgMemberCardView)
        // This fallback differs from the header's: if either name is blank, the card shows
        // userName.
        tvMemberCardUserName.text = if (mMemberProfile?.profileModel?.firstName.isNullOrBlank())
            mMemberProfile?.userName
        else if (mMemberProfile?.profileModel?.lastName.isNullOrBlank())
            mMemberProfile?.userName
        else mMemberProfile?.profileModel?.firstName + " " + mMemberProfile?.profileModel?.lastName
        tvMemberCardType.text = mMemberProfile?.mMGenCard?.getMCardType()
        tvMemberCardNo.text = activity?.getString(R.string.my_profile_member_card_no, mMemberProfile?.mMGenCard?.getMCardNumber())
        tvMemberCardExpiredDate.text = activity?.getString(R.string.my_profile_member_card_expire_date, mMemberProfile?.mMGenCard?.getMExpiryDate())
        // A missing level id gives 0. The SeekBar clamps the value into its own range.
        sbMemberCardLevelId.progress = mMemberProfile?.mMGenCard?.getMMemberLevelId() ?: 0
        tvTotalPoinst.text = "${mMemberProfile?.mMGenCard?.getMMGenPoint()}"
        // On API 24 and later, the flags make paragraph and blockquote breaks use single line
        // breaks. Older versions use the legacy single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvMemberCardNextLevelNumber.text = Html.fromHtml(seekbarLabel,
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE)
        } else {
            tvMemberCardNextLevelNumber.text = Html.fromHtml(seekbarLabel)
        }
        // The check is case-insensitive, so any card type containing "student" hides the upgrade
        // block. INVISIBLE keeps its space in the layout. There is no else branch, because each
        // rebuild inflates a fresh view.
        if (mMemberProfile?.mMGenCard?.getMCardType()?.toLowerCase()?.contains("student") == true) llMemberCardUpgrade.visibility = View.INVISIBLE
        // Uses the fragment's own getString, which throws if the fragment is not attached.
        tvMemberCardNextLevelName.text = getString(R.string.my_profile_member_card_next_level_name, mMemberProfile?.mMGenCard?.getMNextLevelName())
    }

    /**
     * A successful return with 275 or 535 only sets isMembership, and the layout is not rebuilt
     * here. 4011 is the code showReWardListActivity uses, so a successful return from rewards
     * moves the main pager to page 2.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if ((requestCode == 275 || requestCode == 535) && resultCode == Activity.RESULT_OK) {
            isMembership = true
        }
        if (requestCode == 1011 && resultCode == Activity.RESULT_OK) {
            Toast.makeText(mActivity, "Scan ok", Toast.LENGTH_SHORT).show()
        }
        if (requestCode == 4011 && resultCode == Activity.RESULT_OK) {
            switchToRewardTab()
        }
    }

    /**
     * The central rebuild, reached from getProfile and getMcashData. It takes a fresh profile
     * snapshot, empties both containers, and refills them in the order below. It returns early
     * when no activity is attached.
     */
    private fun initData() {
        if (mActivity == null) return
        val isLoggedIn: Boolean = (mActivity?.mIsLoggedIn == true)
        mMemberProfile = mActivity?.mUserManager?.mMemberProfile
        isMembership = (mActivity?.mUserManager?.isMGenMember == true)
        // Clearing also removes any mcash strip added earlier, which is why getMcashData re-adds
        // the strip after this call.
        this.llHeader.removeAllViews()
        this.llItemRoot.removeAllViews()

        // Signed-out rows, in order: tickets (badge allowed), payment method, point history
        // (starts a new group), cash history and watch list.
        if (!isLoggedIn) {
            mActivity?.hideProgressDialog()
            addNotLoginHeader()
            showLogoutButton(false)
            addItemViewToLayout(mActivity?.getString(R.string.my_profile_my_tickets_title) ?: "", true, false)
            addItemViewToLayout(mActivity?.getString(R.string.my_profile_add_edit_payment_method_title) ?: "", false, false)
            addItemViewToLayout(mActivity?.getString(R.string.my_profile_m_gem_point_history_title) ?: "", false, true)
            addItemViewToLayout(mActivity?.getString(R.string.my_profile_m_cash_transaction_history_title) ?: "", false, false)
            addItemViewToLayout(mActivity?.getString(R.string.my_profile_interest_watched_title) ?: "", false, false)
        } else {
            // Signed-in order: logged header, then a join view for non-members or the member card
            // for members. The menu follows: tickets, rewards, point history, cash history,
            // external transactions, watch list (starts a new group) and payment method.
            addLoggedHeader(isMembership)
            if (!isMembership) {
                addJoinMGenerationView()
                showLogoutButton(true)
            } else {
                addMemberCardView()
                addMemberCardInfo(mMemberProfile?.mMGenCard)
                showLogoutButton(true)
            }
            addItemViewToLayout(mActivity?.getString(R.string.my_profile_my_tickets_title) ?: "", true, false)
            addItemViewToLayout(mActivity?.getString(R.string.my_profile__my_rewards_title) ?: "", false, false)
            // The point history row is added only when isFreeType() returns false. A null profile
            // also skips it, because null is not equal to false.
            if (mMemberProfile?.isFreeType() == false) {
                addItemViewToLayout(mActivity?.getString(R.string.my_profile_m_gem_point_history_title) ?: "", false, false)
            }
            addItemViewToLayout(mActivity?.getString(R.string.my_profile_m_cash_transaction_history_title)
                    ?: "", false, false)
            addItemViewToLayout(mActivity?.getString(R.string.my_profile_external_transaction_title) ?: "", false, false)
            addItemViewToLayout(mActivity?.getString(R.string.my_profile_interest_watched_title) ?: "", false, true)
            addItemViewToLayout(mActivity?.getString(R.string.my_profile_add_edit_payment_method_title) ?: "", false, false)
        }
    }

    private fun showLogoutButton(isShow: Boolean) {
        logoutButton.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun showMemberCodeDialog() {
        DialogUtils.createDialogMemberCode(activity as Context, R.layout.dialog_member_code, mMemberProfile)
    }

    /**
     * Sets the action bar title and the settings button through this fragment's own view. The
     * lookups are null-safe in case those ids are absent. It then marks the fragment as resumed so
     * later visibility changes trigger a reload.
     */
    override fun onResume() {
        super.onResume()

        view?.findViewById<TextView>(R.id.txt_action_bar_title)?.text = getString(R.string.title_my_profile)
        view?.findViewById<AppCompatImageView>(R.id.img_setting_action)?.setOnClickListener {
            startActivity(Intent(mMainActivity, SettingActivity::class.java))
        }
        if (mActivity != null) {
            Utils.hideSoftKeyboard(mActivity!!)
            view?.findViewById<AppCompatTextView>(R.id.tv_movie_line)?.text = getString(R.string.my_profile_hot_line_contact)
        }
        isResume = true
    }

    /**
     * When the pager shows this tab, the profile reloads. A hint that arrives before the first
     * onResume is ignored because isResume is still false.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResume) {
            getProfile()
        }
    }

    /**
     * On success, rebuilds the layout and then adds the card strip. The error and third consumer
     * only hide the progress dialog, so the previous layout stays. When signed out, it rebuilds
     * without a strip.
     */
    private fun getMcashData() {
        if (mActivity?.mIsLoggedIn == true) {
            RestHelper.makeRequest(mActivity,
                    mMembersService?.getMcash(),
                    true,
                    Consumer {
                        // The order matters: initData empties the header, so calling
                        // setUpRecyclerView first would lose the strip.
                        initData()
                        setUpRecyclerView(it)
                        mActivity?.hideProgressDialog()
                    },
                    Consumer {
                        mActivity?.hideProgressDialog()
                    },
                    Consumer {
                        mActivity?.hideProgressDialog()
                    },
                    false
            )
        } else {
            mActivity?.hideProgressDialog()
            initData()
        }
    }

    private fun switchToMovieTab() {
        Handler().postDelayed({
            (mActivity as MainActivity).mainViewPager?.currentItem = 0
        }, 1000)
    }

    private fun switchToRewardTab() {
        (mActivity as MainActivity).mainViewPager?.currentItem = 2
    }

    /**
     * The public reload entry point. The app init request is always sent, even if the fragment is
     * not added. With a member id, setMemberId refreshes the profile, and its success callback
     * scrolls to the top and fetches mcash. Its failure callback only hides the progress dialog.
     * Without a member id, the layout is rebuilt at once from the cached state.
     */
    fun getProfile() {
        requestAppInitData()
        if (isAdded) {
            mMemberProfile = mActivity?.mUserManager?.mMemberProfile
            isMembership = (mActivity?.mUserManager?.isMGenMember == true)
            if (mMemberProfile?.memberId != null) {
                mActivity?.showProgressDialog()
                mActivity?.mUserManager?.setMemberId(mActivity, mMemberProfile?.memberId, {
                    notifyScrollTop()
                    getMcashData()
                }, false,
                        { _ ->
                            mActivity?.hideProgressDialog()
                        })
            } else {
                mActivity?.hideProgressDialog()
                initData()
            }
        }
    }

    /**
     * Stores the hard and soft version values and shows the hotline text with a leading space. An
     * exception from the non-null assertions is swallowed. Because the versions are written first,
     * a missing appConfig also leaves the hotline unchanged. The failure consumer is empty.
     */
    private fun requestAppInitData() {
        RestHelper.makeRequest(mActivity,
                mAppsService?.getInitTrailer(),
                true,
                Consumer {
                    if (it.isSuccess(mActivity, false) && it.result != null) {
                        try {
                            SharedPreferenceHelper.getInstance(mActivity!!.baseContext).versionHard = it.result!!.appConfig!!.versionHard
                            SharedPreferenceHelper.getInstance(mActivity!!.baseContext).versionSoft = it.result!!.appConfig!!.versionSoft
                            txtHotLines.text = " " + it.result!!.tc
                        } catch (e: Exception) {
                        }
                    }
                }, Consumer {
        }, null, false)
    }

    /**
     * Builds one avatar list in order: followers who follow back, then the member's own followings
     * not already in that first group, then followers who are not followed back. Entries whose
     * avatar URL is null or contains "default_icon" are dropped. For example, followers A
     * (following back) and B (not), plus followings A and C, give [A, C, B].
     */
    private fun showFriendAvatar() {
        val allFriend = mMemberProfile?.followers


        val followingFriend = allFriend?.filter {
            it?.isFriendFollowing() == true && it?.getFriendAvatarUrl()?.contains("default_icon") == false
        }.orEmpty()


        val requestedFriend = allFriend?.filter {
            it?.isFriendFollowing() == false && it?.getFriendAvatarUrl()?.contains("default_icon") == false
        }.orEmpty()

        val myFollowingFriend = mMemberProfile?.followings?.filter {
            it?.getFriendAvatarUrl()?.contains("default_icon") == false
        }.orEmpty().toMutableList()

        // Removes followings whose member id already appears among the followers who follow back,
        // so a mutual friend is shown once.
        myFollowingFriend.removeAll { item -> followingFriend.any { it.getFriendMemberId() == item.getFriendMemberId() } }

        val joinFriendModelList = arrayListOf<MemberFriendModel>()
        joinFriendModelList.addAll(followingFriend)
        joinFriendModelList.addAll(myFollowingFriend)
        joinFriendModelList.addAll(requestedFriend)

        // With nothing to show, myFriendListButton keeps the avatars from its inflated layout.
        if (joinFriendModelList?.size == 0) return

        myFriendListButton.showMyProfileFriendAvatar(joinFriendModelList)
    }

    /**
     * Replays the row that was tapped before login. The cases match the codes stored in
     * addItemViewToLayout.
     */
    override fun onLoginSuccess(data: Intent?) {
        super.onLoginSuccess(data)
        when (selectedItem) {
            MY_PROFILE_TICKET_ITEM -> showTicketListActivity()
            MY_PROFILE_REWARD_ITEM -> showReWardListActivity()
            MY_PROFILE_POINT_HISTORY_ITEM -> showHistoryActivity()
            MY_PROFILE_CASH_HISTORY_ITEM -> showHistoryActivity(true)
            MY_PROFILE_WATCH_LIST_ITEM -> showWatchListActivity()
            MY_PROFILE_EXTERNAL_TRANSACTION_ITEM -> showExternalTransactionActivity()
            MY_PROFILE_PAYMENT_METHOD -> showPaymentMethod()
        }
    }

    /**
     * Smoothly scrolls the content container back to its top, if the view exists.
     */
    override fun notifyScrollTop() {
        val scrollView = view?.findViewById<ScrollView>(R.id.sv_content_container)
        scrollView?.smoothScrollTo(0, 0)
    }

    private fun showWatchListActivity() {
        startActivity(Intent(activity, WatchListActivity::class.java))
    }

    private fun showTicketListActivity() {
        startActivity(Intent(activity, MyTicketActivity::class.java))
    }

    /**
     * showMCash tells the history screen to open on mcash history instead of point history.
     */
    private fun showHistoryActivity(showMCash: Boolean = false) {
        startActivity(MGenHistoryActivity.getStartIntent(mActivity, showMCash))
    }

    private fun showReWardListActivity() {
        // Started for a result so that onActivityResult can catch 4011 and switch to the reward
        // tab.
        startActivityForResult(Intent(activity, MyRewardActivity::class.java), 4011)
    }

    private fun showExternalTransactionActivity() {
        startActivity(Intent(activity, ExternalTransactionActivity::class.java))
    }

    private fun showPaymentMethod() {
        startActivity(Intent(mActivity, PaymentCardListActivity::class.java))
    }
}
