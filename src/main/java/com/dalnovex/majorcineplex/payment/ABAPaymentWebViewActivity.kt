/*
 * Runs the ABA PayWay step of a booking. startPayment packs the reservation and the booking JSON
 * into the intent. onCreate reads them back, saves the pending ticket and loads payment_url, or
 * shows an error dialog when there is no URL. Every navigation of the page passes through
 * handleUrl and every page start through isReturnUrl, and both lead to openPreviewTicket, which
 * the isPreviewOpened flag lets run only once. reserveResponse and bookingJson are shared by these
 * steps and are set only in onCreate.
 */
package com.dalnovex.majorcineplex.payment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.gson.Gson
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.features.newmyticket.database.MyNewTicketDatabase
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.response.ReserveResponse
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.extensions.centsToBath
import com.dalnovex.majorcineplex.utils.extensions.commaInMoney
import com.dalnovex.majorcineplex.utils.extensions.stringWithFormat
import com.dalnovex.majorcineplex.utils.extensions.toDate
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save

import java.util.Calendar

/**
 * ABA PayWay page of a booking reserved for payment: it opens the reservation's payment_url and,
 * when the page reaches the booking's return or continue address, opens PreviewTicketActivity,
 * which asks the booking server for the ticket. Links the page hands to the ABA app (KHQR deep
 * links) are opened outside the web view.
 *
 * The booking is kept on the device as a pending ticket (isPayment), so My Tickets checks it with
 * the server until the server reports it paid; nothing here decides that it is paid.
 */
class ABAPaymentWebViewActivity : BaseActivity() {

    companion object {
        private const val RESERVE_RESPONSE_KEY = "ABAPaymentWebViewActivity:RESERVE_RESPONSE"
        private const val BOOKING_KEY = "ABAPaymentWebViewActivity:BOOKING"
        private const val PAYMENT_GATEWAY_KEY = "ABAPaymentWebViewActivity:PAYMENT_GATEWAY"

        /**
         * The reservation goes in as a Parcelable; the booking goes in as Gson JSON, kept as a
         * string in onCreate and parsed only in savePendingTicket.
         */
        fun startPayment(context: Context?, reserveResponse: ReserveResponse?, bookingTicketModel: BookingTicketModel, paymentGateway: String): Intent {
            val intent = Intent(context, ABAPaymentWebViewActivity::class.java)
            intent.putExtra(RESERVE_RESPONSE_KEY, reserveResponse)
            intent.putExtra(BOOKING_KEY, Gson().toJson(bookingTicketModel))
            intent.putExtra(PAYMENT_GATEWAY_KEY, paymentGateway)
            return intent
        }
    }

