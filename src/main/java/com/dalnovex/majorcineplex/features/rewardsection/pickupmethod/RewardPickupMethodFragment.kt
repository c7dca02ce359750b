/*
 * Shows the ways a reward can be collected and, once one is chosen, shows that choice and lets the
 * user go on to the order details. The fragment has two modes, set by pickUpMethodSelection. With
 * NONE, tapping a row opens a screen for picking a cinema or a delivery address; otherwise the
 * rows show the chosen method and the Next button is enabled. The newInstance overloads store the
 * reward, cinema or delivery model in plain fields, and onViewCreated builds the action bar and
 * rows from them.
 */
package com.dalnovex.majorcineplex.features.rewardsection.pickupmethod

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.friend.SelectRewardCinemaFragment
import com.dalnovex.majorcineplex.features.rewardsection.pickupmethod.delivery.DeliveryAddressFragment
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.DeliveryAddressModel
import com.dalnovex.majorcineplex.model.response.RewardModel

open class RewardPickupMethodFragment : BaseFragment() {

    companion object {
        const val NONE = 0
        const val DELIVERY = 1
        const val PICK_UP_AT_CINEMA = 2

        /**
         * Values go into fields, not an arguments bundle. The cinema and delivery overloads call
         * this one first and then set their own model.
         */
        fun newInstance(rewardItem: RewardModel?, pickUpMethodSelection: Int = NONE): RewardPickupMethodFragment {
            val fragment = RewardPickupMethodFragment()
            fragment.rewardItem = rewardItem
            fragment.pickUpMethodSelection = pickUpMethodSelection
            return fragment
        }

        fun newInstance(rewardItem: RewardModel?, cinemaModel: CinemaModel?, pickUpMethodSelection: Int = NONE): RewardPickupMethodFragment {
            val fragment = newInstance(rewardItem, pickUpMethodSelection)
            fragment.cinemaModel = cinemaModel
            return fragment
        }

        fun newInstance(rewardItem: RewardModel?, deliveryModel: DeliveryAddressModel?, pickUpMethodSelection: Int = NONE): RewardPickupMethodFragment {
            val fragment = newInstance(rewardItem, pickUpMethodSelection)
            fragment.deliveryModel = deliveryModel
            return fragment
        }
    }

    private var rewardItem: RewardModel? = null
    private var cinemaModel: CinemaModel? = null
    private var deliveryModel: DeliveryAddressModel? = null
    /**
     * NONE means nothing has been chosen yet; DELIVERY or PICK_UP_AT_CINEMA means the fragment is
     * confirming that choice.
     */
    var pickUpMethodSelection = NONE

    private lateinit var llPickupMethod: LinearLayout
    private lateinit var llDeliveryFee: LinearLayout
    private lateinit var tvNext: AppCompatTextView

