/*
 * Shows the ticket summary for a seat booking and takes the user from it to payment, to a
 * reservation or to a free promotion ticket. onActivityCreated copies the selected seats into
 * local display lists, reprices them for MGen members, binds the seat, snack, promotion and
 * payment-method lists, and chooses the member or guest contact panel. Promotion, reward and
 * payment screens are opened with request codes 273, 274, 280 and 547, and their results are
 * handled in onActivityResult. Those results change the shared mBookingObject, after which
 * updatePromotionInfo and updateTotalAmount redraw the lists and the total. onResume fetches the
 * MCash balance again each time the screen returns to the front.
 */
package com.dalnovex.majorcineplex.features.seat

import android.app.Activity
import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.PaymentMethodItemAdapter
import com.dalnovex.majorcineplex.adapter.SeatingTypeAdapter
import com.dalnovex.majorcineplex.adapter.TicketPromotionAdapter
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.SeatingTypeModel
import com.dalnovex.majorcineplex.model.payment.PaymentMethodModel
import com.dalnovex.majorcineplex.model.response.MCashResponseResult
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.AppsService
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.remote.interfaces.PromotionService
import com.dalnovex.majorcineplex.remote.interfaces.TicketingsService
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.loadMovieBlurBackground
import io.reactivex.functions.Consumer
import java.util.ArrayList
import android.support.v7.widget.LinearLayoutManager
import com.dalnovex.majorcineplex.adapter.SnacksSummaryAdapter
import com.dalnovex.majorcineplex.model.response.TicketType
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.StringUtils
import com.dalnovex.majorcineplex.utils.extensions.centsToBath
import com.dalnovex.majorcineplex.utils.extensions.commaInMoney
import android.content.Intent
import android.content.DialogInterface
import android.support.v4.app.FragmentManager
import android.support.v7.app.AlertDialog
import android.util.Log
import com.dalnovex.majorcineplex.features.movie.promotion.PromotionsListActivity
import com.dalnovex.majorcineplex.features.movie.reward.RewardsListActivity
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.CheckPaymentResponse
import com.dalnovex.majorcineplex.payment.ABAPaymentWebViewActivity
import com.dalnovex.majorcineplex.utils.DialogUtils
import android.support.design.widget.TextInputLayout
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import com.dalnovex.majorcineplex.utils.ValidationUtils
import com.google.gson.Gson
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.model.PaymentMethodTypeCode
import com.dalnovex.majorcineplex.model.RewardItem
import com.dalnovex.majorcineplex.model.request.CreatePGWPaymentRequest
import com.dalnovex.majorcineplex.model.request.PaymentInfoComplete
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingModel
import com.dalnovex.majorcineplex.model.response.CreatePaymentResponse
import com.dalnovex.majorcineplex.model.response.TicketPromotionModel
import com.dalnovex.majorcineplex.model.response.UsedTicketPromotion
import com.dalnovex.majorcineplex.remote.interfaces.PaymentsService
import kotlinx.android.synthetic.main.fragment_ticket_summary.*
import android.content.Context
import com.dalnovex.majorcineplex.helpers.ErrorEntity
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.GuestTicketItem
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.vicpin.krealmextensions.queryFirst
import com.dalnovex.majorcineplex.model.request.CancelSeatRequest
import com.dalnovex.majorcineplex.model.response.CancelSeatResponse
import android.os.SystemClock
import com.dalnovex.majorcineplex.features.ticket.TicketPaymentActivity
import com.dalnovex.majorcineplex.model.PaymentMethodItem
import com.dalnovex.majorcineplex.model.request.StudentTicketRequest
import com.dalnovex.majorcineplex.model.response.Ticket
import com.dalnovex.majorcineplex.model.response.UsedTicketPromotionResult
import com.dalnovex.majorcineplex.utils.extensions.centsToBathDouble

/**
 * Handles clicks on the summary controls and receives promotion-cancel callbacks from
 * TicketPromotionAdapter. onActivityCreated casts the host to SeatingActivity, so this fragment
 * can only be hosted there.
 */
class TicketSummaryFragment : BaseSeatingFragment(), View.OnClickListener, TicketPromotionAdapter.OnTicketPromotionCallback {

    /**
     * Read from the arguments Bundle in onActivityCreated. It is later sent with the promotion
     * list intent, the cancel-seat request, the student ticket request and createPayment, which
     * passes an empty string when it is null.
     */
    private var userSessionId: String? = null
    private var showtimeSessionId: String? = null
    /**
     * Stays null until updateStudentTicket gets a non-empty reply. It then holds that total in
     * cents: the booking total, minus each matched seat's price times 100, plus the student
     * prices.
     */
    private var totalAmount: Double? = null
    private var ticketPromotionAdapter: TicketPromotionAdapter? = null
    private var seatingTypeAdapter: SeatingTypeAdapter? = null
    private var paymentAdapter: PaymentMethodItemAdapter? = null
    /**
     * The entry marked isDefault in the last successful MCash reply. updateMCashBalanceLayout
     * shows 0 while it is null.
     */
    private var mMCash: MCashResponseResult? = null

    private var mBookingList = ArrayList<SeatingTypeModel>()
    /**
     * Fresh copies of the selected seats, shown in the seat list. Promotion and student handling
     * rename these copies, not the booking object's seats. For MGen members, handleSeatInfoList
     * may point this field at normalTempBookingSeatList.
     */
    private var tempBookingSeatList = ArrayList<SeatingTypeModel>()
    /**
     * Seats repriced by setNormalPrice. It is filled only for MGen members whose booking has
     * normal ticket types, and a seat with no matching ticket type is left out.
     */
    private var normalTempBookingSeatList = ArrayList<SeatingTypeModel>()
    /**
     * Goes up by one for each promotion result accepted under code 273. The promotion button
     * refuses further promotions once this count reaches the number of selected seats.
     */
    private var countUsePromotions = 0

    private var canCancelPromotionBack = false

    /**
     * Set to false when a cancel request starts and to true only in its success callback, just
     * before onBackPressed. canCancelBack() lets a caller tell that back press apart from an
     * ordinary one.
     */
    private var canCancelBack = false
    /**
     * Set only through newInstance. It is a plain field, not a Bundle argument. When it is true,
     * the edit action closes the activity instead of going back to the seat plan.
     */
    private var isFromFastBuy = false

    /**
     * Shown while the student ticket request runs, and dismissed in its success, error and final
     * callbacks.
     */
    private var progressDialog: Dialog? = null

    /**
     * Each service is created on first use with activity!!, so it must first be touched while the
     * fragment is attached.
     */
    private val mTicketsService: TicketingsService? by lazy {
        ServiceFactory.makeService(TicketingsService::class.java, activity!!)
    }
    private val mPromotionService: PromotionService? by lazy {
        ServiceFactory.makeService(PromotionService::class.java, activity!!)
    }
    private val mMemberService: MembersService? by lazy {
        ServiceFactory.makeService(MembersService::class.java, activity!!)
    }
    private val mAppsService: AppsService? by lazy {
        ServiceFactory.makeService(AppsService::class.java, activity!!)
    }

    /**
     * Rebuilt by getPaymentMethod. The isSelect flags record the user's choice, and after a tap at
     * most one entry is selected.
     */
    private var mPaymentMethodList = ArrayList<PaymentMethodModel>()

    companion object {

        fun newInstance(isFromFastBuy: Boolean): TicketSummaryFragment {
            val fragment = TicketSummaryFragment()
            fragment.isFromFastBuy = isFromFastBuy
            return fragment
        }
    }

    // A promotion QR code of 16 characters marks a bank promotion
    private fun isUseBankPromotion(): Boolean {
        var isContainBankPromotion = false
        // A null or empty list gives false. The loop stops at the first code that is exactly 16
        // characters long. For example, codes of lengths 6 and 16 give true.
        if (mBookingObject?.mPromotionQRCode?.isNotEmpty() == true) {
            for (qrCode in mBookingObject!!.mPromotionQRCode) {
                if (qrCode.length == 16) {
                    isContainBankPromotion = true
                    break
                }
            }
        }
        return isContainBankPromotion
    }

    /**
     * Runs on every return to the front, so the MCash balance is fetched again after the
     * promotion, reward or payment screens close.
     */
    override fun onResume() {
        super.onResume()
        if (mActivity != null && mActivity!!.mIsLoggedIn) {
            MajorApplication.trackScreenView(activity as Activity, "summary_login")
        } else {
            MajorApplication.trackScreenView(activity as Activity, "summary_no_login")
        }
        setTitle(getString(R.string.summary))
        showActionBarLeft(true, false)
        showActionBarRight(false)
        getMcash()
    }

