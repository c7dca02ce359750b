/*
 * Drives one payment attempt for TicketPaymentFragment. initValue restores the booking, session,
 * payment method and any existing order from the Bundle. It then creates an order or, when an
 * order id already exists, checks its status. openPayment sends the user to the gateway, either in
 * another app or in the fragment's web view, and sets the matching waiting flag. Loaded web
 * addresses and paymentVerify calls clear that flag and lead to relayGatewayResult or
 * requestPaymentStatus. handlePaymentStatus ends the attempt with the ticket or an error;
 * isTicketError then decides what "try again" does.
 */
package com.dalnovex.majorcineplex.features.ticket

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.google.gson.Gson
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.helpers.ApiService
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.PaymentBaseItem
import com.dalnovex.majorcineplex.model.PaymentMethodTypeCode
import com.dalnovex.majorcineplex.model.request.CallbackRequest
import com.dalnovex.majorcineplex.model.request.CreatePaymentsRequest
import com.dalnovex.majorcineplex.model.request.PaymentInfoComplete
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingModel
import com.dalnovex.majorcineplex.model.response.CreatePaymentsResponse
import com.dalnovex.majorcineplex.model.response.StatusPaymentsModel
import com.dalnovex.majorcineplex.model.response.StatusPaymentsResponse
import com.dalnovex.majorcineplex.model.user.UserManager
import com.dalnovex.majorcineplex.remote.interfaces.PaymentsService
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.StringUtils
import com.dalnovex.majorcineplex.utils.extensions.getPaymentFormat

import io.reactivex.functions.Consumer

/**
 * Presenter of the ticket payment screen (payments v2). It creates the order with
 * `payments/create`, sends the user to the gateway page or app the server returns, relays what the
 * gateway reports back with `payments/callback`, and asks `payments/status` for the outcome.
 *
 * Only the server decides that an order is paid: the ticket is shown when `payments/status` says
 * so, never on the strength of a redirect.
 */
