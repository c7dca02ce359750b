/*
 * Takes a card payment through the payment server in three steps. onCreate reads the extras and
 * calls requestCreatePayment, which stores orderId and either loads the landing page or, when
 * there is none, goes straight to requestPaymentStatus. The web client sends every address through
 * isReturnUrl; a match runs onPaymentPageReturned, which clears isWaitingReturn and asks for the
 * status. A paid order ends in finishWithPaidOrder, anything else in showMessage with a retry
 * button that repeats only the status check. orderId, landingUrl and isWaitingReturn are shared by
 * these steps, and onBackPressed uses orderId to cancel.
 */
package com.dalnovex.majorcineplex.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.google.gson.Gson
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.ErrorEntity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.PaymentMethodTypeCode
import com.dalnovex.majorcineplex.model.request.CreatePaymentsRequest
import com.dalnovex.majorcineplex.model.request.PaymentInfoComplete
import com.dalnovex.majorcineplex.model.request.Seat
import com.dalnovex.majorcineplex.model.response.BaseResponse
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingModel
import com.dalnovex.majorcineplex.model.response.CreatePaymentsResponse
import com.dalnovex.majorcineplex.model.response.StatusPaymentsModel
import com.dalnovex.majorcineplex.model.response.StatusPaymentsResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.PaymentsService
import com.dalnovex.majorcineplex.utils.extensions.getPaymentFormat

import io.reactivex.functions.Consumer

/**
 * Card payment in a web view. It creates the order with `payments/create`, shows the card page
 * the server returns (payment_url_landing) and, when that page comes back to an address carrying
 * the order id, asks `payments/status`. Only an order the server reports as paid returns
 * RESULT_OK, with "ORDER_ID" and the booking result under
 * "PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT"; leaving cancels the order and returns
 * RESULT_CANCELED.
 */
class CreditCardPaymentWebViewActivity : BaseActivity() {

    companion object {
        private const val AMOUNT_KEY = "CreditCardPaymentWebViewActivity:AMOUNT"
        private const val DESCRIPTION_KEY = "CreditCardPaymentWebViewActivity:DESCRIPTION"
        private const val BOOKING_KEY = "CreditCardPaymentWebViewActivity:BOOKING"
        private const val USER_SESSION_ID_KEY = "CreditCardPaymentWebViewActivity:USER_SESSION_ID"
        private const val IS_EXPRESS_KEY = "CreditCardPaymentWebViewActivity:IS_EXPRESS"
        private const val VISTA_SESSION_ID_KEY = "CreditCardPaymentWebViewActivity:VISTA_SESSION_ID"
        /**
         * Unlike the launch keys, these result keys have no class prefix; the screen reading the
         * result must use these exact strings.
         */
        private const val ORDER_ID_RESULT_KEY = "ORDER_ID"
        private const val COMPLETED_RESULT_KEY = "PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT"

        /**
         * The amount is in cents. Express bookings also pass their seats and the Vista session
         * that holds them; the order is created for that session.
         */
        fun onNewIntent(context: Context?, amount: Int, description: String?, bookingTicketModel: BookingTicketModel?, userSessionId: String,
                        isExpress: Boolean = false, seats: ArrayList<Seat>? = null, vistaSessionId: String? = null): Intent {
            val intent = Intent(context, CreditCardPaymentWebViewActivity::class.java)
            intent.putExtra(AMOUNT_KEY, amount)
            intent.putExtra(DESCRIPTION_KEY, description)
            // A null booking becomes the JSON text "null", which onCreate parses back to null.
            intent.putExtra(BOOKING_KEY, Gson().toJson(bookingTicketModel))
            intent.putExtra(USER_SESSION_ID_KEY, userSessionId)
            intent.putExtra(IS_EXPRESS_KEY, isExpress)
            intent.putExtra(VISTA_SESSION_ID_KEY, vistaSessionId)
            return intent
        }
    }

    private val mPaymentsService: PaymentsService? by lazy {
        ServiceFactory.makeService(PaymentsService::class.java, this)
    }

    private var amount = 0
    private var bookingTicketModel: BookingTicketModel? = null
    private var userSessionId = ""
    private var isExpress = false
    private var vistaSessionId: String? = null