    override fun layoutId(): Int = R.layout.fragment_reward_pick_up_method

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpActionBar()
        initView()
    }

    private fun setUpActionBar() {
        // The title is empty when there is no reward or the reward has no name.
        setTitle(rewardItem?.strRewardName ?: "")
        showActionBarLeft(true, false)
        showActionBarRight(false)
    }

    /**
     * Reapplies the reward title and action bar buttons whenever the base class reports a back
     * stack change.
     */
    override fun onPopStackChanged() {
        setUpActionBar()
    }

    private fun initView() {
        llPickupMethod = view!!.findViewById(R.id.ll_reward_pick_up_method)
        llDeliveryFee = view!!.findViewById(R.id.ll_delivery_fee)
        tvNext = view!!.findViewById(R.id.tv_reward_pick_up_method_next)
        // Next stays disabled unless a row is built in confirmation mode. Only the cinema row is
        // added here.
        tvNext.isEnabled = false
        addPickupMethodToLayout(getString(R.string.reward_pick_up_method_at_cinema), PICK_UP_AT_CINEMA)
    }

    private fun addPickupMethodToLayout(pickupMethodName: String, pickUpMethodType: Int) {
        val inflater = LayoutInflater.from(context)
        // Passing llPickupMethod as parent without attaching gives the row LinearLayout params,
        // which the cast below needs when rl_parent_contact is the row's root.
        val pickupViewRow = inflater.inflate(R.layout.item_contact, llPickupMethod, false)

        val rlContactRow =
                pickupViewRow.findViewById<RelativeLayout>(R.id.rl_parent_contact)

        val imgContactSelect =
                pickupViewRow.findViewById<AppCompatImageView>(R.id.img_contact_select)

        val tvContactPickUpMethodType =
                pickupViewRow.findViewById<AppCompatTextView>(R.id.tv_contact_num)

        val tvContactPickupMethodName =
                pickupViewRow.findViewById<AppCompatTextView>(R.id.tv_contact_name)

        val vContactUnderLine = pickupViewRow.findViewById<View>(R.id.v_underline)
        vContactUnderLine.visibility = View.GONE

        // Each cast throws ClassCastException if the view sits in a different parent layout type.
        val mRowParams = rlContactRow.layoutParams as LinearLayout.LayoutParams
        val nameParams = tvContactPickupMethodName.layoutParams as RelativeLayout.LayoutParams
        val numParams = tvContactPickUpMethodType.layoutParams as RelativeLayout.LayoutParams
        val imageParams = imgContactSelect.layoutParams as RelativeLayout.LayoutParams

        val mContext = context!!
        mRowParams.topMargin = mContext.resources.getDimensionPixelOffset(R.dimen._5sdp)
        mRowParams.height = mContext.resources.getDimensionPixelOffset(R.dimen._50sdp)

        nameParams.topMargin = mContext.resources.getDimensionPixelOffset(R.dimen._6sdp)
        nameParams.leftMargin = mContext.resources.getDimensionPixelOffset(R.dimen._10sdp)
        imageParams.width = mContext.resources.getDimensionPixelOffset(R.dimen._20sdp)
        imageParams.height = mContext.resources.getDimensionPixelOffset(R.dimen._20sdp)

        numParams.leftMargin = mContext.resources.getDimensionPixelOffset(R.dimen._10sdp)
        numParams.bottomMargin = mContext.resources.getDimensionPixelOffset(R.dimen._6sdp)

        // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size from being scaled
        // a second time.
        tvContactPickupMethodName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen._14sdp))
        tvContactPickUpMethodType.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen._10sdp))

        tvContactPickupMethodName.text = pickupMethodName

        val background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(mContext, R.color.gray_585861))
            // This radius is in raw pixels, not dp.
            cornerRadius = 15f
        }

        rlContactRow.background = background
        imgContactSelect.setImageResource(R.drawable.ic_arrow_right)

        // Selection mode hides the subtitle and centres the name. Tapping the row opens the
        // delivery address screen for DELIVERY, and the cinema picker for any other type.
        if (pickUpMethodSelection == NONE) {
            tvContactPickUpMethodType.visibility = View.GONE
            (tvContactPickupMethodName.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT)

            pickupViewRow.setOnClickListener {
                val nextFragment = if (pickUpMethodType == DELIVERY) {
                    DeliveryAddressFragment.newInstance(rewardItem)
                } else {
                    SelectRewardCinemaFragment.newInstance(rewardItem)
                }
                mActivity?.addFragmentWithAnimation(nextFragment)
            }

        } else {
            // Confirmation mode. Only the row whose type equals the selection gets the check icon
            // and a subtitle; for example, selection PICK_UP_AT_CINEMA on the cinema row shows the
            // cinema name.
            val text = if (pickUpMethodType == pickUpMethodSelection) {
                imgContactSelect.setImageResource(R.drawable.ic_keep_me_selected)
                // For delivery, the fee block appears and the subtitle joins address, district,
                // country, name and phone with commas. For a cinema, cinemaModel and its name must
                // be non-null, or the !! throws.
                if (pickUpMethodSelection == DELIVERY) {
                    llDeliveryFee.visibility = View.VISIBLE
                    "${deliveryModel?.getAddress()?.address}, ${deliveryModel?.getAddress()?.district}, ${deliveryModel?.getAddress()?.country}, ${deliveryModel?.getName()}, ${deliveryModel?.getPhone()}"
                } else cinemaModel?.name!!
            } else {
                // Rows for other methods are dimmed to 40% opacity and get an empty subtitle.
                rlContactRow.alpha = 0.4f
                tvContactPickUpMethodType.visibility = View.GONE
                (tvContactPickupMethodName.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT)
                ""
            }

            tvContactPickUpMethodType.text = text
            // Runs for both branches, after the GONE set just above for dimmed rows.
            tvContactPickUpMethodType.visibility = View.VISIBLE
            pickupViewRow.setOnClickListener {
                // Row does nothing once a method has been chosen
            }
            // This is the only place Next is enabled, so it stays disabled in selection mode.
            tvNext.isEnabled = true
        }

        // Any selection other than DELIVERY, NONE included, passes the cinema model to the order
        // detail screen.
        tvNext.setOnClickListener {
            mActivity?.addFragmentWithAnimation(
                    if (pickUpMethodSelection == DELIVERY) {
                        RewardOrderDetailFragment.newInstance(rewardItem, deliveryModel)
                    } else {
                        RewardOrderDetailFragment.newInstance(rewardItem, cinemaModel)
                    }
            )

        }
        llPickupMethod.addView(pickupViewRow)
    }

    override fun onResume() {
        super.onResume()
        // The tracked screen name depends only on whether a cinema model was set, not on
        // pickUpMethodSelection.
        if (cinemaModel != null) {
            MajorApplication.trackScreenView(activity!!, "confirm_reward_cinema")
        } else {
            MajorApplication.trackScreenView(activity!!, "reward_pick_up_method")
        }
    }
}
