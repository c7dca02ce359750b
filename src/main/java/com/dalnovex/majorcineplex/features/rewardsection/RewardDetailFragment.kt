/*
 * Shows one reward's detail screen: banner, title, point cost, end date and terms, plus the
 * member's point balance and a redeem button. newInstance stores the reward and delivery flag in
 * fields. onViewCreated then calls initView, which inflates the detail section, binds its views
 * and fills them. setUpViewDependOnInputData and updateMyPoint set the redeem button's label and
 * enabled state from login status, delivery mode and balance. A redeem click leads to login, a
 * confirmation dialog, the pickup-method screen or a limit message, and onActivityResult closes
 * the hosting activity when request 411 or 423 returns RESULT_OK.
 */
package com.dalnovex.majorcineplex.features.rewardsection

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.rewardsection.pickupmethod.BaseRewardWithoutFullscreen
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.response.RewardModel
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.FormatUtils
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.commaInMoney

import de.hdodenhof.circleimageview.CircleImageView

import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView

import th.co.invp.majorcineplexcambodia.R

class RewardDetailFragment : BaseFragment() {
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvMyPoint: AppCompatTextView
    private lateinit var tvRewardPoint: AppCompatTextView
    private lateinit var tvSuccessfulRedeemed: AppCompatTextView
    private lateinit var llMyPoint: LinearLayout
    private lateinit var tvPointNotEnough: AppCompatTextView
    private lateinit var tvRedeem: AppCompatTextView
    private lateinit var rlRedeem: RelativeLayout
    private lateinit var ivClose: AppCompatImageView
    private lateinit var ivMyAvatar: CircleImageView
    private lateinit var ivBanner: AppCompatImageView
    private lateinit var tvRewardDesc: WebView
    private lateinit var tv_time: TextView
    private lateinit var tv_reward_detail_description: TextView
    private lateinit var llRewardParent: LinearLayout

    /**
     * May be null; most reads below fall back to an empty text or 0 when it is.
     */
    private var rewardItem: RewardModel? = null
    /**
     * Point balance from the member's card, which updateMyPoint reloads and stores as 0.0 when the
     * profile chain is null.
     */
    private var myPoint: Double? = null
    /**
     * Chooses the redeem path: false opens the confirmation dialog, true starts the pickup-method
     * activity.
     */
    private var isDelivery: Boolean = false

    companion object {
        /**
         * Sets the fields directly on the new instance, so callers must use this factory for the
         * reward to reach initView.
         */
        fun newInstance(isDelivery: Boolean, rewardItem: RewardModel?): RewardDetailFragment {
            val instance = RewardDetailFragment()
            instance.isDelivery = isDelivery
            instance.rewardItem = rewardItem
            return instance
        }
    }