class TicketPaymentPresenter(private val paymentsService: PaymentsService?,
                             private val apiService: ApiService,
                             private val sharedPreference: SharedPreferenceHelper?,
                             private val userManager: UserManager?,
                             private val stringUtils: StringUtils?,
                             private val view: TicketPaymentFragment) : TicketPaymentContract.Presenter {

    companion object {
        // Request codes the view reports: 548 on every resume or new intent, 560 from the gateway
        // app or browser.
        private const val PAYMENT_RESUME_REQUEST_CODE = 548
        private const val PAYMENT_BROWSER_REQUEST_CODE = 560
        /**
         * Statuses are compared in lower case, so "Failed" and "CANCELED" both match. Any status
         * outside this list does not count as a failure.
         */
        private val FAILED_STATUSES = listOf("fail", "failed", "cancel", "cancelled", "canceled", "expired", "reject", "rejected")
    }

    /**
     * Restored from JSON rather than from a parcel. If it is null, requestCreatePayment stops with
     * an error.
     */
    private var bookingTicketModel: BookingTicketModel? = null
    /**
     * Set in initValue from the Bundle's userSessionId unless that is empty, then from the
     * booking's mUserSessionId, then the empty string. For example, "" in the Bundle and "S1" in
     * the booking gives "S1".
     */
    private var userSessionId: String = ""
    private var paymentInfoComplete: PaymentInfoComplete? = null
    private var completeSeatsBookingModel: CompleteSeatsBookingModel? = null
    private var paymentMethodItem: PaymentBaseItem? = null
    /**
     * Sent as pan in the create request; null when the Bundle has no panInfo.
     */
    private var panInfo: String? = null
    private var hasLineAppInDevice = false

    private var isInitialized = false
    /**
     * The order this presenter works on. It comes either from the restored order_id or from the
     * create response, and the callback, status and cancel requests all need it.
     */
    private var orderId: String? = null
    /**
     * The first page the gateway opens. onWebPageLoaded ignores loads of this address even when it
     * contains the order id.
     */
    private var landingUrl: String? = null
    /**
     * Changed only through setTicketError. onClickTryAgain reads it to choose between closing the
     * screen and asking for the status again.
     */
    private var isTicketError = false
    // Set while the user is paying in another app or browser, so the next resume checks the order.
    private var isWaitingExternalPayment = false
    // Set while the gateway page is shown, cleared when it reached its return address.
    private var isWaitingWebPayment = false
    /**
     * The last return link that was relayed. When the same intent data comes back on a later
     * resume, it is not relayed a second time.
     */
    private var lastHandledReturnUri: Uri? = null

    override fun start() {
        // no-op
    }

    override fun setActionBarTitle(title: String) {
        // no-op
    }

    override fun initValue(restoredState: Bundle?, hasLineAppInDevice: Boolean) {
        // The fragment calls this again when it comes back from the gateway page; the order in
        // progress must not be created twice.
        if (isInitialized) return
        isInitialized = true
        this.hasLineAppInDevice = hasLineAppInDevice

        restoredState?.getString("bookingTicketModelJson")?.let {
            bookingTicketModel = Gson().fromJson(it, BookingTicketModel::class.java)
        }
        val sessionId = restoredState?.getString("userSessionId")
        userSessionId = if (sessionId.isNullOrEmpty()) bookingTicketModel?.mUserSessionId ?: "" else sessionId
        paymentInfoComplete = restoredState?.getParcelable("paymentInfoModel")
        completeSeatsBookingModel = restoredState?.getParcelable("completeSeatsBookingModel")
        paymentMethodItem = restoredState?.getParcelable("paymentMethodItem")
        panInfo = restoredState?.getString("panInfo")

        // When the entry data was flagged as invalid, the error is shown with the same flag used
        // for finished orders, and no request is made.
        if (restoredState?.getBoolean("invalidInfomation", false) == true) {
            view.showTicketError(R.string.payment_not_successful_message, true)
            return
        }

        val existingOrderId = paymentInfoComplete?.order_id
        if (!existingOrderId.isNullOrEmpty()) {
            // Verify flow: the payment was made elsewhere, only its outcome is checked.
            orderId = existingOrderId
            requestPaymentStatus()
        } else {
            requestCreatePayment()
        }
    }

    private fun requestCreatePayment() {
        val booking = bookingTicketModel
        val methodTypeCode = paymentMethodItem?.methodTypeCode
        // Both the booking and the chosen method are needed for the request. Without either, no
        // order is created and orderId stays null, so a later cancel closes the screen without
        // calling the server.
        if (booking == null || methodTypeCode == null) {
            view.showTicketError(R.string.payment_not_successful_message, true)
            return
        }
        view.showLoading()

        // The booking's contact details win when they are non-empty. Otherwise the signed-in
        // user's email and profile phone are used, and these may also be null.
        val email = if (booking.mUserEmail.isNullOrEmpty()) userManager?.mEmail else booking.mUserEmail
        val phone = if (booking.mUserPhone.isNullOrEmpty()) userManager?.mMemberProfile?.phone else booking.mUserPhone
        // The amount is the booking total formatted by getPaymentFormat. Because this object is
        // kept as paymentInfoComplete, the same string is later sent as the callback amount.
        val paymentInfo = PaymentInfoComplete(pan = panInfo,
                amt = booking.getTotalAmount().getPaymentFormat(),
                type = methodTypeCode.value)
        val request = CreatePaymentsRequest(email, phone, userSessionId, null, ArrayList(booking.mPromotionQRCode), paymentInfo)

        apiService.makeRequest(paymentsService?.requestCreatePayments(RequestHelper.getRequestBodyInRaw(request)), true,
                Consumer<CreatePaymentsResponse> { response ->
                    val result = response.result
                    // A code other than 200 and a missing result both count as failure, so the
                    // order id is taken only from an accepted response.
                    if (response.code != 200 || result == null) {
                        view.showTicketError(response.message ?: "", true)
                        return@Consumer
                    }
                    orderId = result.orderId
                    // The object sent in the request now also carries the order id.
                    paymentInfoComplete = paymentInfo.apply { order_id = result.orderId }
                    openPayment(methodTypeCode, result.paymentStatus, result.paymentInfo?.paymentUrlLanding)
                },
                Consumer { error -> view.showTicketError(error.message ?: "", true) })
    }

    /**
     * Sends the user where the server says the order is paid: a web page inside the app, or the
     * gateway's app. An order the server already reports as paid (or one without any page) goes
     * straight to the status check.
     */
    private fun openPayment(methodTypeCode: PaymentMethodTypeCode, paymentStatus: String?, paymentUrl: String?) {
        // The comparison ignores case, so "PAID" also skips the gateway. A null status never
        // counts as paid here.
        if (paymentStatus.equals("paid", true) || paymentUrl.isNullOrEmpty()) {
            requestPaymentStatus()
            return
        }
        landingUrl = paymentUrl
        // Only these method codes leave the app. LINE_PAY does so only when hasLineAppInDevice was
        // true at initValue, and every other code gets the in-app web view.
        val opensInApp = when (methodTypeCode) {
            PaymentMethodTypeCode.K_PLUS, PaymentMethodTypeCode.AIR_PAY, PaymentMethodTypeCode.TRUE_MONEY -> true
            PaymentMethodTypeCode.LINE_PAY -> hasLineAppInDevice
            else -> false
        }
        if (opensInApp) {
            // Set before the hand-off, so the next resume reported to paymentVerify already sees
            // that an external payment is pending.
            isWaitingExternalPayment = true
            view.openBrowserPayment(Intent(Intent.ACTION_VIEW, Uri.parse(paymentUrl)))
        } else {
            isWaitingWebPayment = true
            view.showWebView(paymentUrl, Consumer { url -> onWebPageLoaded(url) })
        }
    }

    /**
     * Called for every address the gateway page loads. Once the page reaches an address that
     * carries the order id (the return address), the page is closed and the order is checked.
     */
    private fun onWebPageLoaded(url: String?) {
        // Ignores loads after the wait has ended, empty addresses, and the landing address itself.
        if (!isWaitingWebPayment || url.isNullOrEmpty() || url == landingUrl) return
        val currentOrderId = orderId ?: return
        // A plain substring test: the first later address that contains the order id text is taken
        // as the return address. For example, ".../return?ref=ORD42" matches order ORD42.
        if (!url.contains(currentOrderId)) return
        isWaitingWebPayment = false
        // Leaves the gateway page and comes back to the waiting page.
        view.onBackPressed()
        relayGatewayResult(Uri.parse(url))
    }

    override fun paymentVerify(requestCode: Int, resultCode: Int, data: Intent?) {
        val returnUri = data?.data
        when {
            // The gateway app came back to the app through its return link.
            returnUri != null && returnUri != lastHandledReturnUri && orderId != null -> {
                // The link is recorded first, so a repeat delivery of the same data falls to the
                // second branch. With isWaitingExternalPayment already cleared, that branch does
                // nothing either.
                lastHandledReturnUri = returnUri
                isWaitingExternalPayment = false
                relayGatewayResult(returnUri)
            }
            // Back from the gateway app or browser without a link: check what the server knows.
            (requestCode == PAYMENT_BROWSER_REQUEST_CODE || requestCode == PAYMENT_RESUME_REQUEST_CODE) && isWaitingExternalPayment -> {
                // Cleared before the request, so later resumes with these codes do not ask again.
                // Any other request code is ignored.
                isWaitingExternalPayment = false
                requestPaymentStatus()
            }
        }
    }

    /**
     * Passes the transaction id and status the gateway put on its return address on to the server
     * (`payments/callback`), then asks for the order status. Without a transaction id there is
     * nothing to relay and only the status is asked.
     */
    private fun relayGatewayResult(uri: Uri) {
        // Each name is tried in order and the first non-empty value wins. For example, a link with
        // both transactionId and transaction_id uses transactionId.
        val transactionId = getParameter(uri, "transactionId", "transaction_id")
        val currentOrderId = orderId
        if (transactionId.isNullOrEmpty() || currentOrderId == null) {
            requestPaymentStatus()
            return
        }
        // A missing gateway status is sent as an empty string rather than left out.
        val gatewayStatus = getParameter(uri, "payment_status", "status", "authorization") ?: ""
        val request = CallbackRequest(order_id = currentOrderId,
                channel = paymentMethodItem?.methodTypeCode?.value,
                transaction_id = transactionId,
                payment_status = gatewayStatus,
                amount = paymentInfoComplete?.amt)
        view.showLoading()
        // Success and failure of the callback both lead to the status check, so a failed relay
        // still ends with the server's answer about the order.
        apiService.makeRequest(paymentsService?.requestCallBackPayments(RequestHelper.getRequestBodyInRaw(request)), true,
                Consumer { requestPaymentStatus() },
                Consumer { requestPaymentStatus() })
    }

    private fun getParameter(uri: Uri, vararg names: String): String? {
        for (name in names) {
            val value = try {
                uri.getQueryParameter(name)
            } catch (e: UnsupportedOperationException) {
                // Opaque links have no query to read.
                null
            }
            // An empty value counts as absent, so the next name is tried.
            if (!value.isNullOrEmpty()) return value
        }
        return null
    }

    private fun requestPaymentStatus() {
        val currentOrderId = orderId
        // Without an order id there is nothing to check, so the attempt fails the same way a
        // finished order does.
        if (currentOrderId.isNullOrEmpty()) {
            view.showTicketError(R.string.payment_not_successful_message, true)
            return
        }
        view.showLoading()
        val body = RequestHelper.getRequestBodyInRaw(PaymentInfoComplete(order_id = currentOrderId))
        apiService.makeRequest(paymentsService?.requestStatusPayments(body), true,
                Consumer<StatusPaymentsResponse> { response ->
                    val status = response.statusPaymentsModel
                    // Failures here pass false, as the not-yet-paid case does, unlike the create
                    // and relay failures above, which pass true.
                    if (response.code != 200 || status == null) {
                        view.showTicketError(response.message ?: "", false)
                    } else {
                        handlePaymentStatus(status)
                    }
                },
                Consumer { error -> view.showTicketError(error.message ?: "", false) })
    }

    private fun handlePaymentStatus(status: StatusPaymentsModel) {
        // A missing status, or one outside FAILED_STATUSES, never counts as failed. For example,
        // paid true with ticketStatus "pending" shows the ticket.
        val ticketFailed = status.ticketStatus?.let { FAILED_STATUSES.contains(it.toLowerCase()) } == true
        val paymentFailed = status.paymentStatus?.let { FAILED_STATUSES.contains(it.toLowerCase()) } == true
        when {
            // paid must be exactly true. A null paid with no failure status falls to the last
            // branch.
            status.paid == true && !ticketFailed -> {
                view.finishWithShowTicket(Activity.RESULT_OK, buildCompleteSeatsBooking(status), bookingTicketModel)
            }
            // Paid but no ticket, or the payment failed: this order is over.
            ticketFailed || paymentFailed -> {
                // The ticket reason is preferred over the general message. If both are empty, the
                // stock text is shown.
                val message = status.ticketReason ?: status.message
                if (message.isNullOrEmpty()) {
                    view.showTicketError(R.string.payment_not_successful_message, true)
                } else {
                    view.showTicketError(message, true)
                }
            }
            // Not paid yet: "try again" asks again.
            else -> view.showTicketError(R.string.payment_not_successful_message, false)
        }
    }

    private fun buildCompleteSeatsBooking(status: StatusPaymentsModel): CompleteSeatsBookingModel {
        // Null entries in tickets are skipped. Only the first real ticket supplies the booking
        // ids, and each id falls back to the restored model.
        val ticket = status.tickets?.firstOrNull { it != null }
        val previous = completeSeatsBookingModel
        return CompleteSeatsBookingModel(
                isPaid = true,
                historyId = previous?.historyId,
                vistaBookingId = ticket?.vistaBookingId ?: previous?.vistaBookingId,
                vistaBookingNumber = ticket?.vistaBookingNumber ?: previous?.vistaBookingNumber,
                vistaTransNumber = ticket?.vistaTransNumber ?: previous?.vistaTransNumber,
                order_id = status.orderId ?: orderId,
                movie_id = status.movieInfo?.movieId ?: bookingTicketModel?.movieId ?: "",
                cinema_id = bookingTicketModel?.cinemaId ?: "",
                friendGoWithList = previous?.friendGoWithList ?: arrayListOf(),
                noticePopup = previous?.noticePopup,
                bannerList = previous?.bannerList)
    }

    /**
     * Cancels the order on the server, when one exists, and leaves with RESULT_CANCELED; the seats
     * stay held, so the summary can start another payment.
     */
    override fun onCancelOrder() {
        val currentOrderId = orderId
        // The result always carries ORDER_ID, which is empty when no order was created.
        val resultIntent = Intent().putExtra("ORDER_ID", currentOrderId ?: "")
        if (currentOrderId.isNullOrEmpty()) {
            view.close(Activity.RESULT_CANCELED, resultIntent)
            return
        }
        val body = RequestHelper.getRequestBodyInRaw(PaymentInfoComplete(order_id = currentOrderId))
        // The screen closes with the same result whether the cancel call succeeds or fails.
        apiService.makeRequest(paymentsService?.requestCancelPayments(body), true,
                Consumer { view.close(Activity.RESULT_CANCELED, resultIntent) },
                Consumer { view.close(Activity.RESULT_CANCELED, resultIntent) })
    }

    override fun isTicketError(): Boolean = isTicketError

    override fun setTicketError(isError: Boolean) {
        isTicketError = isError
    }

    /**
     * After a failed order the screen closes with "ticketError", which makes the summary release
     * the seats and start over; an order that is not paid yet is checked again.
     */
    override fun onClickTryAgain() {
        if (isTicketError) {
            val resultIntent = Intent()
                    .putExtra("ticketError", true)
                    .putExtra("ORDER_ID", orderId ?: "")
            view.close(Activity.RESULT_CANCELED, resultIntent)
        } else {
            requestPaymentStatus()
        }
    }
}
