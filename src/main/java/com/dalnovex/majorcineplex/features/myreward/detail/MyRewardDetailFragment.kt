/*
 * Shows the detail screen for one redeemed reward. newInstance hands over the model both as a
 * field and as Gson JSON in the arguments. onViewCreated restores the model from the arguments if
 * the field is null, then initView fills the shared header and adds status-specific sections to
 * ll_reward_parent. The valid-reward section, with the pickup cinema and a QR code of the redeem
 * ID, is added for every status; a transferred reward also gets a section showing the member's
 * avatar. A swipe-to-use section fades out on a swipe and relabels the reward as used.
 */
package com.dalnovex.majorcineplex.features.myreward.detail

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.annotation.ColorRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.zxing.BarcodeFormat
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.model.RewardStateType
import com.dalnovex.majorcineplex.model.response.MyRewardModel
import com.dalnovex.majorcineplex.utils.FormatUtils
import com.dalnovex.majorcineplex.utils.QrCodeUtils
import com.dalnovex.majorcineplex.utils.RoundImageHelper
import com.dalnovex.majorcineplex.utils.extensions.commaInMoney
import com.dalnovex.majorcineplex.view.custom.SwiperViewPager
import com.google.gson.Gson

import de.hdodenhof.circleimageview.CircleImageView

class MyRewardDetailFragment : BaseFragment() {

    companion object {
        /**
         * The reward also travels in the arguments, so a fragment recreated by the system reads it
         * back.
         */
        fun newInstance(rewardItem: MyRewardModel?) = MyRewardDetailFragment().also {
            it.rewardItem = rewardItem
            // The key must match the one read back in onViewCreated.
            it.arguments = Bundle().apply { putString("REWARD_ITEM_BUNDLE_KEY", Gson().toJson(rewardItem)) }
        }
    }

    private lateinit var ivClose: AppCompatImageView

    private lateinit var ivBanner: AppCompatImageView
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvExpiryDateType: AppCompatTextView
    private lateinit var tvTransfer: AppCompatTextView

    private lateinit var tvRewardPoint: AppCompatTextView

    private lateinit var llRewardSwipe: LinearLayout

    /**
     * Set directly by newInstance; after the system recreates the fragment it stays null until
     * onViewCreated restores it.
     */
    private var rewardItem: MyRewardModel? = null
    private lateinit var ll_consignee : LinearLayout
    private lateinit var ll_contact_number : LinearLayout
    private lateinit var img_qr : ImageView
    private lateinit var tv_pickup_cinema : TextView
    private lateinit var tv_reward_detail_delivery_address :TextView
    private lateinit var tv_Date:TextView
    private lateinit var tv_reference:TextView
    private lateinit var tv_detail: TextView
    private lateinit var tv_reward_detail_delivery_address_title :TextView
    private lateinit var tv_reward_detail_pick_up_method_content :TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The elvis keeps the in-memory object when there is one, so the JSON is parsed only after
        // recreation. This must run before initView, which reads rewardItem throughout.
        rewardItem = rewardItem ?: Gson().fromJson(arguments?.getString("REWARD_ITEM_BUNDLE_KEY"), MyRewardModel::class.java)
        initView()

