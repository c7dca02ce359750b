/*
 * Runs a payment-method picker. It reads the booking, payment type and session from a Bundle,
 * works out the amount to charge, shows the enabled methods and, for logged-in users, loads stored
 * cards. selectPaymentMethod keeps one choice across methods and stored cards, and clickPayment or
 * openWebKbankCreditCard hands that choice to the view's ticket-payment flow. Results from
 * launched screens return through paymentVerify, which routes by request code to verifiers that
 * build a PaymentInfoComplete for manageResult, or records an orderId for requestCancelOrder.
 * initValue must run first, because the amount and booking stay null until it does.
 */
package com.dalnovex.majorcineplex.features.movie.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.google.gson.Gson
import com.dalnovex.majorcineplex.helpers.ApiService
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.PaymentBaseItem
import com.dalnovex.majorcineplex.model.PaymentCreditDebitItem
import com.dalnovex.majorcineplex.model.PaymentMethodItem
import com.dalnovex.majorcineplex.model.PaymentMethodTypeCode
import com.dalnovex.majorcineplex.model.request.PaymentInfoComplete
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingModel
import com.dalnovex.majorcineplex.model.response.PaymentCardModel
import com.dalnovex.majorcineplex.model.user.UserManager
import com.dalnovex.majorcineplex.remote.interfaces.PaymentsService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.PaymentUtils
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.extensions.getPaymentFormat

import io.reactivex.functions.Consumer

/**
 * Registers itself with the view in init. A null sharedPreference turns every method flag off, and
 * a null userManager skips stored-card loading because isLogin is then false.
 */
