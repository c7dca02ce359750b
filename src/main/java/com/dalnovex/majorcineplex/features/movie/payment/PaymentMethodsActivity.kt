/*
 * Presents the online payment choices for three flows: adding a card product, topping up a
 * stored-value card, and paying for booked seats. The user picks a stored card or another method,
 * the matching payment starts, and the screen ends with a result for its caller. The companion
 * builders pack the flow type, the amount in cents and the booking data into the intent. onCreate
 * unpacks them, builds the method lists from shared-preference switches and fills two recycler
 * views. Results come back through handler lambdas, onActivityResult or a return link read by
 * linePay. For seat payments every success path runs through requestCompleteSeatsBooking and then
 * completeBooking, which hands the booking and payment info back to the caller.
 */
package com.dalnovex.majorcineplex.features.movie.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.PaymentCreditDebitAdapter
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.features.payment.card.AddCreditCardActivity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.PaymentItemClickedListener
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.GuestTicketItem
import com.dalnovex.majorcineplex.model.PaymentAgentCode
import com.dalnovex.majorcineplex.model.PaymentBaseItem
import com.dalnovex.majorcineplex.model.PaymentMethodItem
import com.dalnovex.majorcineplex.model.PaymentMethodName
import com.dalnovex.majorcineplex.model.PaymentMethodType
import com.dalnovex.majorcineplex.model.request.CompleteSeatsBookingRequest
import com.dalnovex.majorcineplex.model.request.PayToupRequest
import com.dalnovex.majorcineplex.model.request.PaymentInfoComplete
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingModel
import com.dalnovex.majorcineplex.model.response.PaymentCardModel
import com.dalnovex.majorcineplex.payment.CreditCardPaymentWebViewActivity
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.remote.interfaces.PaymentsService
import com.dalnovex.majorcineplex.remote.interfaces.TicketingsService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.PaymentUtils
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.centsToBath
import com.dalnovex.majorcineplex.utils.extensions.getPaymentFormat
import com.dalnovex.majorcineplex.view.custom.cards.MemberCardType
import com.vicpin.krealmextensions.queryFirst

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.reactivex.functions.Consumer

import view.CountdownChronometer

/**
 * Relies on BaseActivity for mSharedPreference, mUserManager, mIsLoggedIn, the action-bar helpers
 * and the countdown hook overridden near the end.
 */
class PaymentMethodsActivity : BaseActivity() {

    companion object {

        /**
         * Builds the launch intent for the add-card-product flow. onCreate reads totalAmount back
         * as cents, with 0 as the default when it is absent.
         */
        fun payMgenIntent(context: Context?, paymentDescription: String, totalAmount: Int?): Intent {
            val intent = Intent(context, PaymentMethodsActivity::class.java)
            intent.putExtra("type", "PAY_ADD_MGEN_CARD_ONLINE_PAYMENT")
            intent.putExtra("paymentDescription", paymentDescription)
            intent.putExtra("totalAmount", totalAmount)
            return intent
        }

        /**
         * Builds the launch intent for the top-up flow. mcashCardNumber becomes the target of
         * callRechargeMCashComplete once any payment path succeeds.
         */
        fun rechargeMCashIntent(context: Context?, paymentDescription: String, mcashCardNumber: String, totalAmount: Int?): Intent {
            val intent = Intent(context, PaymentMethodsActivity::class.java)
            intent.putExtra("type", "PAY_RECHARGE_MCASH_ONLINE_PAYMENT")
            intent.putExtra("mcashCardNumber", mcashCardNumber)
            intent.putExtra("paymentDescription", paymentDescription)
            intent.putExtra("totalAmount", totalAmount)
            return intent
        }

        /**
         * Builds the launch intent for seat payment. The booking model travels as Gson JSON and is
         * parsed back in onCreate. totalAmount is taken from the model itself, and
         * isUseBankPromotion makes onCreate open the promotion card screen at once.
         */
        fun paySeatIntent(context: Context?, paymentDescription: String, bookingTicketModel: BookingTicketModel?, userSessionId: String?, isUseBankPromotion: Boolean = false): Intent {
            val intent = Intent(context, PaymentMethodsActivity::class.java)
            intent.putExtra("type", "PAY_SEAT_ONLINE_PAYMENT")
            intent.putExtra("paymentDescription", paymentDescription)
            intent.putExtra("bookingTicketModelJson", Gson().toJson(bookingTicketModel))
            intent.putExtra("userSessionId", userSessionId)
            intent.putExtra("totalAmount", bookingTicketModel?.getTotalAmount())
            intent.putExtra("image", bookingTicketModel?.mMovieModel?.thumbnail)
            intent.putExtra("isUseBankPromotion", isUseBankPromotion)
            return intent
        }

    }