    private var reserveResponse: ReserveResponse? = null
    private var bookingJson: String? = null
    private var webView: WebView? = null
    /**
     * Set by the first openPreviewTicket call, because shouldOverrideUrlLoading and onPageStarted
     * can both see the same return address.
     */
    private var isPreviewOpened = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aba_payment_web_view)
        updateActionBarTitle(getString(R.string.online_payment_title))
        showActionBarLeft(true, false)
        showActionBarRight(false)

        reserveResponse = intent?.getParcelableExtra(RESERVE_RESPONSE_KEY)
        bookingJson = intent?.getStringExtra(BOOKING_KEY)

        val paymentUrl = reserveResponse?.paymentUrl
        if (paymentUrl.isNullOrEmpty()) {
            // The positive button closes the screen; the negative button leaves it open with
            // nothing loaded.
            DialogUtils.createDialogError(this, message = getString(R.string.payment_not_successful_message),
                    buttonsClickListener = object : DialogButtonClickListener {
                        override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                            finish()
                        }

                        override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
                        }
                    })
            // Returning here skips both the saved ticket and the web view, so webView stays null
            // and back goes straight to the default handler.
            return
        }
        // Saved before the page loads, so the booking is kept even when the user leaves during
        // payment.
        savePendingTicket()

        webView = findViewById<WebView>(R.id.wv_aba_payment)?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                // This is the String overload, which WebViewClient's default request overload
                // forwards to; it runs for navigations the page starts, not for loadUrl itself.
                @Suppress("OverridingDeprecatedMember")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return handleUrl(url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Catches return addresses that start loading without passing through
                    // shouldOverrideUrlLoading; a repeat call returns early in openPreviewTicket.
                    if (isReturnUrl(url)) openPreviewTicket()
                }
            }
            loadUrl(paymentUrl)
        }
    }

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(this, "aba_payment")
    }

    /**
     * Returns true when the app handles the address itself: the return address opens the ticket
     * preview and non-web links (the ABA app) open outside.
     */
    private fun handleUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        if (isReturnUrl(url)) {
            openPreviewTicket()
            return true
        }
        val scheme = Uri.parse(url).scheme?.toLowerCase()
        // Any other scheme, or none at all, goes to the system as ACTION_VIEW, and returning true
        // keeps the web view from loading it.
        if (scheme != "http" && scheme != "https") {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // With no app able to open the link, only a toast shows and the page stays where
                // it was.
                DialogUtils.showToastDialog(this, "The payment app is not installed")
            }
            return true
        }
        return false
    }

    private fun isReturnUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        // Matches by prefix, so extra path or query text still counts: a returnUrl X matches
        // X?status=1. A null or empty entry never matches.
        return listOf(reserveResponse?.returnUrl, reserveResponse?.continueUrl).any { returnUrl ->
            !returnUrl.isNullOrEmpty() && url.startsWith(returnUrl)
        }
    }

    private fun openPreviewTicket() {
        if (isPreviewOpened) return
        // Set before starting the activity so the other callback's call for the same address
        // returns at once.
        isPreviewOpened = true
        val intent = Intent(this, PreviewTicketActivity::class.java)
        // The reservation goes under "CARD_NAME" and the booking JSON under "CARD_NUMBER"; the
        // receiving screen must read these same keys.
        intent.putExtra("CARD_NAME", reserveResponse)
        intent.putExtra("CARD_NUMBER", bookingJson)
        startActivity(intent)
        // Finishing drops the payment page from the back stack, so back from the preview does not
        // return to it.
        finish()
    }

    /**
     * Keeps the reservation as a pending ticket; My Tickets asks the booking server for it and
     * shows it once the server reports it paid.
     */
    private fun savePendingTicket() {
        val transNumber = reserveResponse?.transNumber
        if (transNumber.isNullOrEmpty()) return
        // Broken or missing JSON gives a null booking; the ticket is still saved, with its booking
        // fields left null.
        val booking = try {
            Gson().fromJson(bookingJson, BookingTicketModel::class.java)
        } catch (e: Exception) {
            null
        }
        val ticket = MyNewTicketDatabase()
        ticket.transNumber = transNumber
        ticket.bookingId = reserveResponse?.bookingId
        ticket.bookingNumber = reserveResponse?.bookingNumber
        ticket.name = booking?.mMovieModel?.name
        ticket.thumbnails = booking?.mMovieModel?.thumbnail
        ticket.language = booking?.mShowtimeModel?.getLanguages()
        // As the reserve path (TicketPreviewFragment): the booking's cinema holds the hall's name.
        ticket.cinemaName = (CinemaModel().queryFirst { equalTo("id", booking?.mCinemaModel?.id).and()
                .equalTo("operatorCode", booking?.mCinemaModel?.operatorCode) } as CinemaModel?)?.name
        ticket.screenName = booking?.mScreenModel?.getScreenName()?.let { getString(R.string.space_comma, it) }
        ticket.movieDate = booking?.mShowtimeModel?.spotLightShowTime?.toDate("yyyy-MM-dd").stringWithFormat("dd MMM yyyy")
        ticket.movieTime = booking?.mShowtimeModel?.mTime
        ticket.price = getString(R.string.thai_money_number, booking?.getTotalAmount().centsToBath().commaInMoney())
        // A failure building the seat text leaves seatSelected null instead of stopping the save.
        ticket.seatSelected = try {
            booking?.getSelectedSeatsText()
        } catch (e: Exception) {
            null
        }
        ticket.isPayment = true
        ticket.createdDate = Calendar.getInstance().time
        ticket.save()
    }

    override fun onBackPressed() {
        val view = webView
        // Back walks the web history first and leaves the screen only when there is no history or
        // no web view exists.
        if (view != null && view.canGoBack()) {
            view.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