    /**
     * Set only by a successful payments/create; the return match, the status check and the cancel
     * on back all depend on it.
     */
    private var orderId: String? = null
    /**
     * Kept so the landing page itself is not taken for the return address, even when its address
     * contains the order id.
     */
    private var landingUrl: String? = null
    /**
     * True from loading the card page until its return is handled; it lets onPaymentPageReturned
     * run only once.
     */
    private var isWaitingReturn = false

    private var webView: WebView? = null
    private var messageView: TextView? = null
    private var retryView: TextView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_card_payment_web_view)
        updateActionBarTitle(intent?.getStringExtra(DESCRIPTION_KEY) ?: getString(R.string.payment_credit_debit_text))
        showActionBarLeft(true, false)
        showActionBarRight(false)

        amount = intent?.getIntExtra(AMOUNT_KEY, 0) ?: 0
        // A missing booking leaves bookingTicketModel null; contact details then come from the
        // member, and cinema_id is sent back empty.
        bookingTicketModel = intent?.getStringExtra(BOOKING_KEY)?.let { Gson().fromJson(it, BookingTicketModel::class.java) }
        userSessionId = intent?.getStringExtra(USER_SESSION_ID_KEY) ?: ""
        isExpress = intent?.getBooleanExtra(IS_EXPRESS_KEY, false) ?: false
        vistaSessionId = intent?.getStringExtra(VISTA_SESSION_ID_KEY)

        messageView = findViewById(R.id.tv_credit_card_payment_message)
        retryView = findViewById(R.id.tv_credit_card_payment_retry)
        // Retry repeats only the status check of the existing order; it never creates a new one.
        retryView?.setOnClickListener { requestPaymentStatus() }
        webView = findViewById<WebView>(R.id.wv_credit_card_payment)?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                @Suppress("OverridingDeprecatedMember")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (isReturnUrl(url)) {
                        onPaymentPageReturned()
                        return true
                    }
                    return false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Catches return addresses that start loading without passing through
                    // shouldOverrideUrlLoading; isWaitingReturn stops the second report.
                    if (isReturnUrl(url)) onPaymentPageReturned()
                }
            }
        }
        requestCreatePayment()
    }

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(this, "credit_card_payment")
    }

    private fun requestCreatePayment() {
        val booking = bookingTicketModel
        // The booking's own e-mail and phone win, with the signed-in member's as fallback; e.g. an
        // empty mUserEmail sends mUserManager.mEmail.
        val email = if (booking?.mUserEmail.isNullOrEmpty()) mUserManager.mEmail else booking?.mUserEmail
        val phone = if (booking?.mUserPhone.isNullOrEmpty()) mUserManager.mMemberProfile?.phone else booking?.mUserPhone
        // The amount is sent through getPaymentFormat, and order_type tells the server whether the
        // order is express.
        val paymentInfo = PaymentInfoComplete(amt = amount.getPaymentFormat(),
                type = PaymentMethodTypeCode.K_ONLINE.value,
                order_type = if (isExpress) "express" else "normal")
        // An empty promotion list is sent as null, not as an empty array.
        val promotions = booking?.mPromotionQRCode?.takeIf { it.isNotEmpty() }?.let { ArrayList(it) }
        // The Vista session, when given, is sent in place of the user session.
        val request = CreatePaymentsRequest(email, phone, vistaSessionId ?: userSessionId, null, promotions, paymentInfo)

        RestHelper.makeRequest(this, mPaymentsService?.requestCreatePayments(RequestHelper.getRequestBodyInRaw(request)), true,
                Consumer<CreatePaymentsResponse> { response ->
                    val result = response.result
                    // A failed create ends on a message without retry, because orderId is still
                    // unset and there is no order to check.
                    if (response.code != 200 || result == null) {
                        showMessage(response.message, false)
                        return@Consumer
                    }
                    // Stored first so a status check or a cancel on back refers to this order.
                    orderId = result.orderId
                    val url = result.paymentInfo?.paymentUrlLanding
                    if (url.isNullOrEmpty()) {
                        // No card page: the server already knows the outcome.
                        requestPaymentStatus()
                    } else {
                        landingUrl = url
                        // Set before loadUrl so a return address reached during this load is
                        // already recognised.
                        isWaitingReturn = true
                        webView?.visibility = View.VISIBLE
                        webView?.loadUrl(url)
                    }
                },
                Consumer<ErrorEntity> { showMessage(it.message, false) })
    }

    private fun isReturnUrl(url: String?): Boolean {
        val currentOrderId = orderId
        // e.g. with orderId A1, any address other than the landing URL that contains A1 matches;
        // with no orderId, or no page waiting, nothing matches.
        return isWaitingReturn && !url.isNullOrEmpty() && url != landingUrl
                && !currentOrderId.isNullOrEmpty() && url.contains(currentOrderId)
    }

    private fun onPaymentPageReturned() {
        // Both callbacks can report the same return; clearing the flag first lets only the first
        // one through.
        if (!isWaitingReturn) return
        isWaitingReturn = false
        webView?.stopLoading()
        requestPaymentStatus()
    }

    private fun requestPaymentStatus() {
        val currentOrderId = orderId
        // With no order there is nothing to query, so a message without retry is shown.
        if (currentOrderId.isNullOrEmpty()) {
            showMessage(null, false)
            return
        }
        val body = RequestHelper.getRequestBodyInRaw(PaymentInfoComplete(order_id = currentOrderId))
        RestHelper.makeRequest(this, mPaymentsService?.requestStatusPayments(body), true,
                Consumer<StatusPaymentsResponse> { response ->
                    val status = response.statusPaymentsModel
                    // Only code 200 with paid true counts; paid false or null, or any other code,
                    // shows the retry message.
                    if (response.code == 200 && status?.paid == true) {
                        finishWithPaidOrder(status)
                    } else {
                        // Not paid (yet): the order can be checked again or left.
                        showMessage(status?.message ?: response.message, true)
                    }
                },
                Consumer<ErrorEntity> { showMessage(it.message, true) })
    }

    private fun finishWithPaidOrder(status: StatusPaymentsModel) {
        // The first non-null ticket supplies the Vista ids; with no tickets they stay null.
        val ticket = status.tickets?.firstOrNull { it != null }
        // order_id and movie_id prefer the status response and fall back to the values held here;
        // cinema_id comes only from the booking and is empty without it.
        val completeSeatsBookingModel = CompleteSeatsBookingModel(
                isPaid = true,
                historyId = null,
                vistaBookingId = ticket?.vistaBookingId,
                vistaBookingNumber = ticket?.vistaBookingNumber,
                vistaTransNumber = ticket?.vistaTransNumber,
                order_id = status.orderId ?: orderId,
                movie_id = status.movieInfo?.movieId ?: bookingTicketModel?.movieId ?: "",
                cinema_id = bookingTicketModel?.cinemaId ?: "",
                friendGoWithList = arrayListOf())
        val resultIntent = Intent()
        // An empty string replaces a null orderId, so the key is always present.
        resultIntent.putExtra(ORDER_ID_RESULT_KEY, orderId ?: "")
        resultIntent.putExtra(COMPLETED_RESULT_KEY, completeSeatsBookingModel)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Replaces the web page by a message; with canRetry the order can be checked again.
     */
    private fun showMessage(message: String?, canRetry: Boolean) {
        // Hiding the web view also makes onBackPressed skip web history and go straight to the
        // cancel.
        webView?.visibility = View.GONE
        messageView?.visibility = View.VISIBLE
        messageView?.text = if (message.isNullOrEmpty()) getString(R.string.payment_not_successful_message) else message
        retryView?.visibility = if (canRetry) View.VISIBLE else View.GONE
    }

    /**
     * Leaving cancels the order on the server (when one was created) and returns RESULT_CANCELED.
     */
    override fun onBackPressed() {
        val view = webView
        // Web history is walked only while the page is visible; once a message is shown, back
        // leaves at once.
        if (view != null && view.visibility == View.VISIBLE && view.canGoBack()) {
            view.goBack()
            return
        }
        val currentOrderId = orderId
        if (!currentOrderId.isNullOrEmpty()) {
            val body = RequestHelper.getRequestBodyInRaw(PaymentInfoComplete(order_id = currentOrderId))
            // The cancel is sent with the application context and both outcomes are ignored; the
            // result is set and the screen closes without waiting for it.
            RestHelper.makeRequest(applicationContext, mPaymentsService?.requestCancelPayments(body), false,
                    Consumer<BaseResponse> { }, Consumer<ErrorEntity> { }, null, false)
        }
        // The cancelled result still carries the order id, or an empty string when no order was
        // created.
        val resultIntent = Intent().putExtra(ORDER_ID_RESULT_KEY, currentOrderId ?: "")
        setResult(Activity.RESULT_CANCELED, resultIntent)
        finish()
    }
}
