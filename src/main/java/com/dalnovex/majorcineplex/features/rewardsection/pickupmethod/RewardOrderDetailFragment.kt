/*
 * Shows the summary of a reward redemption, either picked up at a cinema or delivered to an
 * address, and then turns the same layout into a confirmation screen with a QR code once the
 * server accepts it. The newInstance overloads keep the models in fields and as JSON in the
 * arguments. onViewCreated reads them back from the arguments when the fields are empty, and
 * initView then binds views and fills them. Tapping confirm sends the redemption through
 * RestHelper, and a successful reply reaches showConfirmationScreen, which sets isConfirmed.
 * setUpActionBar and doWantToFinishActivity both read isConfirmed.
 */
package com.dalnovex.majorcineplex.features.rewardsection.pickupmethod

import android.app.Activity
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.zxing.BarcodeFormat
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.DeliveryAddressModel
import com.dalnovex.majorcineplex.model.request.CompleteRedeemRewardRequest
import com.dalnovex.majorcineplex.model.request.DataComplete
import com.dalnovex.majorcineplex.model.response.CompleteRedeemRewardModel
import com.dalnovex.majorcineplex.model.response.RewardModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.RewardService
import com.dalnovex.majorcineplex.utils.QrCodeUtils
import com.dalnovex.majorcineplex.utils.RoundImageHelper
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.StringUtils
import com.dalnovex.majorcineplex.utils.extensions.commaInMoney
import com.google.gson.Gson

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.functions.Consumer

import th.co.invp.majorcineplexcambodia.R as CambodiaR

/**
 * Order summary and confirmation screen for redeeming a reward.
 * Create it through one of the [newInstance] overloads.
 */
class RewardOrderDetailFragment : BaseFragment() {
    /**
     * These lateinit views are bound by findViewById in initView, initPickupMethod and initMyInfo,
     * and reading one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var tvConfirm: AppCompatTextView
    private lateinit var tvMyName: AppCompatTextView
    private lateinit var tvSuccessTitle: AppCompatTextView
    private lateinit var tvPoint: AppCompatTextView
    private lateinit var tvMyPoint: AppCompatTextView
    private lateinit var tvEdit: AppCompatTextView
    private lateinit var tv_tc: TextView
    private lateinit var tvAddress: AppCompatTextView
    private lateinit var tvAddressTitle: AppCompatTextView
    private lateinit var tvPickupMethod: AppCompatTextView
    private lateinit var tvShippingFee: AppCompatTextView
    private lateinit var tvPhoneNumber: AppCompatTextView
    private lateinit var tvConsigneeName: AppCompatTextView
    private lateinit var ll_pickup_cinema: LinearLayout
    private lateinit var llPaymentMethod: LinearLayout
    private lateinit var llConsignee: LinearLayout
    private lateinit var llContact: LinearLayout
    private lateinit var llMyInfo: LinearLayout
    private lateinit var containerEdit: ViewGroup
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvCode: AppCompatTextView
    private lateinit var ivThumbnail: AppCompatImageView
    private lateinit var ivMyAvatar: CircleImageView
    private lateinit var img_qr: ImageView
    private var myPoint: Double? = null
    /**
     * Stays false until the server confirms the redemption, and it decides the action bar state
     * and the activity result.
     */
    private var isConfirmed: Boolean = false
    /**
     * These are set directly by newInstance or restored from argument JSON. Whether cinemaModel or
     * deliveryModel is non-null picks the layout branch in initView.
     */
    private var rewardItem: RewardModel? = null
    private var cinemaModel: CinemaModel? = null
    private var deliveryModel: DeliveryAddressModel? = null