        hideToolbarWithoutAnimation()
    }

    private fun initView() {
        // view!! needs the fragment's view to exist already, which holds because initView is
        // called only from onViewCreated.
        ivClose = view!!.findViewById(R.id.iv_reward_detail_close)
        tvExpiryDateType = view!!.findViewById(R.id.tv_reward_detail_expiry_date_type)
        tvTitle = view!!.findViewById(R.id.tv_reward_detail_title)
        tvRewardPoint = view!!.findViewById(R.id.tv_reward_detail_point_value)
        ivBanner = view!!.findViewById(R.id.iv_reward_detail_banner)
        tv_Date = view!!.findViewById(R.id.tv_reward_detail_expiry_date_content)
        tv_reference = view!!.findViewById(R.id.tv_reward_detail_ref_content)
        tv_detail = view!!.findViewById(R.id.tv_reward_tnc)
        ivClose.setOnClickListener {
            mActivity?.onBackPressed()
        }

        // This runs before the status branch for every reward, so any transferred section lands
        // below the valid section in ll_reward_parent.
        initValidRewardView()
        // A valid reward has no status label. Transferred gets a blue label plus its own section,
        // and expiring-soon gets orange. Any status that matches none of the three shows the red
        // expired label.
        if (rewardItem?.status == RewardStateType.VALID_REWARD.value) {
            tvExpiryDateType.visibility = View.GONE
        } else if (rewardItem?.status == RewardStateType.TRANSFERRED_REWARD.value) {
            initTransferredView()
        }
        else if (rewardItem?.status == RewardStateType.EXPIRING_SOON_REWARD.value) {
            showRewardStateType(R.string.my_reward_expiring_soon, R.color.orange_18)
        }
        else {
            showRewardStateType(R.string.expired_status, R.color.status_red)
        }
        Glide.with(this).load(rewardItem?.strRewardImage1).into(ivBanner)
        tvTitle.text = rewardItem?.strRewardName
        tvRewardPoint.text = rewardItem?.decRedemmPoint?.toDouble().commaInMoney()
        tv_reference.text = rewardItem?.strRedeemID
        tv_Date.text = FormatUtils.getDate(rewardItem?.strDueDate, "yyyy/MM/dd")
        tv_detail.text = rewardItem?.tc
    }


    private fun initValidRewardView() {
        val layoutInflater = LayoutInflater.from(context)
        // With attachToRoot false, the parent is used only for layout params, so the child must be
        // added explicitly on the next statement.
        val view = layoutInflater.inflate(
            R.layout.layout_my_valid_reward_detail, this.view!!
                .findViewById(R.id.ll_reward_parent), false
        )
        this.view!!
            .findViewById<LinearLayout>(R.id.ll_reward_parent).addView(view)

        tv_pickup_cinema = view.findViewById(R.id.tv_pickup_cinema)
        tv_reward_detail_pick_up_method_content = view.findViewById(R.id.tv_reward_detail_pick_up_method_content)
        ll_consignee = view.findViewById(R.id.ll_consignee)
        ll_contact_number = view.findViewById(R.id.ll_contact_number)

        img_qr = view.findViewById(R.id.img_qr)
        tv_reward_detail_delivery_address_title = view.findViewById(R.id.tv_reward_detail_delivery_address_title)
        tv_reward_detail_delivery_address = view.findViewById(R.id.tv_reward_detail_delivery_address)
        // Delivery address, consignee and contact rows are hidden, so only the pickup cinema and
        // the QR code remain visible in this section.
        tv_reward_detail_delivery_address_title.visibility = android.view.View.GONE
        tv_reward_detail_delivery_address.visibility = android.view.View.GONE
        ll_consignee.visibility = android.view.View.GONE
        ll_contact_number.visibility = android.view.View.GONE
        img_qr.visibility = android.view.View.VISIBLE
        tv_pickup_cinema.text = rewardItem?.strBranchName
        // The QR code encodes the redeem ID in a 300 by 300 bitmap, which is then passed through
        // RoundImageHelper with a corner argument of 8.
        val bitmap = QrCodeUtils.encodeAsBitmap(rewardItem?.strRedeemID,
            BarcodeFormat.QR_CODE, 300, 300)
        img_qr.setImageBitmap(RoundImageHelper.getRoundedCornerBitmap(bitmap,8))
    }

    private fun initTransferredView() {
        // Returns before inflating if the fragment has no context, which the context!! below
        // relies on.
        if (context == null) return
        showRewardStateType(R.string.my_reward_transferred, R.color.blue_22)
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(
            R.layout.layout_my_transfered_reward, this.view!!
                .findViewById(R.id.ll_reward_parent), false
        )

        val ivTransferred = view.findViewById<CircleImageView>(R.id.iv_reward_detail_transferred_person)


        // The avatar comes from the signed-in member's own profile, not from the transferred
        // reward. The placeholder is shown while loading or when the URL is null.
        val avatarUrl = mActivity?.mUserManager?.mMemberProfile?.profileModel?.avatarUrl
        Glide.with(context!!).load(avatarUrl)
            .apply(RequestOptions.placeholderOf(R.drawable.ic_seat_select_non_login))
            .into(ivTransferred)

        // Added last, after the valid section, so it appears below it.
        this.view!!
            .findViewById<LinearLayout>(R.id.ll_reward_parent).addView(view)
    }





    /**
     * Builds the swipe-to-use section: a sized arrow drawable on the transfer text, and a swipe
     * row whose touches drive an off-screen SwiperViewPager.
     */
    private fun initExpiringSoonAndUsedView() {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(
            R.layout.layout_my_reward_detail_used_expiring_soon, this.view!!
                .findViewById(R.id.ll_reward_parent), false
        )
        llRewardSwipe = view.findViewById(R.id.ll_reward_swipe)
        tvTransfer = view.findViewById(R.id.tv_reward_detail_transfer)

        val imageWidth = resources.getDimensionPixelOffset(R.dimen._20sdp)
        val imageHeight = resources.getDimensionPixelOffset(R.dimen._16sdp)

        val drawable = ContextCompat.getDrawable(context!!, R.drawable.ic_grey_forward_arrow)
        // setCompoundDrawables draws nothing unless bounds are set first. Here they are 20sdp wide
        // by 16sdp high rather than the drawable's intrinsic size.
        drawable?.setBounds(0, 0, imageWidth, imageHeight)
        tvTransfer.setCompoundDrawables(drawable, null, null, null)


        // The pager is never added to the layout; it serves only to detect swipe gestures.
        val swipeViewPager = SwiperViewPager(context!!)
        swipeViewPager.setmSwiperListener(object : SwiperViewPager.SwiperListener {
            // Both directions trigger the same reveal, and returning true reports the swipe as
            // handled.
            override fun onLeftSwipe(): Boolean {
                showRewardCodeWhenSwipe()
                return true
            }

            override fun onRightSwipe(): Boolean {
                showRewardCodeWhenSwipe()
                return true
            }
        })

        // Forward touches to the pager as move events so it can detect swipes
        llRewardSwipe.setOnTouchListener { _, motionEvent ->
            motionEvent.action = MotionEvent.ACTION_MOVE
            // The pager's result becomes the listener's return value, deciding whether the row
            // consumes the touch.
            swipeViewPager.onTouchEvent(motionEvent)
        }

        tvTransfer.setOnClickListener {
        }


        this.view!!
            .findViewById<LinearLayout>(R.id.ll_reward_parent).addView(view)
    }

    /**
     * Fades the swipe row and transfer text from the row's current alpha to 0 over 400 ms. The
     * used label is set at once, not when the fade ends.
     */
    private fun showRewardCodeWhenSwipe() {
        val valueAnimator = ValueAnimator.ofFloat(llRewardSwipe.alpha, 0F)
        valueAnimator.duration = 400L
        valueAnimator.addUpdateListener {
            // The float comparison is exact because the animator reports its end value, 0, on the
            // final frame. The row then becomes GONE, while the transfer text becomes INVISIBLE
            // and keeps its space.
            if (it.animatedValue as Float == 0F) {
                llRewardSwipe.visibility = View.GONE
                tvTransfer.visibility = View.INVISIBLE
            }
            llRewardSwipe.alpha = it.animatedValue as Float
            tvTransfer.alpha = it.animatedValue as Float
        }
        valueAnimator.start()
        showRewardStateType(R.string.my_reward_used, R.color.blue_22)
    }

    /**
     * Resolves the string and colour resources through the host activity and applies both to the
     * status label under the title.
     */
    private fun showRewardStateType(@StringRes stringId: Int, @ColorRes color: Int) {
        tvExpiryDateType.text = mActivity?.getString(stringId)
        tvExpiryDateType.setTextColor(ContextCompat.getColor(mActivity!!, color))
    }

    override fun onPopStackChanged() {
        super.onPopStackChanged()

        // Re-hides the toolbar when this fragment becomes visible again after the back stack
        // changes, matching what onViewCreated does on first display.
        hideToolbarWithoutAnimation()
    }

    override fun layoutId() = R.layout.fragment_my_reward_detail

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 291 returning RESULT_OK passes OK to the host activity's caller and closes
        // the activity. Every other result goes to the base class.
        if (requestCode == 291 && resultCode == Activity.RESULT_OK) {
            mActivity?.setResult(Activity.RESULT_OK)
            mActivity?.finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view named "my_reward_detail" on each resume; the cast expects the
        // fragment to be attached.
        MajorApplication.trackScreenView(activity as Activity, "my_reward_detail")
    }
}
