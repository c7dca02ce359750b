/*
 * Covers paying from the ticket summary through the ABA gateway page. summary holds C5 and C6 and
 * fills in the guest details. payWithAba picks the first method, taps pay, and builds the gateway
 * activity from the intent the seating screen started. reserve pulls out the booking the page
 * received. The tests then mark the booking paid on the server, or leave it unpaid, and check the
 * ticket preview, the saved ticket row, the order's status and QR, and the message shown when no
 * method is chosen.
 */
package com.dalnovex.majorcineplex.payment

import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.booking.fill
import com.dalnovex.majorcineplex.booking.get
import com.dalnovex.majorcineplex.booking.holdTwoSeats
import com.dalnovex.majorcineplex.booking.openSeating
import com.dalnovex.majorcineplex.booking.tap
import com.dalnovex.majorcineplex.features.newmyticket.NewMyTicketActivity
import com.dalnovex.majorcineplex.features.newmyticket.adapter.NewMyTicketFragment
import com.dalnovex.majorcineplex.features.newmyticket.database.MyNewTicketDatabase
import com.dalnovex.majorcineplex.features.seat.SeatingActivity
import com.dalnovex.majorcineplex.features.seat.TicketPreviewFragment
import com.dalnovex.majorcineplex.features.seat.TicketSummaryFragment
import com.dalnovex.majorcineplex.model.response.ReserveResponse
import com.vicpin.krealmextensions.queryAll
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** From the ticket summary, pay online through the gateway page; only a paid booking gives a ticket. */
class OnlinePaymentTest : StandInTest() {

    /** Holds seats C5 and C6 and fills the guest details on the summary. */
    private fun summary(seating: SeatingActivity) = holdTwoSeats(seating).also { fill(it, "sok@example.com"); settle(1) }

    /** Chooses ABA KHQR, pays and opens the gateway page the summary starts. */
    private fun payWithAba(seating: SeatingActivity, summary: TicketSummaryFragment): ABAPaymentWebViewActivity {
        // The first row of the method list is the ABA KHQR choice this helper relies on.
        val methods = summary.view!!.findViewById<RecyclerView>(R.id.payment_method_rv)
        methods.getChildAt(0).performClick()
        tap(summary.view!!.findViewById(R.id.tv_payment))
        // next gives the intent the seating screen started. Building from it hands the page the
        // same extras, including the ReserveResponse.
        return Robolectric.buildActivity(ABAPaymentWebViewActivity::class.java, next(seating, ABAPaymentWebViewActivity::class.java)).setup().get()
    }

    /**
     * Scans every extra for a ReserveResponse, since no key is fixed here. first() throws when
     * none is found.
     */
    private fun reserve(page: ABAPaymentWebViewActivity) = page.intent.extras!!.keySet()
            .mapNotNull { page.intent.getParcelableExtra<ReserveResponse>(it) as? ReserveResponse }.first()

    @Test
    fun aPaidBookingReturnsFromTheGatewayToItsTicket() {
        val seating = openSeating()
        val page = payWithAba(seating, summary(seating))
        val web = page.findViewById<WebView>(R.id.wv_aba_payment)
        val reserve = reserve(page)
        // The page must load the payment URL taken from the reserve response.
        assertEquals(reserve.paymentUrl, shadowOf(web).lastLoadedUrl)
        assertTrue(server.markPaid(reserve.transNumber!!))
        // Both sides are compared in hundredths: the server's amount of 1000 and the order's price
        // of 10.0 × 100.
        assertEquals(listOf(1000, 1000), listOf(server.amountOf(reserve.transNumber!!), (get("api/order/${reserve.transNumber}")["price"].asDouble * 100).toInt()))

        // Calling the client's override with the return URL acts as the gateway's redirect, which
        // must start PreviewTicketActivity.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, reserve.returnUrl)
        val preview = Robolectric.buildActivity(PreviewTicketActivity::class.java, next(page, PreviewTicketActivity::class.java)).setup().get()
        // Once the fragment view is up, the preview's QR number must equal the booking number.
        assertTrue(settle { preview.supportFragmentManager.fragments.filterIsInstance<TicketPreviewFragment>().firstOrNull()
                ?.view?.findViewById<TextView>(R.id.tv_qr_number)?.text?.toString() == reserve.bookingNumber })
    }

    @Test
    fun anUnpaidBookingStaysPendingWithNoTicket() {
        val seating = openSeating()
        val page = payWithAba(seating, summary(seating))
        val trans = reserve(page).transNumber!!
        // single() fails unless exactly one pending row is stored locally, and that row must
        // belong to this booking.
        val pending = MyNewTicketDatabase().queryAll().single()
        assertEquals(trans, pending.transNumber)
        assertTrue(pending.isPayment)
        // Lets time pass before the order is read, so a status change made in the meantime would
        // be seen.
        settle(2)
        val order = get("api/order/$trans")
        // Status 1 is the unpaid state here; PromotionCheckoutTest reads 0 as issued.
        assertEquals(1, order["status"].asInt)
        assertEquals("", order["qrPath"].asString)
        // An unpaid order has no QR image, so the server answers 404.
        assertEquals(404, OkHttpClient().newCall(Request.Builder().url(server.url + "qr/$trans.png").build()).execute().code())
    }

    /**
     * Opening the ticket list after payment must show the stored ticket's details.
     */
    @Test
    fun aTicketPaidOnlineIsSavedWithItsCinemaTheatreTimeAndPrice() {
        val seating = openSeating()
        assertTrue(server.markPaid(reserve(payWithAba(seating, summary(seating))).transNumber!!))
        val saved = Robolectric.buildActivity(NewMyTicketActivity::class.java).setup().get()
        var page: View? = null
        // page is captured inside the condition, so the found view is kept once it appears.
        assertTrue(settle { page = saved.supportFragmentManager.fragments.filterIsInstance<NewMyTicketFragment>().firstOrNull()?.view; page != null })
        val shown = listOf(R.id.tv_cinema_name, R.id.tv_theatre_name, R.id.tv_showtime_date, R.id.tv_showtime_time, R.id.tv_price, R.id.tv_seat_selected)
                .map { page!!.findViewById<TextView>(it).text.toString() }
        // The theatre text carries a leading comma, the date is tomorrow formatted in Locale.US,
        // the price shows as $10, and the seats are joined with a comma.
        assertEquals(listOf("Riverside Central", ", Cinema 1", LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)), "19:00", "$10", "C5, C6"), shown)
    }

    @Test
    fun payingWithNoMethodChosenShowsTheMessageAndSendsNothing() {
        val seating = openSeating()
        val summary = summary(seating)
        val methods = summary.view!!.findViewById<RecyclerView>(R.id.payment_method_rv)
        methods.getChildAt(0).performClick()
        // Two clicks on the same row select it and then clear it, so no method is chosen.
        methods.getChildAt(0).performClick()   // chosen, then unchosen
        tap(summary.view!!.findViewById(R.id.tv_payment))
        assertTrue(settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Please Select Payment Method"))
        settle(1)
        // No activity was started, so nothing went to payment.
        assertNull(shadowOf(seating).nextStartedActivity)
        // The session id is built from the cinema, 1, tomorrow's date without dashes, and 1900; C5
        // must still be held on it.
        assertTrue(server.isSeatTaken("0000RVC1-1-" + LocalDate.now().plusDays(1).toString().replace("-", "") + "-1900", "C5"))
    }
}