    override fun layoutId(): Int = R.layout.fragment_my_reward_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so requireView() already returns the inflated layout.
        initView()
        hideToolbarWithoutAnimation()
    }

    private fun initView() {
        myPoint = mActivity?.mUserManager?.mMemberProfile?.mMGenCard?.getMMGenPoint()
        llRewardParent = requireView().findViewById(R.id.ll_reward_parent)
        // Clearing first keeps a single copy of the section layout, so the findViewById lookups
        // below hit the freshly inflated views.
        llRewardParent.removeAllViews()
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_reward_section_detail, llRewardParent, true)
        tvTitle = requireView().findViewById(R.id.tv_reward_detail_title)
        tvMyPoint = requireView().findViewById(R.id.tv_reward_detail_my_point_value)
        tvRewardPoint = requireView().findViewById(R.id.tv_reward_detail_point_value)
        tvSuccessfulRedeemed = requireView().findViewById(R.id.tv_reward_detail_have_redeemed)
        llMyPoint = requireView().findViewById(R.id.ll_reward_detail_my_point)
        tvPointNotEnough = requireView().findViewById(R.id.tv_reward_detail_point_not_enough)
        tvRedeem = requireView().findViewById(R.id.tv_reward_detail_redeem)
        rlRedeem = requireView().findViewById(R.id.rl_reward_redeem)
        ivClose = requireView().findViewById(R.id.iv_reward_detail_close)
        ivMyAvatar = requireView().findViewById(R.id.iv_reward_detail_my_avatar)
        ivBanner = requireView().findViewById(R.id.iv_reward_detail_banner)
        tvRewardDesc = requireView().findViewById(R.id.tvRewardDesc)
        tv_time = requireView().findViewById(R.id.tv_time)
        tv_reward_detail_description = requireView().findViewById(R.id.tv_reward_detail_description)

        setUpViewDependOnInputData()

        // Checks run in order: login, then stock, then delivery mode. Login is only required when
        // mIsLoggedIn is exactly false, and a null reward or stock counts as 0, which shows the
        // limit message.
        rlRedeem.setOnClickListener {
            if ((mActivity?.mUserManager?.mIsLoggedIn == false)) {
                mActivity?.showLoginPage(this, true)
            } else if ((rewardItem?.intStockTotal ?: 0) > 0) {
                if (!isDelivery) {
                    showDialogConfirm()
                } else {
                    // Request code 423 is matched in onActivityResult, which finishes the activity
                    // on RESULT_OK.
                    startActivityForResult(BaseRewardWithoutFullscreen.getStartIntent(mActivity, rewardItem), 423)
                }
            } else {
                DialogUtils.showMessageDialog(requireActivity(), getString(R.string.reward_reach_limit))
            }
        }

        // The placeholder stays visible while loading or when the avatar URL is null.
        Glide.with(this)
            .load(mActivity?.mUserManager?.mMemberProfile?.profileModel?.avatarUrl)
            .apply(RequestOptions.placeholderOf(R.drawable.ic_seat_select_non_login))
            .into(ivMyAvatar)

        Glide.with(this)
            .load(rewardItem?.strRewardImage1)
            .into(ivBanner)

        // Inserts the end date, formatted as yyyy/MM/dd, into the localized "until" format string;
        // mActivity!! throws if the fragment is detached.
        tv_time.text = String.format(mActivity!!.getString(R.string.reward_item_until),
                "${FormatUtils.getDate(rewardItem?.strEndDate, "yyyy/MM/dd")}")

        // A transparent WebView background lets the layout behind it show through.
        tvRewardDesc.setBackgroundColor(Color.TRANSPARENT)
        tv_reward_detail_description.text = rewardItem?.tc

        ivClose.setOnClickListener {
            mActivity?.onBackPressed()
        }
        try {

            if (rewardItem?.decPoint!!.isNotEmpty())
                tvRewardPoint.text = rewardItem?.decPoint?.toDouble().commaInMoney()
            else
                tvRewardPoint.text = ""

        } catch (e: Exception) {
            // nothing to do here
        }
        tvTitle.text = rewardItem?.strRewardName
    }

    private fun showDialogConfirm() {
        // Reads the title from tvTitle, which initView sets before any click can happen.
        val dialogMessage = String.format(getString(R.string.reward_detail_confirm_redeem_popcorn), tvTitle.text)
        DialogUtils.showMessageDialog(context, dialogMessage, object : DialogButtonClickListener {
            override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                DialogUtils.showToastDialog(context, getString(R.string.reward_section_detail_successful_redeem))
                // A cost that cannot be parsed subtracts 0.0. Example: 2000 minus "500" gives
                // 1500, but updateMyPoint then reloads myPoint from the profile card before
                // showing it.
                myPoint = myPoint?.minus(rewardItem?.decPoint?.toDoubleOrNull() ?: 0.0)
                updateMyPoint()
                showRedeemedText()
            }

            override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
            }
        }, true, true)
    }

    /**
     * The logged-out branch runs only when mIsLoggedIn is false. A null user manager falls into
     * the logged-in branch.
     */
    private fun setUpViewDependOnInputData() {
        if (mActivity?.mUserManager?.mIsLoggedIn == false) {
            tvRedeem.text = getString(R.string.reward_section_detail_login)
            tvRedeem.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireContext().resources.getDimension(R.dimen._11sdp))
            // Adds a 20sdp square user icon as the left drawable of the login prompt.
            tvRedeem.setCompoundDrawables(
                    Utils.getDrawableWithSize(requireContext(), R.drawable.ic_user, requireContext().resources.getDimensionPixelOffset(R.dimen._20sdp), requireContext().resources.getDimensionPixelOffset(R.dimen._20sdp)),
                    null,
                    null,
                    null)
            llMyPoint.visibility = View.GONE
        } else {
            llMyPoint.visibility = View.VISIBLE
            tvRedeem.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireContext().resources.getDimension(R.dimen._15sdp))
            // Removes the login icon, because this setup runs again after onLoginSuccess.
            tvRedeem.setCompoundDrawables(null, null, null, null)
            tvRedeem.text = getString(
                    if (!isDelivery) {
                        R.string.reward_detail_redeem_title
                    } else {
                        R.string.reward_detail_redeem_and_select_pick_up_method
                    }
            )
            updateMyPoint()
        }
    }

    private fun updateMyPoint() {
        // The elvis fallback means myPoint is never null after this line.
        myPoint = mActivity?.mUserManager?.mMemberProfile?.mMGenCard?.getMMGenPoint() ?: 0.0
        tvMyPoint.text = myPoint?.commaInMoney()
        val rewardPoint = rewardItem?.decPoint?.toDoubleOrNull() ?: 0.0
        // Example: a balance of 300 against a cost of "500" shows the warning and disables redeem.
        // An equal balance enables it.
        if (myPoint != null && myPoint!! < rewardPoint) {
            tvPointNotEnough.visibility = View.VISIBLE
            rlRedeem.isEnabled = false
        } else {
            tvPointNotEnough.visibility = View.GONE
            rlRedeem.isEnabled = true
        }
    }

    private fun showRedeemedText() {
        tvSuccessfulRedeemed.visibility = View.VISIBLE
        val textFirst = getString(R.string.reward_detail_view_my_reward)
        val textSecond = getString(R.string.my_profile__my_rewards_title)
        val spanReward = SpannableString(textFirst)
        // Assumes the localized textFirst contains textSecond; the span runs from its first
        // occurrence to the end of the text.
        val start = textFirst.indexOf(textSecond)
        val end = textFirst.length

        val color: Int = ContextCompat.getColor(requireContext(), R.color.button_active_background)
        spanReward.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanReward.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The click handler is empty, so the span only styles the text and takes touches.
        spanReward.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan needs LinkMovementMethod to receive touch events in a TextView.
        tvSuccessfulRedeemed.movementMethod = LinkMovementMethod.getInstance()
        tvSuccessfulRedeemed.text = spanReward
    }

    override fun onPopStackChanged() {
        super.onPopStackChanged()
        hideToolbarWithoutAnimation()
    }

    /**
     * Logging in from the redeem button changes mIsLoggedIn, so the label, icon and point row are
     * rebuilt here.
     */
    override fun onLoginSuccess(data: Intent?) {
        super.onLoginSuccess(data)
        // Check mIsLoggedIn state again
        setUpViewDependOnInputData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On RESULT_OK, 423 finishes the activity without setting a result, while 411 passes its
        // result code on first. Other result codes are ignored, and unknown request codes go to
        // super.
        if((requestCode == 411) || (requestCode == 423)) {
            if (resultCode == Activity.RESULT_OK) {
                if(requestCode == 423) {
                    mActivity?.finish()
                } else {
                    mActivity?.setResult(resultCode)
                    mActivity?.finish()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()

        // Tracks the screen on every resume, including the return from the pickup-method screen.
        MajorApplication.trackScreenView(requireActivity(), "pickup_reward_detail")
    }
}