    fun getMcash() {
        // Guests skip the request entirely, and the error and final callbacks do nothing. Only a
        // reply with code 200 and a non-null result changes the balance panel.
        if (mActivity?.mIsLoggedIn == true) {
            RestHelper.makeRequest(activity!!,
                    mMemberService?.getMcash(),
                    true,
                    Consumer { response ->
                        if (response.code != null && response.code!!.toInt() == 200 && response.result != null) {
                            // The balance is shown only when the reply has entries and no bank
                            // promotion is in use. Otherwise both the balance panel and the
                            // logged-in summary panel are hidden.
                            if (!response.result.isNullOrEmpty() && !isUseBankPromotion()) {
                                // If several entries are marked isDefault, the last one wins. If
                                // none is marked, mMCash keeps its earlier value.
                                for (mCash in response.result!!) {
                                    if (mCash.isDefault) {
                                        mMCash = mCash
                                    }
                                }
                                updateMCashBalanceLayout()
                                view?.findViewById<LinearLayout>(R.id.ll_balance_money)?.visibility = View.VISIBLE
                                view?.findViewById<LinearLayout>(R.id.ll_balance_money)?.background = Utils.getDrawable(context, R.color.black_trans_40)
                            } else {
                                view?.findViewById<LinearLayout>(R.id.ll_balance_money)?.visibility = View.GONE
                                view?.findViewById<LinearLayout>(R.id.ll_bottom_login_summary)?.visibility = View.GONE
                            }
                        }
                    },
                    Consumer { error -> },
                    Consumer { },
                    true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The host must be a SeatingActivity, or this cast throws a ClassCastException.
        val mMovieModel = (activity as SeatingActivity).mMovieModel

        // A missing thumbnail is passed as an empty string, for both the page background and the
        // detail background.
        view?.findViewById<ImageView>(R.id.iv_bg_movie)!!.loadMovieBlurBackground(activity, mMovieModel?.thumbnail
                ?: "")
        view?.findViewById<ImageView>(R.id.iv_bg_movie_detail)!!.loadMovieBlurBackground(activity, mMovieModel?.thumbnail
                ?: "")
        val tvMovieName = view?.findViewById<TextView>(R.id.tv_movie_name)
        tvMovieName!!.text = mMovieModel?.name ?: ""

        view?.findViewById<ImageView>(R.id.img_close)!!.setOnClickListener {
            activity?.onBackPressed()
        }

        // Starts the shared booking countdown before any list is built.
        handleLeftCountDown()

        // Each selected seat, after getSelectedSeatsFilteredPair, is copied field by field into a
        // new SeatingTypeModel. Later renaming and repricing therefore change only the copy.
        mBookingObject?.getSelectedSeatsFilteredPair()?.forEach { tempSeatingModel ->
            val tempSeats = SeatingTypeModel()
            tempSeats.areaCategoryCode = tempSeatingModel.areaCategoryCode
            tempSeats.areaNumber = tempSeatingModel.areaNumber
            tempSeats.columnIndex = tempSeatingModel.columnIndex
            tempSeats.rowIndex = tempSeatingModel.rowIndex
            tempSeats.seatName = tempSeatingModel.seatName
            tempSeats.description = tempSeatingModel.description
            tempSeats.icon = tempSeatingModel.icon
            tempSeats.price = tempSeatingModel.price
            tempSeats.id = tempSeatingModel.id
            tempSeats.marker = tempSeatingModel.marker
            tempSeats.trueFalsePackage = tempSeatingModel.trueFalsePackage
            tempSeats.paired = tempSeatingModel.paired
            tempSeats.totalColumn = tempSeatingModel.totalColumn
            tempSeats.isPackageType = tempSeatingModel.isPackageType
            tempSeats.totalRow = tempSeatingModel.totalRow
            tempSeats.seatInGroup = tempSeatingModel.seatInGroup
            tempSeats.secondSeatName = tempSeatingModel.secondSeatName
            tempSeats.seatDisplay = tempSeatingModel.seatDisplay
            tempSeats.secondPrice = tempSeatingModel.secondPrice

            tempBookingSeatList.add(tempSeats)
            // Seats must reach setNormalPrice in list order. Its package check looks at the last
            // seat already added, so the second seat of a package has to follow its first.
            setNormalPrice(tempSeats)
        }

        userSessionId = arguments?.getString("userSessionId")
        showtimeSessionId = arguments?.getString("showtimeSessionId")

        // initViews binds the lateinit views. It must run before updateTotalAmount, handleLogin or
        // anything else that reads tvTotalAmount or the edit fields.
        initViews()
        // Runs after the copy loop so that it can swap in the repriced list. It may also start the
        // student ticket request.
        handleSeatInfoList()
        handleSummarySnackList()
        getPaymentMethod()

        view?.findViewById<AppCompatTextView>(R.id.tv_edit)!!.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.ll_use_promotion)!!.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.ll_use_rewards)!!.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.ll_balance_money_info)!!.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.ll_online_payment)!!.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tv_payment)!!.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tv_payment)!!.setPaintFlags(view?.findViewById<TextView>(R.id.tv_payment)!!.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        // Enabled only when some payment method already has isSelect set. Tapping a payment method
        // enables it later.
        view?.findViewById<TextView>(R.id.tv_payment)!!.isEnabled = mPaymentMethodList.any { it.isSelect == true }
        view?.findViewById<AppCompatTextView>(R.id.tv_recharge)!!.setOnClickListener(this)

        view?.findViewById<LinearLayout>(R.id.ll_data)?.background = Utils.getDrawable(context, R.color.black_trans_40)

        // Chooses the member panel or the guest contact form before promotions are applied.
        handleLogin()
        // Applies any promotions already in the booking object to the copied seats and redraws the
        // total.
        updatePromotionInfo()

        // For MGen members who are not students, updatePromotionInfo has just added an MGen normal
        // entry. The remove-then-update pair here keeps only one such entry. The !! requires
        // mUsedTicketPromotionModel to be non-null.
        if (mActivity?.mUserManager?.isMGenMember == true && mActivity?.mUserManager?.mMemberProfile?.isStudentType() == false) {
            removePromotionMgenNormalTicket()
            updatePromotionMgenNormal()
            view?.findViewById<RecyclerView>(R.id.rvTicketPromotion)!!.adapter = TicketPromotionAdapter(mBookingObject?.mUsedTicketPromotionModel!! as ArrayList<UsedTicketPromotion?>, this)
            view?.findViewById<RecyclerView>(R.id.rvTicketPromotion)!!.visibility = View.VISIBLE
        }

        // The server's payment and reserve flags arrive later and can show or hide the buttons set
        // up above.
        checkPaymentState()
        updateTotalAmount()
    }

    /**
     * Ticket summary screen: sets up the summary views, the reserve action and the
     * seat, snack and price lists.
     */
    private lateinit var imvUserAvatar: ImageView
    /**
     * All of these are bound in initViews. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvMCashBalanceTotal: TextView
    private lateinit var tvTotalAmount: TextView
    private lateinit var edFirstName : EditText
    private lateinit var edLastName : EditText
    private lateinit var edNonLoginEmail : EditText
    private lateinit var edNonLoginPhone : EditText

    private lateinit var img_refresh: ImageView


    /**
     * Binds the lateinit views, shows the reserve button and hides total_view.
     */
    private fun initViews() {
        tvTotalAmount = requireView().findViewById(th.co.invp.majorcineplexcambodia.R.id.tv_money_total)
        tvMCashBalanceTotal = requireView().findViewById(R.id.tv_balance_total)
        img_refresh = requireView().findViewById(R.id.img_refresh)
        edFirstName = requireView().findViewById(R.id.ed_first_name)
        edLastName = requireView().findViewById(R.id.ed_last_name)
        edNonLoginEmail = requireView().findViewById(R.id.ed_ticket_summary_email)
        edNonLoginPhone= requireView().findViewById(R.id.ed_ticket_summary_contact_number)

        imvUserAvatar = requireView().findViewById(R.id.imv_bottom_balance_user_avatar)
        (requireView().findViewById<TextView>(R.id.tv_reserve)).visibility = View.VISIBLE
        (requireView().findViewById<LinearLayout>(R.id.total_view)).visibility = View.GONE
        (requireView().findViewById<TextView>(R.id.tv_reserve)).setOnClickListener {
            mSeatingActivity?.hideSoftKeyboard()
            // Reserving goes through the activity. Success opens the loading-ticket page with the
            // transaction number, or an empty string when there is none. Failure opens the error
            // page with the message, or an empty string.
            mSeatingActivity?.requestReserveAPI({ response ->
                val transNumber = response?.transNumber ?: ""
                mSeatingActivity?.goToLoadingTicket(transNumber)
            }, { errorMessage ->
                mSeatingActivity?.goToErrorTicket(errorMessage ?: "")
            })
        }
        (requireView().findViewById<RecyclerView>(R.id.rvTicketPromotion)).layoutManager = LinearLayoutManager(activity)
        (requireView().findViewById<RecyclerView>(R.id.rvTicketPromotion)).isNestedScrollingEnabled = false
    }

    private fun updateTotalAmount() {
        // getTotalAmount is in cents. It is converted by centsToBath and grouped by commaInMoney
        // before the currency string is put in front.
        val formatTotalAmount = mBookingObject?.getTotalAmount().centsToBath().commaInMoney()
        tvTotalAmount.text = "${mActivity?.getString(R.string.thai_money)} $formatTotalAmount"
    }

    private fun updateMCashBalanceLayout() {
        // strBalance must be integer text, because toInt throws NumberFormatException on anything
        // else. With no MCash entry the balance is 0.
        val mMCashBalance = mMCash?.strBalance?.toInt() ?: 0
        val balance = getString(R.string.thai_money_number, "${mMCashBalance.commaInMoney()}")
        val spanBalance = StringUtils.getSmallCurrency(activity, balance)!!
        tvMCashBalanceTotal.text = spanBalance
        // The not-enough notice appears when the balance is below either the booking total or the
        // student-adjusted total. Nothing here hides it again.
        if (mMCashBalance < mBookingObject?.getTotalAmount().centsToBath() || mMCashBalance < totalAmount.centsToBath()) {
            (requireView().findViewById<LinearLayout>(R.id.ll_balance_money_not_enough)).visibility = View.VISIBLE
        }
    }

    private fun setNormalPrice(seatingType: SeatingTypeModel) {
        // Only MGen members whose booking carries normal ticket types are repriced. For other
        // users the normal list stays empty.
        if (mActivity?.mUserManager?.isMGenMember == true && mBookingObject?.nomalTicketType.isNullOrEmpty().not()) {
            val isPackage = seatingType.trueFalsePackage
            // A seat counts as the second ticket of a package when it is a package seat, has a
            // secondPrice above 0, and the last repriced seat's secondSeatName contains this
            // seat's id. For example, if the last seat's secondSeatName is "B5" and this id is
            // "5", it matches.
            val isPackageTicket = isPackage && (seatingType.secondPrice ?: 0.0) > 0 && normalTempBookingSeatList.isNotEmpty()
                    && normalTempBookingSeatList.last().secondSeatName?.contains(seatingType.id.orEmpty()) == true

            // Ticket types must match the seat's area category. A package second ticket also needs
            // a type with isPackageTicket set, while any other seat accepts any type in its area.
            val filterTicketType = mBookingObject?.nomalTicketType?.filter {
                it.areaCategoryCode == seatingType.areaCategoryCode &&
                        (isPackageTicket.not() || it.isPackageTicket) // Price second ticket
            }
            // When no type matches, the seat is not added, so the normal list can end up shorter
            // than the seat list.
            if ((filterTicketType ?: ArrayList()).isNotEmpty()) {
                val nomalTicketType: TicketType? = filterTicketType?.get(0)
                if (nomalTicketType != null) {
                    // For a package pair, the first seat that was already added is renamed to the
                    // matched type's description as well.
                    if (isPackageTicket) {
                        normalTempBookingSeatList.last().seatName = nomalTicketType.description
                        normalTempBookingSeatList.last().description = nomalTicketType.description
                    }
                    // Price second ticket
                    seatingType.price = if (isPackageTicket) seatingType.secondPrice else nomalTicketType?.priceInCents.centsToBath()
                    seatingType.seatName = nomalTicketType.description
                    seatingType.description = nomalTicketType.description
                    normalTempBookingSeatList.add(seatingType)
                }
            }
        }
    }

    private fun handleSeatInfoList() {
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        if (mActivity?.mUserManager?.isMGenMember == true) {
            // Normal ticket MGEN member
            if (normalTempBookingSeatList.isNotEmpty()) {
                // Both fields now refer to the same list object, so later changes made through one
                // are seen through the other.
                tempBookingSeatList = normalTempBookingSeatList
            }
        }
        // The card type is an empty string when the member has no MGen card.
        val cardType = mSeatingActivity?.mUserManager?.mMemberProfile?.mMGenCard?.getMCardType().orEmpty()
        seatingTypeAdapter = SeatingTypeAdapter(activity!!, cardType, tempBookingSeatList, true)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_seats).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_view_seats).isDrawingCacheEnabled = true
        requireView().findViewById<RecyclerView>(R.id.recycler_view_seats).adapter = seatingTypeAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_view_seats).isNestedScrollingEnabled = false
        // Student prices are requested only for student profiles, and only when
        // Constant.ticket_limit is above 0.
        if (mActivity?.mUserManager?.mMemberProfile?.isStudentType() == true) {
            if (Constant.ticket_limit > 0) {
                updateStudentTicket()
            }
        }
    }

    private fun handleSummarySnackList() {
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Snacks with a quantity of 0 are left out. A null snack list gives the adapter null.
        val adapterData = mBookingObject?.getMSelectedSnacksList()?.filter { it.quantity > 0 }
        val mSnackAdapter = SnacksSummaryAdapter(adapterData, activity!!)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_snacks).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_view_snacks).isDrawingCacheEnabled = true
        requireView().findViewById<RecyclerView>(R.id.recycler_view_snacks).adapter = mSnackAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_view_snacks).isNestedScrollingEnabled = false
    }

    private fun handlePaymentMethodList() {
        val mLayoutManager = LinearLayoutManager(activity)
        // A tap clears every flag and then sets the tapped entry to the opposite of its old state.
        // With KHQR selected, tapping Cards selects only Cards. Tapping Cards again leaves nothing
        // selected, which startPaymentMethodActivity later answers with a warning.
        paymentAdapter = PaymentMethodItemAdapter(requireContext(), mPaymentMethodList) { position ->
            mPaymentMethodList.any { it.isSelect }
            requireView().findViewById<TextView>(R.id.tv_payment).isEnabled = true
            val isSelect = mPaymentMethodList[position].isSelect
            mPaymentMethodList.forEach { it.isSelect = false }
            mPaymentMethodList[position].isSelect = !isSelect
            paymentAdapter?.itemsList = mPaymentMethodList
            paymentAdapter?.notifyDataSetChanged()
        }

        requireView().findViewById<RecyclerView>(R.id.payment_method_rv).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.payment_method_rv).isDrawingCacheEnabled = true
        requireView().findViewById<RecyclerView>(R.id.payment_method_rv).adapter = paymentAdapter
        requireView().findViewById<RecyclerView>(R.id.payment_method_rv).isNestedScrollingEnabled = false
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_edit -> {
                // From fast buy, editing closes the whole seating activity.
                if (isFromFastBuy) {
                    mActivity?.finish()
                    return
                }
                // Once a promotion has been applied with a QR code, editing ends the countdown at
                // once instead of going back to the seat plan.
                if (mBookingObject?.mUsedTicketPromotionModel != null && (mBookingObject?.mPromotionQRCode?.size ?: 0) > 0) {
                    (activity as? SeatingActivity)?.finishLeftTimerCountDownNow()
                } else {
                    val fragmentManager: FragmentManager? = activity?.supportFragmentManager
                    // Goes back to the previous fragment if there is one. Otherwise the seat plan
                    // is requested again. The !! requires the activity to be attached.
                    if (fragmentManager!!.backStackEntryCount > 0) {
                        fragmentManager.popBackStack()
                    } else {
                        mSeatingActivity?.requestSeatsPlanData(null, null)
                    }
                }
            }
            R.id.ll_use_promotion -> {
                // Allows one promotion per selected seat. For example, with 2 seats and 2
                // promotions used, a third is refused with a notice. The !! throws if the seat
                // list is null.
                if (countUsePromotions >= mBookingObject?.getMSelectedSeatingList()?.size!!) {
                    AlertDialog.Builder(this.context!!)
                            .setTitle(getString(R.string.notice_title))
                            .setMessage(getString(R.string.notice_full_use_promotion))
                            .setPositiveButton(getString(android.R.string.ok), null)
                            .setOnDismissListener(DialogInterface.OnDismissListener {
                                it.dismiss()
                            }).create().show()
                    return
                }
                // Logged-in MGen members must confirm a notice before the promotion list opens.
                // Everyone else goes straight to the list.
                if (mActivity != null && mActivity?.mIsLoggedIn!! && mActivity?.mUserManager != null && mActivity?.mUserManager?.isMGenMember!!) {
                    DialogUtils.showMessageDialog(mActivity, getString(R.string.notice_mgen_use_promotion), object : DialogButtonClickListener {
                        override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                            showPromotionPage()
                        }

                        override fun onNegativeButtonClicked(alertDialog: AlertDialog) {}
                    }, isCanCancel = true)
                } else {
                    showPromotionPage()
                }
            }
            // The chosen reward comes back under code 274 in onActivityResult.
            R.id.ll_use_rewards -> startActivityForResult(Intent(activity, RewardsListActivity::class.java), 274)
            R.id.tv_payment -> {
                mSeatingActivity?.hideSoftKeyboard()
                startPaymentMethodActivity()
            }
            R.id.ll_online_payment -> {
                startPaymentMethodActivity()
            }
        }
    }


    private fun showPromotionPage() {
        // The list screen gets the cinema, user session, showtime and movie ids. Its result comes
        // back under code 273.
        val intent = Intent(activity, PromotionsListActivity::class.java)
        intent.apply {
            putExtra("cinemaId", mBookingObject?.cinemaId)
            putExtra("userSessionId", userSessionId)
            putExtra("showtimeSessionId", showtimeSessionId)
            putExtra("movieId", mBookingObject?.movieId)
        }
        startActivityForResult(intent, 273)
    }

    private fun startPaymentMethodActivity() {
        var paymentGateway = ""
        // apply is inline, so the return below leaves startPaymentMethodActivity itself.
        // requestPaymentAPI is therefore not called when no method is selected.
        mPaymentMethodList.firstOrNull { it.isSelect }.apply {
            paymentGateway = this?.paymentKey ?: ""
            Log.d("TEST", "payment:$paymentGateway")
            if (paymentGateway == "") {
                DialogUtils.createDialogError(activity, "Warning", "Please Select Payment Method", object : DialogButtonClickListener {
                    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {

                    }

                    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {

                    }
                })
                return
            }
        }
        // The selected method's paymentKey is passed both to the payment request and to the web
        // view that shows the payment page.
        mSeatingActivity?.requestPaymentAPI({
            startActivity(ABAPaymentWebViewActivity.startPayment(this@TicketSummaryFragment.context, it, mBookingObject!!, paymentGateway))
        }, { errorMessage ->
            DialogUtils.createDialogError(mActivity, getString(R.string.error), errorMessage
                    ?: "", object : DialogButtonClickListener {
                override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                    alertDialog.dismiss()
                }

                override fun onNegativeButtonClicked(alertDialog: AlertDialog) {

                }
            })
        }, paymentGateway)
    }

    private fun checkPaymentState() {
        // Only a success callback is given. The server's payment flag controls tv_payment and its
        // reserve flag controls tv_reserve.
        RestHelper.makeRequest(context,
                mAppsService?.checkPaymentStatus(),
                true,
                Consumer<CheckPaymentResponse> {

                    if (it.payment) {
                        requireView().findViewById<TextView>(R.id.tv_payment).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_payment).visibility = View.GONE
                    }
                    if (it.reserve) {
                        requireView().findViewById<TextView>(R.id.tv_reserve).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_reserve).visibility = View.GONE
                    }
                }
        )
    }

    private fun getPaymentMethod() {
        // Clearing first keeps repeated calls from adding the two methods twice.
        mPaymentMethodList.clear()
        // There are exactly two methods, built here in code: KHQR with key "abapay_khqr_deeplink"
        // and cards with key "cards". The key becomes the gateway string in
        // startPaymentMethodActivity.
        val pay0 = PaymentMethodModel().apply {
            id = 1
            channelName = "ABA KHQR"
            channelDescription = "Scan to pay with any banking app"
            paymentKey = "abapay_khqr_deeplink"
            icon = R.drawable.khqr
            isShowAllPayment = false
        }
        mPaymentMethodList.add(pay0)
        val pay1 = PaymentMethodModel().apply {
            id = 2
            channelName = "Credit/Debit Card"
            channelDescription = ""
            paymentKey = "cards"
            icon = R.drawable.cards
            isShowAllPayment = true
        }
        mPaymentMethodList.add(pay1)
        handlePaymentMethodList()
    }

    private fun handleLogin() {
        // Members with both a phone and an email on file get the member panel. Members missing
        // either, and all guests, get the contact form and its validation.
        if (mActivity != null && mActivity?.mIsLoggedIn!!) {
            if (mActivity?.mUserManager?.mMemberProfile?.phone.isNullOrEmpty() || mActivity?.mUserManager?.mEmail.isNullOrEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.ll_bottom_login_summary).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_bottom_no_login_summary).visibility = View.VISIBLE
                handleNoLogin()
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_bottom_login_summary).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_bottom_no_login_summary).visibility = View.GONE
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_bottom_login_summary).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_bottom_no_login_summary).visibility = View.VISIBLE
            handleNoLogin()
        }
    }

    // Structure

    private fun handleNoLogin() {
        // For a member missing some contact data, the known phone or email is filled in and
        // payment stays blocked until an edit passes validation.
        if (mActivity != null && mActivity!!.mIsLoggedIn) {
            if (mActivity?.mUserManager?.mMemberProfile?.phone.isNullOrEmpty()) {
            } else {
                // On the first call this text is set before the watchers below are attached, so
                // filling it in does not start validation.
                edNonLoginPhone.setText(mActivity?.mUserManager?.mMemberProfile?.phone!!)
            }

            if (mActivity?.mUserManager?.mEmail.isNullOrEmpty()) {
            } else {
                edNonLoginEmail.setText(mActivity?.mUserManager?.mEmail!!)
            }

            // Disable the payment button.
            isClickPayment(false)
        } else {
            // Guests are checked once without showing errors, so the buttons start in the right
            // state before the user types.
            updateNonLoginPaymentButton(false)
        }
        // Every keystroke in any of the four fields checks the whole form again and shows field
        // errors.
        edFirstName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNonLoginPaymentButton()
            }
        })

        edLastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNonLoginPaymentButton()
            }
        })

        edNonLoginEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNonLoginPaymentButton()
            }
        })

        edNonLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNonLoginPaymentButton()
            }
        })
    }

    /**
     * Changes clickability and text colour only. isEnabled is left as the payment-method list or
     * checkPaymentState set it.
     */
    private fun isClickPayment(isclickable: Boolean) {
        if (isclickable) {
            view?.findViewById<TextView>(R.id.tv_payment)?.isClickable = true
            view?.findViewById<TextView>(R.id.tv_payment)?.setTextColor(ContextCompat.getColor(mActivity!!, R.color.yellow_181))
        } else {
            view?.findViewById<TextView>(R.id.tv_payment)?.isClickable = false
            view?.findViewById<TextView>(R.id.tv_payment)?.setTextColor(ContextCompat.getColor(mActivity!!, R.color.gray_205))
        }
    }

    /**
     * Like isClickPayment, but for the reserve button and with its own colours.
     */
    private fun isClickReserve(isclickable: Boolean) {
        if (isclickable) {
            view?.findViewById<TextView>(R.id.tv_reserve)?.isClickable = true
            view?.findViewById<TextView>(R.id.tv_reserve)?.setTextColor(ContextCompat.getColor(mActivity!!, R.color.white))
        } else {
            view?.findViewById<TextView>(R.id.tv_reserve)?.isClickable = false
            view?.findViewById<TextView>(R.id.tv_reserve)?.setTextColor(ContextCompat.getColor(mActivity!!, R.color.gray_77_alpha))
        }
    }

    private fun checkFirstname(firstname: String) {

        // Only an empty name is rejected. There is no format check.
        if (firstname.isNotEmpty())
            view!!.findViewById<TextInputLayout>(R.id.tl_first_name).error = null
        else
            view!!.findViewById<TextInputLayout>(R.id.tl_first_name).error = getString(R.string.invalid_first_name)
    }

    private fun checkLastname(lastname: String) {

        if (lastname.isNotEmpty())
            view!!.findViewById<TextInputLayout>(R.id.tl_last_name).error = null
        else
            view!!.findViewById<TextInputLayout>(R.id.tl_last_name).error = getString(R.string.invalid_last_name)
    }

    private fun checkTypeMobile(mPhone: String) {
        // -1 is the only result that counts as valid. Every other return value shows the same
        // message.
        when (ValidationUtils.isValidPhoneNumber(mPhone)) {
            -1 -> view!!.findViewById<TextInputLayout>(R.id.tl_mobile).error = null//valid phone number
            else -> view!!.findViewById<TextInputLayout>(R.id.tl_mobile).error = getString(R.string.invalid_mobile_number)
        }
    }

    private fun checkTypeEmail(mEmail: String) {
        // Utils.isValidEmail decides alone. The error is cleared on success so an earlier message
        // does not stay.
        val mVerifyEmail: Boolean = Utils.isValidEmail(mEmail)
        if (!mVerifyEmail) {
            view!!.findViewById<TextInputLayout>(R.id.tl_email).error = getString(R.string.invalid_email_error_message)
        } else {
            view!!.findViewById<TextInputLayout>(R.id.tl_email).error = null
        }
    }

    /**
     * Contact data is checked in four fields, but only email and phone decide the button states.
     * Names only show errors. For example, an empty first name with a valid email and phone still
     * enables payment and stores the empty name.
     */
    private fun updateNonLoginPaymentButton(isShowError: Boolean = true) {
        val firstnameTxt = edFirstName.text.toString()
        val lastnameTxt = edLastName.text.toString()
        val emailTxt = edNonLoginEmail.text.toString()
        val phoneTxt = edNonLoginPhone.text.toString()
        // With isShowError false, the buttons change but no field errors are shown.
        if (isShowError) {
            checkFirstname(firstnameTxt)
            checkLastname(lastnameTxt)
            checkTypeMobile(phoneTxt)
            checkTypeEmail(emailTxt)
        }

        if (!Utils.isValidEmail(emailTxt) || ValidationUtils.isValidPhoneNumber(phoneTxt) != -1) {
            isClickPayment(false)
            isClickReserve(false)
            view!!.findViewById<AppCompatTextView>(R.id.tv_promotion_get_ticket).alpha = 0.5f
            view!!.findViewById<AppCompatTextView>(R.id.tv_promotion_get_ticket).isEnabled = false
        } else {
            // When the form is valid, both buttons and the free-ticket button are unlocked, and
            // the contact data is copied into the booking object for the payment and booking
            // requests.
            isClickPayment(true)
            isClickReserve(true)
            view!!.findViewById<AppCompatTextView>(R.id.tv_promotion_get_ticket).isEnabled = true
            view!!.findViewById<AppCompatTextView>(R.id.tv_promotion_get_ticket).alpha = 1f
            // The data is written both through mSeatingActivity and through this fragment's
            // mBookingObject.
            mSeatingActivity?.mBookingObject?.mUserFirstname = firstnameTxt
            mSeatingActivity?.mBookingObject?.mUserLastname = lastnameTxt
            mSeatingActivity?.mBookingObject?.mUserEmail = emailTxt
            mSeatingActivity?.mBookingObject?.mUserPhone = phoneTxt
            mBookingObject?.mUserFirstname = firstnameTxt
            mBookingObject?.mUserLastname = lastnameTxt
            mBookingObject?.mUserEmail = emailTxt
            mBookingObject?.mUserPhone = phoneTxt
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK results are handled per request code, followed by a redraw of the total.
        // A cancelled 547 result is handled in the branch further down.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // A promotion result needs both the promotion JSON and the used-promotion JSON. A
                // result missing either is ignored apart from the total redraw.
                273 -> if (data == null) {
                    return
                } else if (data.hasExtra("PromotionDetailsActivity:PROMOTION_ITEM_RESULT_BUNDLE_KEY")
                        && data.hasExtra("usedTicketPromotion")) {
                    countUsePromotions++
                    MajorApplication.trackScreenView(this@TicketSummaryFragment.activity!!, "Summary_Promotion_Detail")
                    val promotionStrJson =
                        data.getStringExtra("PromotionDetailsActivity:PROMOTION_ITEM_RESULT_BUNDLE_KEY")

                    val usedTicketPromotionStrJson =
                        data.getStringExtra("usedTicketPromotion")

                    val usedTicketPromotion =
                        Gson().fromJson(usedTicketPromotionStrJson, UsedTicketPromotion::class.java)

                    // The promotion is added to the used list, its QR code is added (or an empty
                    // string when barcodeData is missing), and any reward is dropped, since a
                    // reward and a promotion are not kept together.
                    mBookingObject?.apply {
                        mUsedTicketPromotionModel?.add(usedTicketPromotion)
                        mTicketPromotionModel = Gson().fromJson(
                            promotionStrJson,
                            TicketPromotionModel::class.java
                        )
                        mPromotionQRCode?.add(data.getStringExtra("barcodeData") ?: "")
                        mRewardItem = null
                    }
                    // Applies the new promotion to the copied seats before the total is tested
                    // below.
                    updatePromotionInfo()

                    if (mActivity?.mIsLoggedIn == true && isUseBankPromotion()) {
                        //if (promotion (bank) + member) -> hide money
                        ll_balance_money?.visibility = View.GONE
                        ll_bottom_login_summary?.visibility = View.GONE
                    }
                    // A total of 0 replaces payment with the free-ticket button. A member with
                    // phone and email can use it at once. Guests and members missing contact data
                    // start with it disabled until updateNonLoginPaymentButton enables it.
                    if (mBookingObject?.getTotalAmount() == 0) {
                        content_payment?.visibility = View.GONE
                        ll_bottom_login_summary?.visibility = View.GONE
                        tv_promotion_get_ticket?.visibility = View.VISIBLE
                        if (mActivity?.mIsLoggedIn == true) {
                            if (mActivity?.mUserManager?.mMemberProfile?.phone.isNullOrEmpty() || mActivity?.mUserManager?.mEmail.isNullOrEmpty()) {
                                tv_promotion_get_ticket.isEnabled = false
                                tv_promotion_get_ticket.alpha = 0.5f
                            } else {
                                tv_promotion_get_ticket.isEnabled = true
                                tv_promotion_get_ticket.alpha = 1f
                            }
                        } else {
                            tv_promotion_get_ticket.isEnabled = false
                            tv_promotion_get_ticket.alpha = 0.5f
                        }

                        tv_promotion_get_ticket?.setOnClickListener {
                            promotionGetTicket()
                        }

                    } else {
                        // A non-zero total brings payment back and shows the member panel or the
                        // contact form by the same rule as handleLogin.
                        content_payment?.visibility = View.VISIBLE
                        tv_promotion_get_ticket?.visibility = View.GONE
                        if (mActivity?.mIsLoggedIn == true) {
                            if (mActivity?.mUserManager?.mMemberProfile?.phone.isNullOrEmpty() || mActivity?.mUserManager?.mEmail.isNullOrEmpty()) {
                                ll_bottom_login_summary?.visibility = View.GONE
                                handleNoLogin()
                            } else {
                                ll_bottom_login_summary?.visibility = View.VISIBLE
                            }
                        } else {
                            ll_bottom_login_summary?.visibility = View.GONE
                            handleNoLogin()
                        }
                    }
                    // Once any promotion is applied, the rewards option is hidden.
                    ll_use_rewards?.visibility = View.GONE
                }
                280 -> {
                    // Only a "creditCard" result carrying both the booking model and the payment
                    // info goes on. Other types are ignored.
                    val paymentMethodType =
                        data?.getStringExtra("PaymentMethodsActivity:PAYMENT_METHOD_TYPE")

                    val completedSeatsBookingModel =
                        data?.getParcelableExtra<CompleteSeatsBookingModel?>(
                            "PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT"
                        )
                    val paymentInfoComplete: PaymentInfoComplete? = data?.let {
                        it.getParcelableExtra("PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT_PAYMENT_INFO")
                    }

                    if (paymentMethodType == "creditCard") {
                        if (completedSeatsBookingModel != null && paymentInfoComplete != null) {
                            mSeatingActivity?.apply {
                                // The payment is recorded through payByPGW before the confirmation
                                // page opens.
                                payByPGW(paymentInfoComplete!!, completedSeatsBookingModel)
                                goToTicketConfirmationPage(completedSeatsBookingModel!!)
                            }
                        }
                    }
                }

                274 -> {
                    // A chosen reward replaces any promotion: the promotion model is cleared and
                    // so are all QR codes.
                    if (data?.getStringExtra("RewardsListActivity:REWARD_ITEM_RESULT_BUNDLE_KEY") != null) {
                        val rewardItemStrJson =
                            data.getStringExtra("RewardsListActivity:REWARD_ITEM_RESULT_BUNDLE_KEY")
                        mBookingObject?.apply {
                            mRewardItem = Gson().fromJson(rewardItemStrJson, RewardItem::class.java)
                            mTicketPromotionModel = null
                            mPromotionQRCode?.clear()
                        }

                        ll_use_rewards.visibility = View.GONE

                    }
                }
                // A successful payment screen under 547 closes the seating activity.
                547 -> mSeatingActivity?.finish()
            }
            updateTotalAmount()
        } else if (requestCode == 547) {
            // A failed 547 result ends the countdown only when the payment screen sent ticketError
            // set to true.
            val isError: Boolean = data?.getBooleanExtra("ticketError", false) ?: false
            if (isError) {
                (mActivity as? SeatingActivity?)?.finishLeftTimerCountDownNow()
            }
        }
    }

    private fun promotionGetTicket() {
        // Cinemas with paymentV2 get the free ticket through TicketPaymentActivity, with its
        // result under 547. Other cinemas create a zero-amount "cash" payment here and then
        // complete the booking with its order id.
        if (mBookingObject?.mCinemaModel?.paymentV2 == true) {
            createPayment(PaymentMethodTypeCode.VOUCHER_0_BATH)
        } else {

            val paymentsService: PaymentsService? =
                ServiceFactory.makeService(PaymentsService::class.java, activity)
            // The product name is movie, show time and cinema joined by "|". The movie's nameAlt
            // is used when present, otherwise its name.
            val showName =
                "${mBookingObject?.mMovieModel?.nameAlt ?: mBookingObject?.mMovieModel?.name}|" +
                        "${mBookingObject?.mShowtimeModel?.getDateString("yyyy-MM-dd HH:mm:ss")}|" +
                        "${mBookingObject?.mCinemaModel?.name}"
            // cinemaId must be set, because the !! throws otherwise.
            val refID = mBookingObject?.cinemaId!!

            val userEmail = mBookingObject?.mUserEmail ?: ""
            val userPhone = mBookingObject?.mUserPhone ?: ""

            val body = RequestHelper.getRequestBodyInRaw(
                CreatePGWPaymentRequest(
                    product_name = showName,
                    amount = "0", // transactionOrderRefId "mtel_promotion_0": the request class has no such field
                    cinema_id = refID,
                    payment_type = "cash",
                    email = userEmail,
                    phone = userPhone
                )
            )

            // The callbacks below reach this fragment's private handlers through this reference.
            val fragment = this

            RestHelper.makeRequest(
                activity,
                paymentsService?.requestPGWCreatePayment(
                    (activity as BaseActivity).mUserManager.mAuthorizationKey,
                    body
                ),
                true,
                Consumer<CreatePaymentResponse> { response ->
                    if (response.isSuccess(activity as BaseActivity) && activity is SeatingActivity) {
                        (activity as SeatingActivity).requestCompleteSeatsBooking(
                            Consumer { fragment.onPromotionGetTicketSuccess(response, it) },
                            mBookingObject,
                            PaymentInfoComplete(null, null, "cash", response.result?.orderId),
                            true
                        ) { fragment.onPromotionGetTicketError(it) }
                    }
                },
                Consumer { fragment.onPromotionGetTicketFailure(it) }
            )
        }
    }

    private fun onPromotionGetTicketSuccess(
        promotionResponse: CreatePaymentResponse,
        response: CompleteSeatsBookingModel
    ) {
        // Only a guest (mIsLoggedIn false) has the ticket saved on the device and an account
        // registered from the phone and email. Members go straight to confirmation.
        if (mActivity?.mIsLoggedIn == false) {
            // guest booking: keep the ticket locally and register the guest automatically
            var vistaBookingNumber: String = response.vistaBookingNumber ?: ""
            // The order id comes from the zero-amount payment response and is stored with the
            // guest ticket.
            val paymentOrderId: String = promotionResponse.result?.orderId ?: ""
            storeGuestTicket(vistaBookingNumber, paymentOrderId)
            mActivity?.mUserManager?.requestAutoRegister(
                activity as BaseActivity,
                mBookingObject?.mUserPhone ?: "",
                mBookingObject?.mUserEmail ?: ""
            )
        }
        mSeatingActivity?.goToTicketConfirmationPage(response)
    }

    private fun onPromotionGetTicketError(errorMessage: String) {
        DialogUtils.createDialogError(
            mActivity,
            message = errorMessage,
            buttonsClickListener = PromotionGetTicketDialogListener(this@TicketSummaryFragment)
        )
    }

    private fun onPromotionGetTicketFailure(error: ErrorEntity) {
        // A failed create-payment request is shown as a toast with the error message.
        DialogUtils.showToastDialog(activity, error.message)
    }

    /**
     * Guest User only
     * Creates the need data for handling guest ticket
     * Stores them inside SharedPreference
     */
    private fun storeGuestTicket(vistaBookingNumber: String, paymentOrderId: String) {

        var seats = ""
        var separator = ""

        // Seats are joined as marker+id with commas, for example markers "A","A" and ids "3","4"
        // give "A3,A4". The !! requires the selected seat list to be non-null.
        for (seat in mBookingObject?.getMSelectedSeatingList()!!) {
            seats += separator + seat.marker + seat.id
            separator = ","
        }

        // Reads the whole stored list, appends one item, and writes the whole list back. The
        // item's last field is the list size before the append.
        val guestTicketList = SharedPreferenceHelper.getInstance(activity as Context).guestTicketList
        val guestTicketItem =
            GuestTicketItem(
                paymentOrderId,
                mBookingObject?.mMovieModel?.nameAlt ?: mBookingObject?.mMovieModel?.name,
                mBookingObject?.movieId,
                CinemaModel().queryFirst<CinemaModel>() {
                    equalTo(
                        "id",
                        mBookingObject?.cinemaId
                    )
                }?.name,
                mBookingObject?.cinemaId,
                mBookingObject?.mCinemaModel?.operatorCode,
                mBookingObject?.mMovieModel?.thumbnail ?: "",
                mBookingObject?.mShowtimeModel?.getDateString("yyyy-MM-dd HH:mm:ss"),
                vistaBookingNumber,
                seats,
                mBookingObject?.mShowtimeModel?.sessionId
                    ?: mBookingObject?.mShowtimeModel?.spotLightSessionId ?: "",
                mBookingObject?.mCinemaModel?.name,
                mBookingObject?.mShowtimeModel?.getLanguages(),
                guestTicketList.size
            )
        guestTicketList.add(guestTicketItem)
        SharedPreferenceHelper.getInstance(activity as Context).guestTicketList = guestTicketList

    }


    private fun updatePromotionInfo() {
        // With no copied seats nothing is redrawn, not even the total.
        if (!tempBookingSeatList.isNullOrEmpty()) {

            if (mActivity?.mUserManager?.isMGenMember == true && mActivity?.mUserManager?.mMemberProfile?.isStudentType() == false) {
                removePromotionMgenNormalTicket()
            }

            var hasStudent = false

            // For each seat, every used promotion may rename it. The student check then compares
            // the possibly renamed seat name with the student ticket names.
            for (seat in tempBookingSeatList.orEmpty()) {
                if (mBookingObject?.mUsedTicketPromotionModel?.isNotEmpty() == true) {
                    mBookingObject?.mUsedTicketPromotionModel?.forEach {
                        verifyPromotion(it, seat)
                    }
                    // Once one seat matches a student ticket name, ignoring case, later seats are
                    // not checked again.
                    if (mBookingObject?.studentTickeInside == true &&
                        mBookingObject?.studentTicket?.isNotEmpty() == true &&
                        !hasStudent
                    ) {
                        hasStudent = mBookingObject?.studentTicket?.filter {
                            it.ticketName?.toLowerCase() == seat.seatName?.toLowerCase()
                        }?.isNotEmpty() == true
                    }
                }
            }
            // If no seat carries a student ticket name, the student promotion and the student
            // ticket list are dropped.
            if (!hasStudent) removePromotionStudentTicket()

            // Called after removePromotionMgenNormalTicket above, so the MGen entry is rebuilt
            // from the discounts as they are now.
            if (mActivity?.mUserManager?.isMGenMember == true && mActivity?.mUserManager?.mMemberProfile?.isStudentType() == false)
                updatePromotionMgenNormal()

            if (!mBookingObject?.mUsedTicketPromotionModel.isNullOrEmpty()) {
                val promotions = mBookingObject?.mUsedTicketPromotionModel!!
                val rvTicketPromotion = view!!.findViewById<RecyclerView>(R.id.rvTicketPromotion)
                rvTicketPromotion.adapter = TicketPromotionAdapter(promotions as ArrayList<UsedTicketPromotion?>, this@TicketSummaryFragment)
                rvTicketPromotion.adapter?.notifyDataSetChanged()
                rvTicketPromotion.visibility = View.VISIBLE
            } else
                view!!.findViewById<RecyclerView>(R.id.rvTicketPromotion).visibility = View.GONE

            // The adapter gets the list again so the renamed seats are redrawn, and then the total
            // is redrawn.
            seatingTypeAdapter?.items = tempBookingSeatList
            seatingTypeAdapter?.notifyDataSetChanged()
            updateTotalAmount()
        }
    }

    private fun verifyPromotion(promotion: UsedTicketPromotion, seatingType: SeatingTypeModel) {
        // The seat key is marker plus id, and every comparison ignores case. For example, marker
        // "B" and id "7" match "b7".
        val tempNumber = (seatingType.marker ?: "") + seatingType.id
        // With the bank-promotion preference set, a promotion holding a seat list is searched for
        // this seat, and the first match gives the new ticket name.
        if (SharedPreferenceHelper.getInstance(activity!!).isUsedProBank) {
            if (!promotion.result?.seats.isNullOrEmpty()) {
                val seats = promotion.result?.seats?.filter { x -> x.newseat?.seatNumber?.toLowerCase() == tempNumber.toLowerCase() }
                if (!seats.isNullOrEmpty()) {
                    seatingType.seatName = seats[0].newseat?.ticketName
                    if (mActivity?.mUserManager?.isMGenMember == true && mActivity?.mUserManager?.mMemberProfile?.isStudentType() == false) {
                        replacePromotionMgenNormalTicket(seats[0].newseat?.seatNumber ?: "")
                    }
                }

            } else {
                if (promotion.result?.newseat?.seatNumber?.toLowerCase() == tempNumber.toLowerCase()) {
                    // A single-seat promotion (seats null) may also raise the change value of a
                    // multi-seat promotion that covers the same seat.
                    if (promotion.result?.seats == null)
                        checkAlreadySeatUsePromotion(promotion)

                    val promtionSeatNumber = promotion.result?.newseat?.seatNumber
                    val ticketName = promotion.result?.newseat?.ticketName
                    val price = promotion.result?.newseat?.price ?: 0
                    if (promtionSeatNumber != null && promtionSeatNumber.toLowerCase() == tempNumber.toLowerCase()) {
                        seatingType.seatName = ticketName
                        if (mActivity?.mUserManager?.isMGenMember == true && mActivity?.mUserManager?.mMemberProfile?.isStudentType() == false) {
                            replacePromotionMgenNormalTicket(promtionSeatNumber)
                        }
                    }
                }
            }
        } else {
            // Without the bank preference, only the promotion's single newseat is compared with
            // this seat.
            if (promotion.result?.newseat?.seatNumber?.toLowerCase() == tempNumber.toLowerCase()) {
                if (promotion.result?.seats == null)
                    checkAlreadySeatUsePromotion(promotion)

                val promtionSeatNumber = promotion.result?.newseat?.seatNumber
                val ticketName = promotion.result?.newseat?.ticketName
                val price = promotion.result?.newseat?.price ?: 0
                if (promtionSeatNumber != null && promtionSeatNumber.toLowerCase() == tempNumber.toLowerCase()) {
                    seatingType.seatName = ticketName
                    // A promoted seat loses its MGen normal discount, so the two are not counted
                    // together.
                    if (mActivity?.mUserManager?.isMGenMember == true && mActivity?.mUserManager?.mMemberProfile?.isStudentType() == false) {
                        replacePromotionMgenNormalTicket(promtionSeatNumber)
                    }
                }
            }
        }
    }

    private fun checkAlreadySeatUsePromotion(promotion: UsedTicketPromotion) {
        // Looks for multi-seat promotions that contain the given promotion's seat. If more than
        // one of their seats has the new ticket type equal to the given promotion's old ticket
        // type, the matched seat's old price minus its new price is added. For example, 800 and
        // 500 add 300 to changeValueCents. A null changeValueCents stays null.
        mBookingObject?.mUsedTicketPromotionModel?.forEach { itemPromotion ->
            val promotionObject = itemPromotion.result?.seats?.filter { it.newseat?.seatNumber == promotion.result?.newseat?.seatNumber }
            if (!promotionObject.isNullOrEmpty()) {
                val promotioExists = itemPromotion.result?.seats?.filter { it.newseat?.ticketTypeCode == promotion.result?.oldseat?.ticketTypeCode }
                if (promotioExists?.size!!.toInt() > 1) {
                    itemPromotion.result?.changeValueCents =
                            itemPromotion.result?.changeValueCents?.let { it + ((promotionObject[0].oldseat?.price ?: 0) - (promotionObject[0].newseat?.price ?: 0)) }
                }
            }
        }
    }

    private fun removePromotionStudentTicket() {
        if (mBookingObject?.studentTickeInside == true && !mBookingObject?.studentTicket.isNullOrEmpty() && !mBookingObject?.mUsedTicketPromotionModel.isNullOrEmpty()) {
            // studentTicket is replaced while forEach still walks the old list, so each student
            // ticket name can still remove its promotion. Only the first promotion with that name
            // is removed.
            mBookingObject?.studentTicket?.forEach { itemTicket ->
                val promotionStudentTicket = mBookingObject?.mUsedTicketPromotionModel?.filter { it.result?.promotionName == itemTicket.ticketName }
                //remove promotion student ticket
                if (!promotionStudentTicket.isNullOrEmpty()) {
                    mBookingObject?.mUsedTicketPromotionModel?.remove(promotionStudentTicket[0])
                    //remove ticket student ticket
                    mBookingObject?.studentTicket = ArrayList()
                }
            }
        }
    }

    private fun removePromotionMgenNormalTicket() {
        // Removes only the first promotion flagged isMgenNomalTicket, and only when the booking
        // has normal ticket types.
        if (!mBookingObject?.nomalTicketType.isNullOrEmpty() && !mBookingObject?.mUsedTicketPromotionModel.isNullOrEmpty()) {
            val promotionMgenNormalTicket = mBookingObject?.mUsedTicketPromotionModel?.filter { it.result?.isMgenNomalTicket == true }
            //remove promotion Mgen Normal Ticket
            if (!promotionMgenNormalTicket.isNullOrEmpty()) {
                mBookingObject?.mUsedTicketPromotionModel?.remove(promotionMgenNormalTicket[0])
            }
        }
    }

    private fun replacePromotionMgenNormalTicket(promtionSeatNumber: String) {
        // Sets to 0 the discount of the first MGen normal ticket whose seatData exactly equals the
        // seat number, case included. updatePromotionMgenNormal then skips that seat.
        if (!mBookingObject?.mgenNomalTicket.isNullOrEmpty()) {
            if (mBookingObject?.mUsedTicketPromotionModel != null) {
                val ticket = mBookingObject?.mgenNomalTicket?.filter { x -> x.seatData == promtionSeatNumber }
                if (ticket != null) {
                    if (!ticket.isNullOrEmpty()) {
                        val discount = ticket[0].discount
                        if (discount != 0) {
                            ticket[0].discount = 0
                        }
                    }
                }
            }
        }
    }

    /**
     * Releases the held seats through the user session. Only a successful reply sets canCancelBack
     * and triggers a back press. An error leaves the flag false.
     */
    fun onCancelTicket() {
        canCancelBack = false
        RestHelper.makeRequest(activity!!, mTicketsService?.cancelSeat(RequestHelper.getRequestBodyInRaw(CancelSeatRequest(userSessionId))), true,
                Consumer<CancelSeatResponse> {
                    canCancelBack = true
                    activity?.onBackPressed()
                },
                Consumer<ErrorEntity> { },
                Consumer<Unit> { }, true
        )
    }

    fun onCancelPromotion() {
        (activity as? SeatingActivity)?.finishLeftTimerCountDownNow()
    }

    // Ticket summary screen: cancel checks, left countdown timer, student ticket refresh,
    // promotion handling and payment creation.
    fun canCancelBack() = canCancelBack

    /**
     * Returns true when no promotion QR code is held, with a null list counting as 0, or when
     * canCancelPromotionBack has been set.
     */
    fun canCancelPromotionBack(): Boolean {
        return (mBookingObject?.mPromotionQRCode?.size ?: 0) == 0 || canCancelPromotionBack
    }

    /**
     * Position and promotion are not used: removing any promotion ends the countdown, the same as
     * onCancelPromotion.
     */
    override fun onPromotionCancel(position: Int, usedTicketPromotion: UsedTicketPromotion) {
        (activity as? SeatingActivity)?.let {
            it.finishLeftTimerCountDownNow()
        }
    }

    private fun resetBookingObject() {
        // Puts price and seat name from Constant.orgSeatList back onto the booking object's own
        // selected seats, matching marker+id while ignoring case.
        if (!Constant.orgSeatList.isNullOrEmpty()) {
            Constant.orgSeatList?.forEach { objectServer ->
                mBookingObject?.getSelectedSeatsFilteredPair()?.forEach {
                    if ("${it.marker ?: ""}${it.id}".lowercase() == "${objectServer.marker ?: ""}${objectServer.id}".lowercase()) {
                        it.price = objectServer.price
                        it.seatName = objectServer.seatName
                    }
                }
            }
        }
    }

    private fun handleLeftCountDown() {
        // The deadline is shared through BaseActivity and set only when it is not already above 0,
        // so the countdown goes on across screens instead of starting over. It is on the
        // SystemClock.elapsedRealtime scale, and Constant.COUNT_DOWN_MINUTES is added to it as is.
        if (BaseActivity.TIME_COUNT_DOWN_IN_SECOND <= 0) {
            BaseActivity.TIME_COUNT_DOWN_IN_SECOND =
            SystemClock.elapsedRealtime() + Constant.COUNT_DOWN_MINUTES
        }
        // The chronometer counts toward the shared deadline. Its complete and stop listeners are
        // empty.
        left_chronometer.base = BaseActivity.TIME_COUNT_DOWN_IN_SECOND
        left_chronometer.start()
        left_chronometer.onCompleteListener = {
        }
        left_chronometer.onStopListener = {
        }
    }

    private fun updateStudentTicket() {
        // The normal total is shown first, and all promotions and student state are cleared before
        // the request, so only fresh student prices apply.
        updateTotalAmount()

        mBookingObject?.mUsedTicketPromotionModel?.clear()
        mBookingObject?.studentTickeInside = false
        mBookingObject?.studentTicket = ArrayList()
        // The progress dialog cannot be cancelled and is dismissed in every callback.
        progressDialog = DialogUtils.progressDialog(mSeatingActivity, false)!!
        progressDialog!!.show()
        // Asks for student ticket prices for this cinema, showtime and user session, for
        // Constant.numberOfStudentTcket tickets.
        val body = RequestHelper.getRequestBodyInRaw(
            StudentTicketRequest(
                mBookingObject?.cinemaId, showtimeSessionId, userSessionId, Constant.numberOfStudentTcket
            )
        )
        val request = mTicketsService?.getStudentTicket(body)
        RestHelper.makeRequest(
            activity, request, true, {
                progressDialog!!.dismiss()
                it?.let {
                    if (!it.result.isNullOrEmpty()) {
                        mBookingObject?.studentTickeInside = true

                        // Constant.orgSeatList is cleared and refilled with the seats that the
                        // reply matches.
                        Constant.orgSeatList.clear()

                        // sum of the student ticket prices for the matched seats
                        var discount = 0
                        // The total is worked out in cents. Seat prices are in baht, hence the
                        // times 100. For example, a total of 30000 with a matched seat at 150.0
                        // becomes 15000. A student price of 10000 then brings it to 25000.
                        // book.price must be non-null.
                        totalAmount = mBookingObject?.getTotalAmount()?.toDouble() ?: 0.0
                        it.result?.forEach { result ->
                            tempBookingSeatList?.forEach { book ->
                                if ("${book.marker ?: ""}${book.id}".lowercase() == result.seatNumber?.lowercase()) {
                                    Constant.orgSeatList.add(book)
                                    totalAmount = totalAmount?.minus(book.price!! * 100)
                                    // Each matched seat shows the student ticket name from the
                                    // reply.
                                    book.seatName = result.ticketName
                                    discount += result.price ?: 0
                                    val discountPrice = book.price?.toDouble() ?: 0.0
                                    val promotions = mBookingObject?.mUsedTicketPromotionModel ?: return@forEach
                                    val isExist = promotions.filter { promotion ->
                                        promotion.result?.promotionName == result.ticketName
                                    }.isNotEmpty()
                                }
                            }
                        }
                        if (it.result!!.isNotEmpty()) {

                            totalAmount = totalAmount?.plus(discount)

                            // tvTotalAmount shows the bare number here, tv_total shows it with the
                            // currency string, and the booking object keeps it as studentTotal.
                            tvTotalAmount.text =
                                totalAmount.centsToBathDouble().commaInMoney().toString()
                            val strTotal = getString(
                                R.string.thai_money_number,
                                totalAmount.centsToBathDouble().commaInMoney()
                            )
                            view?.findViewById<TextView>(R.id.tv_total)?.setText(strTotal)
                            mBookingObject!!.studentTotal = totalAmount.centsToBathDouble()
                        }
                    } else {
                        // An empty or missing reply keeps the normal total. The seat list is
                        // redrawn in every case.
                        updateTotalAmount()
                    }
                } ?: kotlin.run {
                    updateTotalAmount()
                }
                seatingTypeAdapter?.items = tempBookingSeatList
                seatingTypeAdapter?.notifyDataSetChanged()
            }, {
                progressDialog!!.dismiss()
            }, {
                progressDialog!!.dismiss()
            }, false
        )
        val price = mBookingObject?.getTotalAmount() ?: 0
    }

    private fun updatePromotionMgenNormal() {
        //        mgen_normal_ticket
        var mgenDiscount = 0
        if (!mBookingObject?.nomalTicketType.isNullOrEmpty()) {
            tempBookingSeatList?.forEach { book ->
                val currentBookCompaire = "${book.marker ?: ""}${book.id}"
                val book1 = book.secondSeatName
                var filterSeat: List<Ticket>? = null
                // A package seat with a second seat name matches tickets whose seatData contains
                // its key. A single seat without one needs an exact seatData match. Any other
                // combination matches nothing.
                if (book.isPackageType && !book1.isNullOrEmpty()) {
                    filterSeat = mBookingObject?.mgenNomalTicket?.filter { (it.seatData ?: "").contains(currentBookCompaire) }
                } else if (!book.isPackageType && book1.isNullOrEmpty()) {
                    filterSeat = mBookingObject?.mgenNomalTicket?.filter { it.seatData == currentBookCompaire }
                } else {
                    filterSeat = listOf()
                }
                // The !! throws if the first matched ticket has a null discount.
                if (!filterSeat.isNullOrEmpty() && filterSeat[0].discount!! != 0) {
                    //discount mgen normal
                    mgenDiscount += filterSeat[0].discount ?: 0
                }
            }
            // The sum is recorded as a synthetic promotion carrying the current total and the
            // discount. It is flagged isMgenNomalTicket so that removePromotionMgenNormalTicket
            // can find it later.
            if (mgenDiscount != 0) {
                val price = mBookingObject?.getTotalAmount()

                val usedTicketPromotionResult = UsedTicketPromotionResult(
                    null,
                    null,
                    price,
                    mgenDiscount,
                    getString(R.string.promotion_mgen),
                    isMgenNomalTicket = true // generateProductId = false, discountProduct = true: the result class has neither
                )
                val promotion = UsedTicketPromotion().apply {
                    this.result = usedTicketPromotionResult
                }
                mBookingObject?.mUsedTicketPromotionModel?.add(promotion)

            }
        }

    }

    //    payment
    private fun createPayment(paymentMethodTypeCode: PaymentMethodTypeCode, panInfo: String? = null) {
        // Only the payment type code is set on the selected item. TicketPaymentActivity gets the
        // booking object, the user session (an empty string when null) and panInfo, and replies
        // under 547.
        mBookingObject?.run {
            val selectedItem = PaymentMethodItem(null, null, null, false, null, paymentMethodTypeCode)
            startActivityForResult(TicketPaymentActivity.ticketCreatePaymentNewIntent(mActivity, this, this@TicketSummaryFragment.userSessionId
                    ?: "", selectedItem, panInfo), 547)
        }
    }

    /**
     * The base fragment inflates this layout, and all the view ids above come from it.
     */
    override fun layoutId(): Int = R.layout.fragment_ticket_summary
}