    lateinit var actvSelectedText: TextView
    lateinit var acbtnContinue: TextView
    lateinit var llBottomSelectionArea: LinearLayout
    private lateinit var llBottomAreaEditTextContainer: LinearLayout
    private lateinit var llCreditContainer: LinearLayout
    private lateinit var actvCreditDebitHeader: TextView
    lateinit var rclvPaymentOtherMethods: RecyclerView
    private lateinit var rclvPaymentCreditDebit: RecyclerView
    lateinit var mPaymentCreditDebitAdapter: PaymentCreditDebitAdapter
    var userSessionId: String? = null

    /**
     * Cards shown in the horizontal card list. The server list replaces it wholesale, or, when
     * isUseKOnline is on, it is seeded with one add-card placeholder.
     */
    private var mStoredCardsList = ArrayList<PaymentCardModel>()
    /**
     * Holds one of the three type strings set by the companion builders. onCreate,
     * finishWithOkResult, updateActionBar and addNewCreditCard branch on it, and any other value
     * makes finishWithOkResult do nothing.
     */
    var paymentType = ""
    var paymentDescription = ""
    var image = ""
    /**
     * Order id reported by the payment helpers' orderIdHandler or by the web-view result's
     * ORDER_ID extra. It is copied into each PaymentInfoComplete built later, so the booking
     * completion can refer to it.
     */
    var orderId : String?= ""
    var mcashCardNumber: String? = null
    /**
     * Created in initOtherPaymentMethods and read by the span lookup there.
     */
    private var mPaymentMethodsSectionAdapter: SectionedRecyclerViewAdapter? = null
    /**
     * Built in onCreate only when at least one bank switch is on, and null otherwise.
     */
    private var mOnlineBankingMethodsList: ArrayList<PaymentMethodItem>? = null
    /**
     * Set by mItemClickedListener. The confirm button does nothing while it is null.
     */
    var mSelectedPaymentItem: PaymentBaseItem? = null
    var bookingTicketModel: BookingTicketModel? = null
    /**
     * The services are created on first use, when the activity already exists, and every call to
     * them goes through RestHelper.makeRequest.
     */
    private val mPaymentsService by lazy { ServiceFactory.makeService(PaymentsService::class.java, this) }
    private val mTicketsService by lazy { ServiceFactory.makeService(TicketingsService::class.java, this) }
    private val mMembersService by lazy { ServiceFactory.makeService(MembersService::class.java, this) }
    /**
     * Set when the confirm button starts a payment. The payment handlers and onResume clear it,
     * and while it is true further taps on confirm are ignored.
     */
    var isPaymentWaitng : Boolean = false

    /**
     * Holds a single E_WALLET entry, which the confirm button routes to PaymentUtils.LinePay.
     */
    private var mEWalletMethodsList: ArrayList<PaymentMethodItem> = arrayListOf(
            PaymentMethodItem(R.drawable.e_wallet_line,
                    PaymentMethodType.E_WALLET.value,
                    PaymentMethodName.E_WALLET_LINE_PAY.value
            )
    )
    /**
     * JSON of a booking already completed by the web-view card flow (request 545). When it is set
     * together with isPaymentChannelKBank, requestCompleteSeatsBooking reuses it instead of
     * calling the server.
     */
    var strCompleteBooking: String? = null