class PaymentMethodsPresenter(private val paymentsService: PaymentsService?,
                              private val apiService: ApiService,
                              private val sharedPreference: SharedPreferenceHelper?,
                              private val userManager: UserManager?,
                              private val view: PaymentMethodsFragment) : PaymentMethodsContract.Presenter {

    /**
     * Stays null until initValue finds a booking. The open methods and selectPaymentMethod do
     * nothing while it is null.
     */
    private var amountToPayInCents: Int? = null
    private var completeBooking: CompleteSeatsBookingModel? = null
    private var isPaymentChannelKBank = false
    private var paymentType: String? = null
    private var imageMovieThumbnailUrl: String? = null
    private var bookingTicketModel: BookingTicketModel? = null
    private var isUseBankPromotion = false
    /**
     * Holds the current choice. Picking the same item again clears it, and clickPayment dispatches
     * on its methodTypeCode.
     */
    private var selectPaymentVerify: PaymentBaseItem? = null
    /**
     * Each lazy flag reads the preference once, on first access, so later preference changes are
     * not seen by this presenter.
     */
    private val isUseKOnlineCreditCard by lazy {
        sharedPreference?.isUseKOnline() == true
    }
    private val isUseKPayPlus by lazy {
        sharedPreference?.isUseKBank() == true
    }
    private val isUseK123 by lazy {
        sharedPreference?.isUse123() == true
    }
    private val isUseAirPay by lazy {
        sharedPreference?.isUseAirPay() == true
    }
    private var orderId: String? = null
    private var showtimeSessionId: String? = null
    /**
     * Built once from the four flags. The same list instance has its isSelected flags changed and
     * is passed to the view each time.
     */
    private val paymentMethodsList by lazy {
        PaymentUtils.getPaymentMethod(isUseKOnlineCreditCard, isUseKPayPlus, isUseK123, isUseAirPay)
    }
    private var paymentDescription: String? = null
    /**
     * Starts empty and is replaced by the server result, which may be null.
     */
    private var storeCard2c2pList: ArrayList<PaymentCardModel>? = arrayListOf()

    // Without K Online, an empty stored-card list gets an "add card" entry
    private fun getStoreCard2c2pList(): ArrayList<PaymentCardModel>? {
        if (!isUseKOnlineCreditCard) {
            // Once the add-card entry is in, the list is no longer empty, so repeated calls add it
            // only once.
            if (storeCard2c2pList?.isEmpty() == true) {
                storeCard2c2pList?.add(PaymentCardModel().initWith(true))
            }
        }
        return storeCard2c2pList
    }
    /**
     * Captured on first use, so a login after that point is not seen.
     */
    private val isLogin by lazy {
        userManager?.mIsLoggedIn == true
    }

    /**
     * Stays empty unless the bundle carries a userSessionId key.
     */
    private var userSessionId: String = ""

    init {
        view.setPresenter(this)
    }

    /**
     * True only when orderId is neither null nor empty.
     */
    val isMakeOrder: Boolean
        get() {
            return !(orderId == null || orderId!!.isEmpty())
        }

    override fun initValue(bundle: Bundle?) {
        bundle?.getString("type")?.let {
            paymentType = it
        }
        bundle?.getString("bookingTicketModelJson")?.let {
            bookingTicketModel = Gson().fromJson(it, BookingTicketModel::class.java)
        }
        bookingTicketModel?.mShowtimeModel?.let {
            // Prefers sessionId, then spotLightSessionId, then an empty string.
            showtimeSessionId = it.sessionId ?: it.spotLightSessionId ?: ""
        }
        bookingTicketModel?.let {
            // For every type except the recharge type, Constant.compareTotal wins whenever it
            // differs from the booking total. For example, a total of 30000 with compareTotal
            // 25000 charges 25000, while recharge always charges the booking total.
            amountToPayInCents = if (paymentType != "PAY_RECHARGE_MCASH_ONLINE_PAYMENT") {
                if (Constant.compareTotal != it.getTotalAmount()) {
                    Constant.compareTotal
                } else {
                    it.getTotalAmount()
                }
            } else {
                it.getTotalAmount()
            }
            imageMovieThumbnailUrl = it.mMovieModel?.thumbnail
        }
        bundle?.getString("paymentDescription")?.let {
            paymentDescription = it
        }
        bundle?.getString("userSessionId")?.let {
            // An empty value falls back to the booking's mUserSessionId.
            userSessionId = if (it.isEmpty()) {
                bookingTicketModel?.mUserSessionId ?: ""
            } else {
                it
            }
        }
        bundle?.let {
            isUseBankPromotion = it.getBoolean("isUseBankPromotion", false)
        }
        // Must come after the amount is set above, since open2c2pCreditCard returns early without
        // it. With a promotion, the pro-bank 2c2p screen opens before the method list is shown.
        if (isUseBankPromotion) {
            open2c2pCreditCard(isUseBankPromotion)
        }
        view.showPaymentMethod(paymentMethodsList)
        if (isLogin) {
            requestStoredCardsList()
        }
    }

    private fun requestStoredCardsList() {
        // Stored 2c2p cards are requested only when K Online is off. Failures are ignored by the
        // empty error consumer.
        if (!isUseKOnlineCreditCard) {
            userManager?.let {
                apiService.makeRequest(
                        paymentsService?.getStoredCreditsList(it.mAuthorizationKey, Constant.cinemaID),
                        true,
                        Consumer {
                            if (it.code == 200) {
                                storeCard2c2pList = it.result
                                // Guards against a second add-card entry. If result is null, the
                                // getter returns null, the add is skipped, and showStoreCard gets
                                // null.
                                if (getStoreCard2c2pList()
                                                ?.firstOrNull { it.isAddedType } == null) {
                                    getStoreCard2c2pList()?.add(PaymentCardModel().initWith(true))
                                }
                                view.showStoreCard(getStoreCard2c2pList())
                            }
                        },
                        errorConsumer = Consumer { })
            }
        }
    }

    override fun start() {
        // no-op
    }

    override fun setActionBarTitle(title: String) {
        // no-op
    }

    override fun paymentVerify(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // Requests 278, 545 and 548 go to their verifiers. Any other request code
                    // finishes this screen with the result and data as received.
                    278 -> {
                        my2c2pPaymentVerify(data)
                    }
                    545 -> {
                        paymentKbankCreditCardSuccess(data)
                    }
                    548 -> {
                        linePaymentVerify(data)
                    }
                    else -> {
                        view.finishWithResult(resultCode, data)
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                // A cancel from request 278 during a bank promotion closes the screen instead of
                // staying on the method list.
                if (requestCode == 278 && isUseBankPromotion) {
                    view.finishWithResult(resultCode, data)
                } else {
                    if (data?.getBooleanExtra("ticketError", false) == true) {
                        // orderId must be set before requestCancelOrder, which reads the field to
                        // pick the order to cancel.
                        data.getStringExtra("ORDER_ID")?.let {
                            orderId = it
                        }
                        requestCancelOrder()
                        view.finishWithResult(resultCode, data)
                    } else {
                        if (data?.getBooleanExtra("cardInvalidInformation", false)
                                        ?: false) {
                            // Reopens the standard 2c2p form, and the return skips the orderId
                            // capture below. With no amount it falls through.
                            amountToPayInCents?.let {
                                view.showWeb2c2pCreditCard(amountToPay = it, bookingTicketModel = bookingTicketModel)
                                return
                            }
                        }
                        if (data?.hasExtra("ORDER_ID") == true) {
                            // An empty ORDER_ID keeps the previous orderId.
                            if (!data.getStringExtra("ORDER_ID").isNullOrEmpty()) {
                                orderId = data.getStringExtra("ORDER_ID")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun linePaymentVerify(data: Intent?) {
        // The first path segment and the query are each read as &-separated key=value pairs. For
        // example, the segment "authorization=accept&paymentType=X" gives two entries, and the
        // query "transactionId=9" gives one.
        data?.data?.let { uri ->
            val fragmentUrl = mutableMapOf<String, String>()
            val queryUrl = mutableMapOf<String, String>()
            uri.pathSegments
                    ?.get(0)
                    ?.split("&")
                    ?.forEach {
                        val splitParam = it.split("=")
                        fragmentUrl[splitParam[0]] = splitParam[1]
                    }
            uri.query
                    ?.split("&")
                    ?.forEach {
                        val splitParam = it.split("=")
                        queryUrl[splitParam[0]] = splitParam[1]
                    }

            val authorization = fragmentUrl["authorization"]
            val paymentType = fragmentUrl["paymentType"]
            val transactionId = queryUrl["transactionId"]
            when {
                // An accept without an amount, or any value other than accept or reject, does
                // nothing.
                authorization == "accept" && amountToPayInCents != null -> {
                    manageResult(PaymentInfoComplete(transactionId, amountToPayInCents.getPaymentFormat(), paymentType, orderId))
                }
                authorization == "reject" -> {
                    view.setCountDown(false)
                }
            }
        }
    }

    private fun my2c2pPaymentVerify(data: Intent?) {
        // Acts only when the added-card extra is present, and passes the returned card as the
        // chosen payment instead of selectPaymentVerify.
        data?.getParcelableExtra<PaymentCreditDebitItem>("PaymentCardListActivity:ADD_CREDIT_CARD_RESULT_KEY")?.let {
            view.showTicketPayment(bookingTicketModel, null, null, userSessionId, it)
        }
    }

    private fun paymentKbankCreditCardSuccess(data: Intent?) {
        // Overwrites orderId, with null when the extra is missing.
        orderId = data?.getStringExtra("ORDER_ID")
        if (data?.hasExtra("PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT") == true) {
            // When present, the completed booking is passed on to showTicketVerify through
            // manageResult.
            completeBooking = data.getParcelableExtra("PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT")
            isPaymentChannelKBank = true
        }
        // Sent with no transaction id and a fixed "KBANK" payment type.
        manageResult(PaymentInfoComplete(null, amountToPayInCents.getPaymentFormat(), "KBANK", orderId))
    }

    private fun manageResult(paymentInfoComplete: PaymentInfoComplete) {
        // Only seat payments go on to ticket verification. Every other type finishes with
        // RESULT_OK and no data.
        if (paymentType == "PAY_SEAT_ONLINE_PAYMENT") {
            view.showTicketVerify(bookingTicketModel, paymentInfoComplete, completeBooking, userSessionId, selectPaymentVerify)
        } else {
            view.finishWithResult(Activity.RESULT_OK, null)
        }
    }

    override fun openWebKbankCreditCard() {
        amountToPayInCents?.let {
            // Sets the choice directly, without changing any isSelected flag, then opens ticket
            // payment.
            selectPaymentVerify = PaymentMethodItem(methodTypeCode = PaymentMethodTypeCode.K_ONLINE)
            showTicketPayment()
        }
    }

    override fun openKplusPayment() {
        bookingTicketModel?.let { bookingTicket ->
            amountToPayInCents?.let {
                // Called on the booking before the view receives it.
                PaymentUtils.updateInformation(bookingTicket, userManager)
                view.showKplusInputNumber(it, bookingTicket, userSessionId = userSessionId, imageUrl = imageMovieThumbnailUrl)
            }
        }
    }

    override fun open2c2pCreditCard(isProBank: Boolean) {
        amountToPayInCents?.let {
            if (isProBank) {
                view.showWeb2c2pCreditCardProBank(amountToPay = it, bookingTicketModel = bookingTicketModel)
            } else {
                view.showWeb2c2pCreditCard(amountToPay = it, bookingTicketModel = bookingTicketModel)
            }
        }
    }

    override fun selectPaymentMethod(paymentItem: PaymentBaseItem) {
        amountToPayInCents?.let { amountToPayInCents ->
            paymentMethodsList.forEach { it.isSelected = false }
            getStoreCard2c2pList()?.forEach { it.isSelected = false }

            var isSelect = false
            var selectedPayment: PaymentBaseItem = paymentItem
            var paymentMethodName = ""
            when (paymentItem) {
                is PaymentMethodItem -> {
                    // An item not in the current list is ignored.
                    paymentMethodsList.firstOrNull {
                        (it as? PaymentMethodItem)?.title == paymentItem.title
                    } ?: return
                    // True when the tapped item is the current choice, which makes
                    // setSelectPayment deselect it.
                    isSelect = selectPaymentVerify != null &&
                            (selectPaymentVerify as? PaymentMethodItem)?.title == paymentItem.title
                    paymentMethodName = paymentItem.title ?: ""
                }
                is PaymentCardModel -> {
                    val storedCard = getStoreCard2c2pList()
                            ?.firstOrNull { it.storeUniqueId == paymentItem.storeUniqueId } ?: return
                    isSelect = selectPaymentVerify != null &&
                            (selectPaymentVerify as? PaymentCardModel)?.storeUniqueId == paymentItem.storeUniqueId
                    // Uses the list's own instance, so the flag is set on the object the view
                    // shows.
                    selectedPayment = storedCard
                    paymentMethodName = storedCard.cardNumber ?: ""
                }
                else -> return
            }
            setSelectPayment(isSelect, selectedPayment, amountToPayInCents, paymentMethodName)
        }
    }

    /**
     * Because the caller has already cleared every flag, the deselect branch leaves nothing
     * marked.
     */
    private fun setSelectPayment(isSelect: Boolean, selectedPayment: PaymentBaseItem, amountToPayInCents: Int, paymentMethodName: String) {
        if (!isSelect) {
            selectedPayment.isSelected = true
            selectPaymentVerify = selectedPayment
            view.selectPayment(paymentMethodsList, getStoreCard2c2pList(), amountToPayInCents, paymentMethodName)
        } else {
            selectPaymentVerify = null
            view.unSelectPayment(paymentMethodsList, getStoreCard2c2pList())
        }
    }

    override fun clickPayment() {
        // A null choice and any other code, K_ONLINE included, do nothing here. K_ONLINE is opened
        // through openWebKbankCreditCard instead.
        when (selectPaymentVerify?.methodTypeCode) {
            PaymentMethodTypeCode.PAYMENT_2C2P,
            PaymentMethodTypeCode.LINE_PAY,
            PaymentMethodTypeCode.PAYMENT_123,
            PaymentMethodTypeCode.AIR_PAY -> {
                showTicketPayment()
            }
            else -> {
            }
        }
    }

    private fun showTicketPayment() {
        view.showTicketPayment(bookingTicketModel, null, null, userSessionId, selectPaymentVerify)
    }

    override fun requestCancelOrder() {
        // Does nothing without an orderId, and the response is ignored.
        orderId?.let {
            val requestBody = RequestHelper.getRequestBodyInRaw(PaymentInfoComplete(
                    order_id = orderId))
            apiService.makeRequest(paymentsService?.requestCancelPayments(body = requestBody),
                    false,
                    responseConsumer = Consumer {
                        // no-op
                    })
        }
    }
}