    companion object {
        /**
         * Creates the arguments Bundle, and the other overloads call this one first so that their
         * arguments?.putString has a bundle to write into.
         */
        fun newInstance(rewardItem: RewardModel?) =
            RewardOrderDetailFragment().apply {
                this.rewardItem = rewardItem
                arguments = Bundle().apply { putString("REWARD_ITEM_BUNDLE_KEY", Gson().toJson(rewardItem)) }
            }

        /**
         * The cinema variant leaves deliveryModel unset, so initView takes the pickup branch.
         */
        fun newInstance(rewardItem: RewardModel?, cinemaModel: CinemaModel?) =
            newInstance(rewardItem).apply {
                this.cinemaModel = cinemaModel
                arguments?.putString("CINEMA_MODEL_BUNDLE_KEY", Gson().toJson(cinemaModel))
            }

        /**
         * The delivery variant leaves cinemaModel unset, so initView takes the delivery branch.
         */
        fun newInstance(rewardItem: RewardModel?, deliveryModel: DeliveryAddressModel?) =
            newInstance(rewardItem).apply {
                this.deliveryModel = deliveryModel
                arguments?.putString("DELIVERY_MODEL_BUNDLE_KEY", Gson().toJson(deliveryModel))
            }
    }

    /**
     * Built on first use, which is the confirm request, so mActivity is already attached by then.
     */
    protected val mRewardService: RewardService by lazy {
        ServiceFactory.makeService(
            RewardService::class.java,
            mActivity
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment recreated by the system reads its reward, cinema and address back.
        rewardItem = rewardItem ?: Gson().fromJson(arguments?.getString("REWARD_ITEM_BUNDLE_KEY"), RewardModel::class.java)
        // Gson returns null for a null string and for the JSON "null", so a missing key or a null
        // model stays null.
        cinemaModel = cinemaModel ?: Gson().fromJson(arguments?.getString("CINEMA_MODEL_BUNDLE_KEY"), CinemaModel::class.java)
        deliveryModel = deliveryModel ?: Gson().fromJson(arguments?.getString("DELIVERY_MODEL_BUNDLE_KEY"), DeliveryAddressModel::class.java)
        // Runs here rather than earlier because every binding needs the inflated view.
        initView()
    }

    private fun initView() {
        // Stays null when there is no member profile or no card.
        myPoint = mActivity?.mUserManager?.mMemberProfile?.let {
            it.mMGenCard?.getMMGenPoint()
        }
        tvSuccessTitle = view!!.findViewById(R.id.tv_reward_order_thank)
        ll_pickup_cinema = view!!.findViewById(R.id.ll_pickup_cinema)
        tvCode = view!!.findViewById(R.id.tv_reward_order_code)
        tvEdit = view!!.findViewById(CambodiaR.id.tv_edit)
        tvPoint = view!!.findViewById(R.id.tv_reward_confirm_value)
        tvConfirm = view!!.findViewById(R.id.tv_reward_order_confirm)
        containerEdit = view!!.findViewById(R.id.container_edit)
        tvTitle = view!!.findViewById(R.id.tv_reward_confirm_title)
        ivThumbnail = view!!.findViewById(R.id.iv_reward_poster)
        img_qr = view!!.findViewById(CambodiaR.id.img_qr)
        tvMyName = view!!.findViewById(R.id.tv_reward_order_my_name)
        tv_tc = view!!.findViewById(CambodiaR.id.tv_tc)
        // These two must run before the branch below, because it touches the views they bind.
        initPickupMethod()
        initMyInfo()
        tvTitle.text = rewardItem?.title
        ll_pickup_cinema.visibility = View.GONE
        containerEdit.visibility = View.VISIBLE
        llPaymentMethod.visibility = View.GONE

        // If both models were somehow set, the cinema branch wins. If neither is set, those texts
        // keep their layout values.
        if (cinemaModel != null) {
            llConsignee.visibility = View.GONE
            llContact.visibility = View.GONE
            tvAddressTitle.text = getString(R.string.reward_pick_up_cinema)
            tvPoint.setTextColor(ContextCompat.getColor(context!!, R.color.button_active_background))
            tvPickupMethod.text = getString(R.string.title_cinemas)
            tvShippingFee.text = getString(R.string.free)
            // Shows the cinema name and address on two lines, so name "A" and address "B" give
            // "A\nB".
            tvAddress.text = StringBuilder().let {
                it.append(cinemaModel?.name)
                    .append("\n")
                    .append(cinemaModel?.address)
                    .toString()
            }
        } else if (deliveryModel != null) {
            tvShippingFee.text = getString(R.string.cash_on_delivery)
            // Prefixes the stored phone with "+", so 12345 shows as +12345.
            tvPhoneNumber.text = StringBuilder().let {
                it.append("+")
                    .append(deliveryModel?.getPhone())
                    .toString()
            }
            tvConsigneeName.text = deliveryModel?.getName()
            // Joins address, district and country with ", ", for example "12 Road, Central, KH".
            tvAddress.text = StringBuilder().let {
                it.append(deliveryModel?.getAddress()?.address)
                    .append(", ")
                    .append(deliveryModel?.getAddress()?.district)
                    .append(", ")
                    .append(deliveryModel?.getAddress()?.country)
                    .toString()
            }
        }


        // The placeholder shows while loading and when the avatar URL is null.
        Glide.with(this)
            .load(mActivity?.mUserManager?.mMemberProfile?.profileModel?.avatarUrl)
            .apply(RequestOptions.placeholderOf(R.drawable.ic_seat_select_non_login))
            .into(ivMyAvatar)
        Glide.with(this)
            .load(rewardItem?.strRewardImage1)
            .into(ivThumbnail)
        // Full name only when both parts are present, otherwise the user name
        val fullNameMember =
            mActivity?.mUserManager?.mMemberProfile?.profileModel?.firstName.takeIf { !it.isNullOrBlank() }?.let { firstname ->
                mActivity?.mUserManager?.mMemberProfile?.profileModel?.lastName.takeIf { !it.isNullOrBlank() }
                    ?.let { lastname ->
                        "$firstname $lastname"
                    }
            } ?: mActivity?.mUserManager?.mMemberProfile?.userName

        tvMyName.text = fullNameMember
        // The string decPoint is parsed to a double, formatted by commaInMoney and given the point
        // unit; a non-numeric string passes null.
        tvPoint.text = StringUtils.addUnitIntoValue(
            context!!,
            commaInMoney(rewardItem?.decPoint?.toDoubleOrNull()),
            getString(R.string.m_gen_point)
        )
        tvConfirm.setOnClickListener { requestCompleteSeatsBooking() }
        tvEdit.setOnClickListener {
            // Goes back to the pickup method screen by popping to its fragment tag, its simple
            // class name.
            mActivity?.popToSpecificFragment(RewardPickupMethodFragment::class.java.simpleName)
        }

        tvCode.setOnClickListener {
        }
    }

    private fun initMyInfo() {
        // tvMyName is bound again here from the same id that initView uses.
        llMyInfo = view!!.findViewById(R.id.ll_reward_order_my_info)
        tvMyName = view!!.findViewById(R.id.tv_reward_order_my_name)
        tvMyPoint = view!!.findViewById(R.id.tv_reward_order_my_point)
        ivMyAvatar = view!!.findViewById(R.id.iv_reward_order_my_avatar)

    }

    private fun setUpActionBar() {
        // Called from onResume and after confirmation. Before confirming, the screen shows back
        // navigation and the summary title. After confirming, there is no back arrow and the title
        // is confirmation, with a right-side action.
        showToolbarWithoutAnimation()
        showActionBarLeft(!isConfirmed, false)
        val title =
            if (!isConfirmed) getString(R.string.summary) else getString(R.string.confirmation)
        setTitle(title)
        showActionBarRightText(isConfirmed)
        // The label and listener are always attached, and showActionBarRightText decides whether
        // the user sees them. The action behaves like the back button.
        mActivity?.findViewById<AppCompatTextView>(R.id.tv_action_bar_right)?.text =
            getString(R.string.done)
        mActivity?.findViewById<AppCompatTextView>(R.id.tv_action_bar_right)?.setOnClickListener {
            mActivity?.onBackPressed()
        }
    }

    private fun showConfirmationScreen(completeModel: CompleteRedeemRewardModel) {
        // Shows the point balance the server returns after the redemption, not the balance read in
        // initView.
        tvMyPoint.text = StringUtils.addUnitIntoValue(
            context,
            commaInMoney(completeModel.mgenpoint),
            getString(R.string.m_gen_point)
        )
        tv_tc.text = completeModel.mTC
        tv_tc.visibility = View.VISIBLE
        tvEdit.visibility = View.GONE
        tvSuccessTitle.visibility = View.VISIBLE
        llMyInfo.visibility = View.VISIBLE
        context?.let {
            tvPoint.setTextColor(ContextCompat.getColor(it, R.color.gray_175))
        }

        img_qr.visibility = View.VISIBLE
        // The redeem ID is encoded as a 300 by 300 pixel QR code whose corners are then rounded
        // with radius 8.
        val bitmap = QrCodeUtils.encodeAsBitmap(
            completeModel.strRedeemID,
            BarcodeFormat.QR_CODE,
            300,
            300
        )
        img_qr.setImageBitmap(RoundImageHelper.getRoundedCornerBitmap(bitmap, 8));

        // Hiding confirm prevents a second redemption request from this screen.
        tvConfirm.visibility = View.GONE
        // This must be set before setUpActionBar so the bar switches to the confirmed state, and
        // so doWantToFinishActivity reports true.
        isConfirmed = true

        MajorApplication.trackScreenView(
            activity as Activity,
            "pickup_reward_confirmation"
        )
        setUpActionBar()
    }

    fun requestCompleteSeatsBooking() {
        // Carries the cinema BranchID, which is null on the delivery path.
        val selectedPickup = DataComplete(cinemaModel?.BranchID)
        val request = CompleteRedeemRewardRequest(rewardItem?.strRewardID, false, selectedPickup)
        // The reward ID, a false flag and the pickup data are serialized into a raw request body.
        val body = RequestHelper.getRequestBodyInRaw(request)
        val mCompleteRewardRequest = mRewardService?.redeemReward(
            SharedPreferenceHelper.getInstance(activity!!).storedLoginToken ?: "",
            body
        )

        // Only a response that passes isSuccess switches the screen, and any other response leaves
        // the summary as it was.
        RestHelper.makeRequest(mActivity, mCompleteRewardRequest, true, Consumer { response ->
            if (response.isSuccess(mActivity)) {
                showConfirmationScreen(response.completeRedeemRewardModel!!)
            }
        })
    }

    private fun initPickupMethod() {
        // Binds the pickup and delivery section views, and nothing is bound when the view is gone.
        if (view != null) {

            llPaymentMethod = view!!.findViewById(R.id.ll_payment_method)
            llConsignee = view!!.findViewById(R.id.ll_consignee)
            llContact = view!!.findViewById(R.id.ll_contact_number)

            tvAddressTitle = view!!.findViewById(R.id.tv_reward_detail_delivery_address_title)
            tvAddress = view!!.findViewById(R.id.tv_reward_detail_delivery_address)
            tvPickupMethod = view!!.findViewById(R.id.tv_reward_detail_pick_up_method_content)
            tvShippingFee = view!!.findViewById(R.id.tv_reward_detail_shipping_fee_content)
            tvPhoneNumber = view!!.findViewById(R.id.tv_reward_detail_contact_number)
            tvConsigneeName = view!!.findViewById(R.id.tv_reward_detail_consignee_name)
        }
    }

    override fun layoutId() = R.layout.fragment_reward_order_detail

    /**
     * Runs on every resume, so coming back to this screen tracks the view again and restores the
     * bar for the current isConfirmed value.
     */
    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(
            activity as Activity,
            "confirm_reward_order"
        )
        setUpActionBar()
    }

    /**
     * Returns isConfirmed, and when it is true it first marks the host activity's result as
     * RESULT_OK.
     */
    override fun doWantToFinishActivity(): Boolean {
        if (isConfirmed) {
            mActivity?.setResult(Activity.RESULT_OK)
        }
        return isConfirmed
    }
}
