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

class TicketSummaryFragment : BaseSeatingFragment(), View.OnClickListener, TicketPromotionAdapter.OnTicketPromotionCallback {

    private var userSessionId: String? = null
    private var showtimeSessionId: String? = null
    private var totalAmount: Double? = null
    private var tvTotalAmount: TextView? = null
    private var edFirstName: EditText? = null
    private var edLastName: EditText? = null
    private var edNonLoginEmail: EditText? = null
    private var edNonLoginPhone: EditText? = null
    private var ticketPromotionAdapter: TicketPromotionAdapter? = null
    private var seatingTypeAdapter: SeatingTypeAdapter? = null
    private var paymentAdapter: PaymentMethodItemAdapter? = null
    private var mMCash: MCashResponseResult? = null
    private var tvMCashBalanceTotal: TextView? = null

    private var mBookingList = ArrayList<SeatingTypeModel>()
    private var tempBookingSeatList = ArrayList<SeatingTypeModel>()
    private var normalTempBookingSeatList = ArrayList<SeatingTypeModel>()
    private var countUsePromotions = 0

    private var canCancelPromotionBack = false

    private var imvUserAvatar: ImageView? = null
    private var img_refresh: ImageView? = null
    private var canCancelBack = false
    private var isFromFastBuy = false

    private var progressDialog: Dialog? = null

    /**
     * The services are created on first use and need an attached activity; touching them before
     * attach or after detach throws on the activity!! call.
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

    private var mPaymentMethodList = ArrayList<PaymentMethodModel>()

    companion object {

        // isFromFastBuy is stored on the instance rather than in arguments, so it is not restored
        // if the system recreates the fragment.
        fun newInstance(isFromFastBuy: Boolean): TicketSummaryFragment {
            val fragment = TicketSummaryFragment()
            fragment.isFromFastBuy = isFromFastBuy
            return fragment
        }
    }

    // A promotion QR code of 16 characters marks a bank promotion
    private fun isUseBankPromotion(): Boolean {
        var isContainBankPromotion = false
        if (mBookingObject?.mPromotionQRCode?.isNotEmpty() == true) {
            for (qrCode in mBookingObject!!.mPromotionQRCode) {
                // A QR code exactly 16 characters long counts as a bank promotion; one such code
                // anywhere in the list is enough, so the loop stops at the first match.
                if (qrCode.length == 16) {
                    isContainBankPromotion = true
                    break
                }
            }
        }
        return isContainBankPromotion
    }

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
        // Runs on every resume, so the balance is fetched again after returning from a recharge or
        // another screen.
        getMcash()
    }

    fun getMcash() {
        // Guests have no MCash, so no request is sent and the balance layout keeps whatever
        // visibility the layout file gives it.
        if (mActivity?.mIsLoggedIn == true) {
            RestHelper.makeRequest(activity!!,
                    mMemberService?.getMcash(),
                    true,
                    Consumer { response ->
                        if (response.code != null && response.code!!.toInt() == 200 && response.result != null) {
                            // While a bank promotion is applied the MCash balance row and the
                            // bottom login summary are hidden, even when the member has MCash
                            // accounts.
                            if (!response.result.isNullOrEmpty() && !isUseBankPromotion()) {
                                for (mCash in response.result!!) {
                                    // Every entry is checked without breaking, so if several
                                    // accounts are flagged default the last one wins; if none is,
                                    // mMCash keeps its previous value.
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

        val mMovieModel = (activity as SeatingActivity).mMovieModel

        view?.findViewById<ImageView>(R.id.iv_bg_movie)!!.loadMovieBlurBackground(activity, mMovieModel?.thumbnail
                ?: "")
        view?.findViewById<ImageView>(R.id.iv_bg_movie_detail)!!.loadMovieBlurBackground(activity, mMovieModel?.thumbnail
                ?: "")
        val tvMovieName = view?.findViewById<TextView>(R.id.tv_movie_name)
        tvMovieName!!.text = mMovieModel?.name ?: ""

        view?.findViewById<ImageView>(R.id.img_close)!!.setOnClickListener {
            activity?.onBackPressed()
        }

        handleLeftCountDown()

        // Each selected seat is copied field by field into a new model, so edits to
        // tempBookingSeatList do not change the booking's own seat objects.
        mBookingObject?.selectedSeatsFilteredPair?.forEach { tempSeatingModel ->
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
            tempSeats.packageType = tempSeatingModel.isPackageType
            tempSeats.totalRow = tempSeatingModel.totalRow
            tempSeats.seatInGroup = tempSeatingModel.seatInGroup
            tempSeats.secondSeatName = tempSeatingModel.secondSeatName
            tempSeats.seatDisplay = tempSeatingModel.seatDisplay
            tempSeats.secondPrice = tempSeatingModel.secondPrice

            tempBookingSeatList.add(tempSeats)
            // Called per copied seat so the undiscounted price is recorded before any promotion
            // changes it.
            setNormalPrice(tempSeats)
        }

        // Both ids come from the arguments bundle and are null when the caller did not put them
        // there.
        userSessionId = arguments?.getString("userSessionId")
        showtimeSessionId = arguments?.getString("showtimeSessionId")

        // Views and adapters must exist before the seat list, snack list and payment methods are
        // filled, so initViews runs first.
        initViews()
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
        // At this point the payment method list has only been requested, so the button usually
        // starts disabled and is enabled once a method is selected.
        view?.findViewById<TextView>(R.id.tv_payment)!!.isEnabled = mPaymentMethodList.any { it.isSelect == true }
        view?.findViewById<AppCompatTextView>(R.id.tv_recharge)!!.setOnClickListener(this)

        view?.findViewById<LinearLayout>(R.id.ll_data)?.background = Utils.getDrawable(context, R.color.black_trans_40)

        handleLogin()
        updatePromotionInfo()

        // Only non-student MGen members get the MGen normal-ticket promotion: the existing one is
        // removed before it is recomputed, so it is never applied twice.
        if (mActivity?.mUserManager?.isMGenMember() == true && mActivity?.mUserManager?.getMMemberProfile()?.isStudentType() == false) {
            removePromotionMgenNormalTicket()
            updatePromotionMgenNormal()
            // mUsedTicketPromotionModel must be non-null here; the !! throws if the booking object
            // or its promotion list is missing.
            view?.findViewById<RecyclerView>(R.id.rvTicketPromotion)!!.adapter = TicketPromotionAdapter(mBookingObject?.mUsedTicketPromotionModel!!, this)
            view?.findViewById<RecyclerView>(R.id.rvTicketPromotion)!!.visibility = View.VISIBLE
        }

        // Payment state and total are computed last, after login handling and every promotion
        // change above, so the displayed amount reflects all of them.
        checkPaymentState()
        updateTotalAmount()
    }
}