    /**
     * Shared with PaymentCreditDebitAdapter. Picking an ordinary item reveals the bottom confirm
     * area, which initViews hides at start.
     */
    private val mItemClickedListener by lazy {
        object : PaymentItemClickedListener {
            override fun onItemClick(tag: String?, item: PaymentBaseItem?, position: Int?) {
                // The "add card" entry opens the add-card flow instead of being selected
                if (tag == PaymentCreditDebitAdapter.ADD_NEW_ITEM_TAG || item is PaymentCardModel && item.isAddedType == true) {
                    addNewCreditCard()
                    return
                }
                mSelectedPaymentItem = item
                llBottomSelectionArea.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Amount in cents used by every payment call and by the confirm label. onCreate sets it from
     * the intent amount, from the compareTotal override for seat payments, or from a registration
     * card price.
     */
    private var mAmountToPayInCents: Int = 0
    /**
     * Set only after the web-view card flow returns OK (request 545). It lets
     * requestCompleteSeatsBooking reuse strCompleteBooking.
     */
    var isPaymentChannelKBank : Boolean = false
    var isUseBankPromotion: Boolean = false

    override fun layoutId(): Int {
        return R.layout.activity_payment_methods
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each extra is copied only when present, so a field keeps its default when the caller
        // left the extra out. For example, mcashCardNumber stays null outside the top-up flow.
        intent?.let {
            val type = it.getStringExtra("type")
            type?.let { paymentType = type }
        }

        intent.getStringExtra("paymentDescription")?.let {
            paymentDescription = it
        }

        // Gson builds a new instance from the JSON, so the email and phone filled in later change
        // this copy only. They reach the caller through the result.
        intent.getStringExtra("bookingTicketModelJson")?.let {
            bookingTicketModel = Gson().fromJson(it, BookingTicketModel::class.java)
        }

        intent.getStringExtra("mcashCardNumber")?.let {
            mcashCardNumber = it
        }

        intent.getStringExtra("userSessionId")?.let {
            userSessionId = it
        }

        intent.getStringExtra("image")?.let {
            image = it
        }
        intent.getBooleanExtra("isUseBankPromotion", false).apply {
            isUseBankPromotion = this
        }

        intent?.let {
            val totalAmount = it.getIntExtra("totalAmount", 0)
            // For seat payments Constant.compareTotal wins whenever it differs from the intent
            // amount. For example, an intent amount of 30000 with a compareTotal of 28000 charges
            // 28000. The other flows use the intent amount as is.
            if (paymentType == "PAY_SEAT_ONLINE_PAYMENT" && Constant.compareTotal != totalAmount) {
                mAmountToPayInCents = Constant.compareTotal
            } else {
                mAmountToPayInCents = totalAmount
            }
        }


        intent?.let {
            // A registration request extra, when present, overrides the amount with the card
            // type's price, or with 0 when that price is null.
            it.getStringExtra("PaymentMethodActivity:ADD_PAYMENT_ONLINE_FOR_REGISTRATION_REQUEST_KEY")?.let {
                val x = Gson().fromJson(it, MemberCardType::class.java)
                mAmountToPayInCents = x.priceInCents ?: 0
            }
        }

        // Entries are appended in switch order, so with both switches on, the isUseKBank entry
        // comes before the three isUse123 entries.
        if (mSharedPreference.isUseKBank) {
            if (mOnlineBankingMethodsList == null) {
                mOnlineBankingMethodsList = arrayListOf()
            }
            mOnlineBankingMethodsList?.add(
                    PaymentMethodItem(
                            R.drawable.online_bank_k,
                            PaymentMethodType.ONLINE_BANKING.value,
                            PaymentMethodName.BANK_KASIKORN_PLUS.value
                    ))
        }



        // These three entries carry an agentCode, which the confirm button passes to
        // PGW123Payment.
        if (mSharedPreference.isUse123) {
            if (mOnlineBankingMethodsList == null) {
                mOnlineBankingMethodsList = arrayListOf()
            }
            mOnlineBankingMethodsList?.apply {
                add(
                        PaymentMethodItem(
                                R.drawable.online_bank_ktb,
                                PaymentMethodType.ONLINE_BANKING.value,
                                PaymentMethodName.BANK_KRUNGTHAI_PLUS.value,
                                agentCode = PaymentAgentCode.AGENT_BANK_KRUNGTHAI.value
                        ))
                add(
                        PaymentMethodItem(
                                R.drawable.online_bank_bay,
                                PaymentMethodType.ONLINE_BANKING.value,
                                PaymentMethodName.BANK_KRUNGSRI_BANK.value,
                                agentCode = PaymentAgentCode.AGENT_BANK_KRUNGSRI.value
                        ))
                add(
                        PaymentMethodItem(
                                R.drawable.online_bank_scb,
                                PaymentMethodType.ONLINE_BANKING.value,
                                PaymentMethodName.BANK_SCB.value,
                                agentCode = PaymentAgentCode.AGENT_BANK_SCB.value
                        ))
            }
        }

        // Runs only when the booking total is non-null. In onActivityResult, an OK from request
        // 546 completes the booking and any other result closes this activity.
        if (isUseBankPromotion) {
            bookingTicketModel?.getTotalAmount()?.let {
                val intent = AddCreditCardActivity.payByPromotion(this, it, paymentDescription, bookingTicketModel)
                startActivityForResult(intent, 546)
            }
        }

        updateActionBar()

        // initViews must run before any card list load, because reloadStoredCardsList uses the
        // recycler view it looks up.
        initViews()
        initOtherPaymentMethods()

        // With isUseKOnline no cards are fetched. A single blank placeholder with isAddedType set
        // is shown, and tapping it reaches addNewCreditCard, which opens the web-view flow.
        if (mSharedPreference.isUseKOnline) {
            val card = PaymentCardModel().initWith("", "", "", "", "", "")
            card.isAddedType = true
            mStoredCardsList.add(card)
            reloadStoredCardsList()
        } else {
            requestStoredCardsList()
        }

    }

    /**
     * Clears the busy flag each time the screen returns to the front, then parses the activity's
     * current intent again. An intent delivered to onNewIntent is handled directly there.
     */
    override fun onResume() {
        super.onResume()
        isPaymentWaitng = false
        linePay(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        linePay(intent)
    }

    /**
     * Reads a payment return link. The first path segment is split on & into key=value pairs that
     * give authorization and paymentType, and the query string gives transactionId. An
     * authorization of accept completes the booking, or, when there is no booking, finishes the
     * top-up. Any other value, including an intent without data, restarts the countdown
     * chronometer.
     */
    private fun linePay(intent: Intent?) {
        intent?.let {
            val map = HashMap<String, String>()
            val maps = HashMap<String, String>()
            val queryParams1 = it.data?.pathSegments?.takeIf { it.isNotEmpty() }
            queryParams1?.let {
                intent.data?.let {
                    it.pathSegments?.let {
                        it[0]?.let {
                            it.split("&")
                                    .forEach {
                                        val i = it.split("=")
                                        map.put(i[0], i[1])
                                    }
                        }
                    }
                }
            }

            it.data?.let {
                it.query?.let {
                    it.split("&")
                            .forEach {
                                val i = it.split("=")
                                if (i.isNotEmpty()) {
                                    maps[i[0]] = i[1]
                                }
                            }
                }
            }
            val authorizationKey = map["authorization"]
            val paymentType = map["paymentType"]

            val orderId = maps["order_id"]
            val transactionId = maps["transactionId"]

            if (authorizationKey == "accept") {
                bookingTicketModel?.let {
                    var strTotalAmout = it.getTotalAmount().getPaymentFormat()
                    // Uses the same compareTotal rule as onCreate. For example, a booking total of
                    // 30000 with a compareTotal of 28000 sends the formatted 28000.
                    if (it.getTotalAmount() != Constant.compareTotal) {
                        strTotalAmout = Constant.compareTotal.getPaymentFormat();
                    }
                    // The order id here is the activity field recorded earlier by an
                    // orderIdHandler, not a value read from the link.
                    requestCompleteSeatsBooking(PaymentInfoComplete(transactionId, strTotalAmout, paymentType, this@PaymentMethodsActivity.orderId)

                    )
                } ?: mcashCardNumber?.let {
                    callRechargeMCashComplete(it, mAmountToPayInCents)
                }
            } else
                findViewById<CountdownChronometer>(R.id.left_chronometer).start()
        }
    }

    /**
     * Fetches saved cards for the current cinema. On success the result replaces mStoredCardsList
     * (an empty list if the result is null) and the adapter is rebuilt. Otherwise the list stays
     * as it was, which is empty at start.
     */
    private fun requestStoredCardsList() {
        val observable = mPaymentsService?.getStoredCreditsList(mUserManager.mAuthorizationKey, Constant.cinemaID)
        RestHelper.makeRequest(this, observable, true, Consumer {
            if (it.isSuccess(this)) {
                mStoredCardsList = it.result ?: arrayListOf()
                reloadStoredCardsList()
            }
        })
    }

    /**
     * Looks up the views, hides the bottom confirm area until an item is picked, and wires the
     * confirm button, which dispatches on the type of the selected item.
     */
    private fun initViews() {
        rclvPaymentCreditDebit = findViewById(R.id.rclv_payment_credit_debit)
        rclvPaymentOtherMethods = findViewById(R.id.rclv_payment_other_methods)
        llBottomSelectionArea = findViewById(th.co.invp.majorcineplexcambodia.R.id.ll_bottom_selection_area)
        actvSelectedText = findViewById(th.co.invp.majorcineplexcambodia.R.id.actv_bottom_selected_text)
        acbtnContinue = findViewById<TextView>(th.co.invp.majorcineplexcambodia.R.id.acbtn_bottom_area_confirm)
        llBottomAreaEditTextContainer = findViewById(th.co.invp.majorcineplexcambodia.R.id.ll_bottom_area_edit_text_container)
        rclvPaymentOtherMethods.isNestedScrollingEnabled = false
        rclvPaymentCreditDebit.isNestedScrollingEnabled = false
        llBottomAreaEditTextContainer.visibility = View.GONE
        llBottomSelectionArea.visibility = View.GONE

        actvCreditDebitHeader = findViewById(th.co.invp.majorcineplexcambodia.R.id.actv_payment_method_item_header)
        actvCreditDebitHeader.text = getString(R.string.payment_credit_debit_text)
        val strBtnConfirm = getString(R.string.payment_method_confirm_text)

        // centsToBath converts the cents amount for the label. onCreate reads every extra before
        // calling initViews, so the amount is final by then.
        acbtnContinue.text = String.format(strBtnConfirm, mAmountToPayInCents.centsToBath())
        acbtnContinue.setOnClickListener {
            // The flag is set before dispatch and is cleared only by the handlers below or by
            // onResume.
            if (!isPaymentWaitng) {
                isPaymentWaitng = true
                mSelectedPaymentItem?.let { item ->
                    if (item is PaymentCardModel) {
                        // Pays with a saved card identified by storeUniqueId. On success, a set
                        // mcashCardNumber finishes the top-up. Otherwise the card number becomes
                        // the first field of the PaymentInfoComplete passed to finishWithOkResult,
                        // along with the order id recorded by orderIdHandler.
                        PaymentUtils.PGWPaymentNew.requestPayByCredit(this,
                                Constant.cinemaID,
                                paymentDescription,
                                mAmountToPayInCents,
                                bookingTicketModel,
                                null,
                                storeId = item.storeUniqueId,
                                isNonKMerchant = false,
                                paymentCompleteHandler = {
                                    isPaymentWaitng = false
                                    mcashCardNumber?.let {
                                        callRechargeMCashComplete(it, mAmountToPayInCents)
                                    } ?: item.cardNumber?.let {
                                        finishWithOkResult(PaymentInfoComplete(it, null, "2C2P", orderId))
                                    }
                                },
                                paymentErrorHandler = {
                                    isPaymentWaitng = false
                                    DialogUtils.createDialogError(this, message = it)
                                },
                                orderIdHandler = {
                                    Log.d("logging_test_order_id", "orderId====>" + it)
                                    orderId = it
                                })
                    } else if (item is PaymentMethodItem) {
                        // Success here only clears the flag. The outcome arrives later as a return
                        // link handled by linePay.
                        if (item.methodType == PaymentMethodType.E_WALLET.value) {
                            PaymentUtils.LinePay.requestCreatePayment(
                                    this,
                                    cinemaId = Constant.cinemaID,
                                    paymentDescription = paymentDescription,
                                    amountToPayInCents = mAmountToPayInCents,
                                    bookingTicketModel = bookingTicketModel,
                                    successHandler = {
                                        isPaymentWaitng = false
                                    },
                                    errorHandler = {
                                        isPaymentWaitng = false
                                        DialogUtils.createDialogError(this, message = it)
                                    }
                            )
                        } else if (item.methodType == PaymentMethodType.ONLINE_BANKING.value) {
                            // Prefers the signed-in user's email and falls back to the email
                            // stored in the booking.
                            val mEmail = if (!mUserManager.mEmail.isNullOrEmpty()) mUserManager.mEmail else bookingTicketModel?.mUserEmail
                            PaymentUtils.PGW123Payment.requestPayByOnlineBanking(this,
                                    Constant.cinemaID, paymentDescription, bookingTicketModel, mAmountToPayInCents, item.agentCode!!, mEmail + "",
                                    {
                                        isPaymentWaitng = false
                                        finishWithOkResult(PaymentInfoComplete(null, null, "123", orderId))
                                    },
                                    {
                                        isPaymentWaitng = false
                                        DialogUtils.createDialogError(this, message = it)
                                    }, {
                                orderId = it
                            })
                        }
                    }
                }

            }
        }
        llCreditContainer = findViewById(R.id.ll_payment_credit_debit_container)

    }

    /**
     * centsToBath converts the amount for the top-up request. Only a successful response finishes
     * with RESULT_OK; an error shows a dialog and keeps the screen open.
     */
    private fun callRechargeMCashComplete(cardNumber: String, total: Int) {
        val request = PayToupRequest(cardNumber, total.centsToBath())
        val observable = mMembersService?.topup(RequestHelper.getRequestBodyInRaw(request))
        RestHelper.makeRequest(this, observable, true, Consumer {
            if (it.isSuccess(this)) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }, Consumer {
            DialogUtils.createDialogError(this, message = it.message)
        }, Consumer {

        }, true)
    }


    /**
     * Maps the flow type to its ending. The two non-seat flows finish with RESULT_OK and no data.
     * The seat flow goes on to requestCompleteSeatsBooking only when both paymentInfo and
     * bookingTicketModel are non-null, and otherwise nothing happens.
     */
    private fun finishWithOkResult(paymentInfo: PaymentInfoComplete? = null) {
        when (paymentType) {
            "PAY_ADD_MGEN_CARD_ONLINE_PAYMENT" -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            "PAY_SEAT_ONLINE_PAYMENT" -> {
                if (paymentInfo != null && bookingTicketModel != null) {
                    requestCompleteSeatsBooking(paymentInfo)
                }
            }
            "PAY_RECHARGE_MCASH_ONLINE_PAYMENT" -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Builds the complete-booking request from the booking model and paymentInfo. It then either
     * reuses a booking the web-view card flow already completed or calls the ticketing service,
     * and both routes end in completeBooking.
     */
    private fun requestCompleteSeatsBooking(paymentInfo: PaymentInfoComplete = PaymentInfoComplete()) {

        // For signed-in users, empty contact fields are filled from the profile, so the request
        // carries the profile email and phone when the booking lacks them.
        if (mIsLoggedIn) {
            bookingTicketModel?.apply {
                if (mUserEmail.isNullOrEmpty()) {
                    mUserEmail = mUserManager.mEmail
                }

                if (mUserPhone.isNullOrEmpty()) {
                    mUserPhone = mUserManager.mMemberProfile?.phone
                }
            }
        }


        // Both callers check that bookingTicketModel is non-null before calling.
        bookingTicketModel!!.let { b ->
            //sessionId
            var sessionId = ""
            // Uses the showtime's sessionId and falls back to spotLightSessionId only when
            // sessionId is null. With neither, an empty string is sent.
            b.mShowtimeModel?.let {
                it.sessionId?.let {
                    sessionId = it
                } ?: it.spotLightSessionId?.let {
                    sessionId = it
                }
            }
            // Whatever amount the caller passed is overwritten: first with the booking total,
            // then, for seat payments, with compareTotal when the two differ.
            paymentInfo.amt = b.getTotalAmount().getPaymentFormat()

            if (paymentType == "PAY_SEAT_ONLINE_PAYMENT") {
                if (Constant.compareTotal != b.getTotalAmount()) {
                    paymentInfo.amt = Constant.compareTotal.getPaymentFormat()
                }
            }

            //userSessionId
            val requestUserSessionId = if (userSessionId.isNullOrEmpty()) b.mUserSessionId else userSessionId
            val request = CompleteSeatsBookingRequest(
                    requestUserSessionId ?: "",
                    sessionId,
                    b.mUserEmail ?: "",
                    b.mUserPhone ?: "",
                    paymentInfo,
                    b.getGoWithFriendMemberIds(),
                    b.cinemaId ?: "",
                    "",
                    null,
                    "android",
                    b.showtimeSessionType ?: ""
            )

            val requestBody = RequestHelper.getRequestBodyInRaw(request)

            // When the web-view flow already completed the booking, its JSON goes straight to
            // completeBooking and no request is sent. Otherwise requestBody goes to the ticketing
            // service.
            if (isPaymentChannelKBank && strCompleteBooking  != null) {
                val x = Gson().toJson(paymentInfo)
                completeBooking(strCompleteBooking!!, x)
            } else {
                val observable = mTicketsService?.completeSeatsBooking(requestBody)
                val str = getString(R.string.message_payment_loading)

                // Only a success with a non-null completeSeatsBookingModel moves on. The error and
                // completion consumers here are empty, so on failure the activity stays open.
                RestHelper.makeRequest(this, observable, true, Consumer {
                    if (it.isSuccess(this)) {
                        it.completeSeatsBookingModel?.let {
                            val x = Gson().toJson(it)
                            val y = Gson().toJson(paymentInfo)
                            completeBooking(x, y)
                        }
                    }
                }, Consumer {

                }, Consumer {

                }, true, str ?: "")
            }
        }

    }
    /**
     * Takes both values as JSON strings, so the reuse path and the server path share one shape. It
     * saves the booking on the member profile, records guest data when the user is not signed in,
     * then returns the parsed result and payment info with RESULT_OK and finishes.
     */
    private fun completeBooking(strCompleteSeatsBooking : String ,strPaymentInfo : String){
        mUserManager.mMemberProfile?.bookingTicketModel = bookingTicketModel
        mUserManager.mMemberProfile?.saveToLocal()

        // A guest gets a locally stored ticket, and auto-registration is requested with the
        // booking's phone and email, or empty strings when they are absent.
        if (!mUserManager.mIsLoggedIn) {
            bookingTicketModel?.let {
                storeGuestTicket(strCompleteSeatsBooking , strPaymentInfo)
                val mEmail = bookingTicketModel?.mUserEmail ?: ""
                val mPhone = bookingTicketModel?.mUserPhone ?: ""

                mUserManager.requestAutoRegister(this, mPhone, mEmail)
            }
        }

        val intent = Intent()
        val result = Gson().fromJson(strCompleteSeatsBooking, CompleteSeatsBookingModel::class.java)
        val paymentInfo = Gson().fromJson(strPaymentInfo, PaymentInfoComplete::class.java)

        intent?.let { it.putExtra("PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT", result) }
        intent?.let { it.putExtra("PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT_PAYMENT_INFO", paymentInfo) }
        intent?.let { it.putExtra("PaymentMethodsActivity:PAYMENT_METHOD_TYPE", "creditCard") }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
    /**
     * Appends a GuestTicketItem to the list kept by SharedPreferenceHelper and saves the whole
     * list back.
     */
    private fun storeGuestTicket(strCompleteSeatsBooking: String ,strPaymentInfo : String) {
        val toJsonTutorialList = Gson().fromJson(strCompleteSeatsBooking, CompleteSeatsBookingModel::class.java)
        val paymentInfo = Gson().fromJson(strPaymentInfo, PaymentInfoComplete::class.java)
        val seatList = bookingTicketModel?.getMSelectedSeatingList()!!
        val seatCodes = StringBuilder()
        // Builds the seat codes as marker plus id, joined by commas. For example, seats with
        // markers A, A and ids 5, 6 give A5,A6.
        seatList.forEachIndexed { index, it ->
            if (index > 0) {
                seatCodes.append(",")
            }
            var seatFullCode = "${it.marker}${it.id}"
            seatCodes.append(seatFullCode)

        }
        // The list's size before this append is passed as the item's last argument, so stored
        // items receive 0, 1, 2 in the order they are added.
        var guestTicketList = SharedPreferenceHelper.getInstance(this).getGuestTicketList();
        val item = paymentInfo.order_id

        // Prefers the alternate movie name and falls back to name.
        val showName = bookingTicketModel?.mMovieModel?.nameAlt ?: bookingTicketModel?.mMovieModel?.name

        val movieId = bookingTicketModel?.movieId
        // Looks up the cinema by id in the local Realm store through queryFirst. The name is null
        // when no row matches.
        val cinemaName = CinemaModel().queryFirst<CinemaModel> { equalTo("id", bookingTicketModel?.cinemaId) }?.name
        val cinemaId = bookingTicketModel?.cinemaId
        val cinemaOperatorCode = bookingTicketModel?.mCinemaModel?.operatorCode
        val moviePoster = bookingTicketModel?.mMovieModel?.thumbnail ?: ""
        val dateString = bookingTicketModel?.mShowtimeModel?.getDateString("yyyy-MM-dd HH:mm:ss")
        val vistaBookingNumber = toJsonTutorialList.vistaBookingNumber
        var showTimeSession = bookingTicketModel?.mShowtimeModel?.sessionId

        // Uses the same session fallback as requestCompleteSeatsBooking, with an empty string when
        // both ids are missing.
        if (showTimeSession == null) {
            showTimeSession = bookingTicketModel?.mShowtimeModel?.spotLightSessionId ?: ""
        }
        val cinemaAddress = bookingTicketModel?.mCinemaModel?.name
        val showSpice = bookingTicketModel?.mShowtimeModel?.getLanguages()

        val x = GuestTicketItem(item, showName, movieId, cinemaName, cinemaId, cinemaOperatorCode, moviePoster, dateString, vistaBookingNumber, seatCodes.toString(), showTimeSession, cinemaAddress, showSpice, guestTicketList.size)
        guestTicketList.add(x)
        SharedPreferenceHelper.getInstance(this).setGuestTicketList(guestTicketList)
    }

    /**
     * Creates a new adapter on every call instead of updating the old one, so it reflects whatever
     * list mStoredCardsList currently holds.
     */
    private fun reloadStoredCardsList() {
        val layout = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rclvPaymentCreditDebit.layoutManager = layout

        mPaymentCreditDebitAdapter = PaymentCreditDebitAdapter(mStoredCardsList, mItemClickedListener, mSharedPreference.isUseKOnline)
        rclvPaymentCreditDebit.adapter = mPaymentCreditDebitAdapter
    }

    /**
     * Sets up a three-column grid in which items whose section item view type is 0 span all three
     * columns and every other item takes one column.
     */
    private fun initOtherPaymentMethods() {
        mPaymentMethodsSectionAdapter = SectionedRecyclerViewAdapter()
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {
                Log.d(TAG, "get span size at position: $position")
                val tempType = mPaymentMethodsSectionAdapter?.getSectionItemViewType(position)

                return if (tempType == 0) {
                    3
                } else {
                    1
                }.apply {
                    Log.d(TAG, "span count value: $this")
                }
            }
        }
        rclvPaymentOtherMethods.layoutManager = layoutManager
        rclvPaymentOtherMethods.adapter = mPaymentMethodsSectionAdapter
    }

    /**
     * The countdown timer is shown only for seat payments. When it expires,
     * finishLeftTimerCountDown closes the screen.
     */
    private fun updateActionBar() {
        val title = getString(R.string.online_payment_title)
        updateActionBarTitle(title)
        findViewById<AppCompatImageView>(R.id.img_action_bar_left).setImageDrawable(Utils.getDrawable(this, R.drawable.ic_action_bar_back))
        findViewById<AppCompatImageView>(R.id.img_action_bar_left).setOnClickListener { onBackPressed() }

        showActionBarLeft(true, false)
        showActionBarRight(false)
        if (paymentType == "PAY_SEAT_ONLINE_PAYMENT")
            showLeftActionBarTimer(true)
    }

    /**
     * Handles three request codes: 278 from AddCreditCardActivity, 545 from the web-view card
     * flow, and 546 from the promotion screen. Any other code, or a non-OK result for 278 or 545,
     * restarts the countdown chronometer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 278 && resultCode == Activity.RESULT_OK) {
            if (paymentType == "PAY_RECHARGE_MCASH_ONLINE_PAYMENT") {
                mcashCardNumber?.let {
                    callRechargeMCashComplete(it, mAmountToPayInCents)
                }
            } else {
                // Outside the top-up flow, the payment info is expected as a JSON string extra.
                val str = data?.getStringExtra("PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT_PAYMENT_INFO")
                str?.let {
                    finishWithOkResult(Gson().fromJson(it, PaymentInfoComplete::class.java))
                }
            }
        } else if (requestCode == 545 && resultCode == Activity.RESULT_OK) {

            // The web-view flow may return the completed booking JSON. Setting
            // isPaymentChannelKBank makes requestCompleteSeatsBooking pass that JSON straight to
            // completeBooking.
            orderId = data?.getStringExtra("ORDER_ID")
            if (data?.hasExtra("PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT")!!) {
                strCompleteBooking = data?.getStringExtra("PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT")

            }
            isPaymentChannelKBank = true

            finishWithOkResult(PaymentInfoComplete(null, null, "KBANK", orderId))

        } else if (requestCode == 546) {
            if (resultCode == Activity.RESULT_OK) {
                // Here the payment info arrives as a Parcelable, not the JSON string read for 278.
                // A non-OK result from the promotion screen closes this activity as well.
                val payment = data?.getParcelableExtra<PaymentInfoComplete>("PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT_PAYMENT_INFO")
                payment?.let {
                    finishWithOkResult(it)
                }

            } else {
                finish()
            }
        } else {
            findViewById<CountdownChronometer>(R.id.left_chronometer).start()
        }
    }

    /**
     * With isUseKOnline the web-view flow opens (request 545). Otherwise AddCreditCardActivity
     * opens with request 278, through paySeat for seat payments and addNewCard for the other
     * flows.
     */
    fun addNewCreditCard() {
        if (mSharedPreference.isUseKOnline) {
            display(mAmountToPayInCents, paymentDescription, bookingTicketModel);
        } else {
            if (paymentType == "PAY_SEAT_ONLINE_PAYMENT") {
                (startActivityForResult(AddCreditCardActivity.paySeat(this, mAmountToPayInCents, paymentDescription, bookingTicketModel), 278))
            } else {
                startActivityForResult(AddCreditCardActivity.addNewCard(this, mAmountToPayInCents, paymentDescription, bookingTicketModel), 278)
            }
        }
    }

    /**
     * Timer expiry closes the screen without setting a result.
     */
    override fun finishLeftTimerCountDown() {
        super.finishLeftTimerCountDown()
        finish()
    }

    /**
     * Opens the web-view card flow with request code 545. The session id prefers the field read
     * from the intent, then the booking's, then an empty string.
     */
    private fun display(amountToPay: Int = 0, paymentDescription: String? = null, bookingTicketModel: BookingTicketModel? = null) {
        val sessionUserId = userSessionId ?: bookingTicketModel?.mUserSessionId ?: ""
        val intent = CreditCardPaymentWebViewActivity.onNewIntent(this, amountToPay, paymentDescription, bookingTicketModel, sessionUserId)
        startActivityForResult(intent, 545)
    }
}
