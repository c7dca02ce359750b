/*
 * Drives promotion codes from the ticket summary. summaryForOneSeat holds C5 and opens the
 * summary. applyCode opens the promotions list, types a code, and hands the list's result back to
 * the seating screen. getForFree logs in first and taps get ticket once the total reaches zero.
 * The tests follow a zero total to a confirmation on a plain cinema and through
 * TicketPaymentActivity on 0000HSR1, read the server's recorded requests to tell the two paths
 * apart, and check that an unknown code leaves the list open with its error.
 */
package com.dalnovex.majorcineplex.payment

import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.booking.get
import com.dalnovex.majorcineplex.booking.openSeating
import com.dalnovex.majorcineplex.booking.tap
import com.dalnovex.majorcineplex.booking.tapSeat
import com.dalnovex.majorcineplex.features.login.LoginActivity
import com.dalnovex.majorcineplex.features.movie.promotion.PromotionsListActivity
import com.dalnovex.majorcineplex.features.seat.SeatingActivity
import com.dalnovex.majorcineplex.features.seat.TicketConfirmationFragment
import com.dalnovex.majorcineplex.features.seat.TicketSummaryFragment
import com.dalnovex.majorcineplex.features.ticket.TicketPaymentActivity
import com.dalnovex.majorcineplex.model.PaymentMethodItem
import com.dalnovex.majorcineplex.model.PaymentMethodTypeCode
import com.dalnovex.majorcineplex.view.webview.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/** A promotion code applied from the summary's promotions list lowers the total; a total of 0 checks out. */
class PromotionCheckoutTest : StandInTest() {

    /**
     * getForFree calls this before opening the summary. The assertion needs both the logged-in
     * flag and a loaded member profile.
     */
    private fun login() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).create().get()
        login.login("dara@example.com", "secret123")
        assertTrue(settle { login.mUserManager.mIsLoggedIn && login.mUserManager.mMemberProfile != null })
    }

    /** The summary after holding seat C5 in [seating] (tomorrow's 19:00 of m1 at 0000RVC1), opened as the cinema schedule opens it. */
    private fun summaryForOneSeat(seating: SeatingActivity = openSeating()): Pair<SeatingActivity, TicketSummaryFragment> {
        // Row 3, column 5 is seat C5.
        tapSeat(seating, 3, 5)
        tap(seating.findViewById(R.id.tv_seating_plan_next))
        var summary: TicketSummaryFragment? = null
        // summary is captured inside the condition, so the found fragment is kept. The following
        // settle(1) adds a further pause before the summary is used.
        assertTrue(settle { summary = seating.supportFragmentManager.fragments.filterIsInstance<TicketSummaryFragment>().firstOrNull(); summary?.view != null })
        settle(1)
        return seating to summary!!
    }

    /** Opens the promotions list from the summary, picks "Buy 1 Get 1", types [code] and confirms. */
    private fun applyCode(seating: SeatingActivity, summary: TicketSummaryFragment, code: String): PromotionsListActivity {
        summary.view!!.findViewById<View>(R.id.ll_use_promotion).performClick()
        // The yes button is pressed only when a dialog is showing; otherwise the call does nothing
        // and the flow goes on.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.acbtn_dialog_yes)?.performClick()   // the M-Gen member's notice
        val started = next(seating, PromotionsListActivity::class.java)
        val list = Robolectric.buildActivity(PromotionsListActivity::class.java, started).setup().get()
        val grid = list.findViewById<RecyclerView>(R.id.rclv_promotion_details)
        // Exactly two promotion cards must be laid out before the first one is tapped.
        assertTrue(settle { grid.childCount == 2 })
        assertTrue(texts(grid).containsAll(listOf("Buy 1 Get 1", "ABA 50% off")))
        grid.getChildAt(0).performClick()
        list.findViewById<EditText>(R.id.acedt_bottom_selection_text_edit).setText(code)
        list.findViewById<View>(R.id.acbtn_bottom_area_confirm).performClick()
        // The result of this wait is not asserted, because an unknown code keeps the list open, as
        // the error test checks.
        settle(2) { list.isFinishing }
        // Robolectric does not deliver results between activities, so a finished list's code and
        // intent are passed to the seating screen by hand. A list that is still open passes
        // nothing.
        if (list.isFinishing) shadowOf(seating).receiveResult(started, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        return list
    }

    /** As a member, holds C5 in [seating], applies a code taking its whole price and taps "get ticket". */
    private fun getForFree(seating: SeatingActivity): SeatingActivity {
        login()
        val (_, summary) = summaryForOneSeat(seating)
        // The code must take the whole price of C5 so that the get-ticket button appears.
        applyCode(seating, summary, "B1G1-2025-00000001")
        val getTicket = summary.view!!.findViewById<TextView>(R.id.tv_promotion_get_ticket)
        // Waits until the button is both visible and enabled before clicking it.
        assertTrue(settle { getTicket.isShown && getTicket.isEnabled })
        getTicket.performClick()
        return seating
    }

    /**
     * With a zero total on 0000RVC1, the confirmation fragment appears inside the seating screen
     * itself.
     */
    @Test
    fun aCodeBringingTheTotalToZeroChecksOutToTheConfirmation() {
        val seating = getForFree(openSeating())
        assertTrue(settle(20) { seating.supportFragmentManager.fragments.any { it is TicketConfirmationFragment && it.view != null } })
        assertEquals(listOf(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd MMM yyyy")), "19:00"),
                listOf(R.id.tv_showtime_date, R.id.tv_showtime_time).map { seating.findViewById<TextView>(it).text.toString() })
        // The session id joins the cinema, 1, tomorrow's date as yyyyMMdd, and the time without a
        // colon.
        assertTrue(server.isSeatTaken("0000RVC1-1-" + LocalDate.now().plusDays(1).toString().replace("-", "") + "-1900", "C5"))
        // 0000RVC1 is not on paymentV2: the code takes the 2C2P "cash" payment and completes the booking with it
        val paths = generateSequence { server.server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path }.toList()
        // Both requests must appear in the drained log.
        assertTrue(paths.any { it.endsWith("/payment/2c2p/create_payment") } && paths.any { it.endsWith("/seat/complete") })
    }

    /**
     * On 0000HSR1 the seating screen starts TicketPaymentActivity instead of confirming in place.
     */
    @Test
    fun onAPaymentV2CinemaAZeroTotalIsIssuedThroughTicketPayment() {
        val seating = getForFree(openSeating("0000HSR1", "m2", "18:30"))
        val started = next(seating, TicketPaymentActivity::class.java)
        val pay = Robolectric.buildActivity(TicketPaymentActivity::class.java, started).setup().get()
        var shown: View? = null
        assertTrue(settle(20) { shown = pay.supportFragmentManager.fragments.filterIsInstance<TicketConfirmationFragment>().firstOrNull()?.view; shown != null })
        val trans = shown!!.findViewById<TextView>(R.id.tv_tax_inv).text.removePrefix(pay.getString(R.string.tax_inv_format, "")).toString()
        // Status 0 means issued, as opposed to the 1 that OnlinePaymentTest reads for an unpaid
        // order.
        assertEquals(0, get("api/order/$trans")["status"].asInt)   // issued
        assertTrue(server.isSeatTaken("0000HSR1-1-" + LocalDate.now().plusDays(1).toString().replace("-", "") + "-1830", "C5"))
        val paths = generateSequence { server.server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path }.toList()
        // The v2 path must create a payment and ask for its status, and must never call
        // seat/complete.
        assertTrue(paths.any { it.endsWith("/payments/create") } && paths.any { it.endsWith("/payments/status") } && paths.none { it.endsWith("/seat/complete") })
        // Handing the payment screen's result back must make the seating screen finish.
        shadowOf(seating).receiveResult(started, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        assertTrue(seating.isFinishing)
    }

    /**
     * Builds the card payment intent directly with the 2C2P method. mUserSessionId must be set by
     * then, or the !! throws.
     */
    @Test
    fun onAPaymentV2CinemaTheCardPageLoadsTheGatewaysAddress() {
        val (seating, _) = summaryForOneSeat(openSeating("0000HSR1", "m2", "18:30"))
        // as the summary's createPayment starts it, with the card method
        val intent = TicketPaymentActivity.ticketCreatePaymentNewIntent(seating, seating.mBookingObject, seating.mUserSessionId!!, PaymentMethodItem(methodTypeCode = PaymentMethodTypeCode.PAYMENT_2C2P), null)
        val pay = Robolectric.buildActivity(TicketPaymentActivity::class.java, intent).setup().get()
        var web: WebView? = null
        // web is captured inside the condition once the WebViewFragment's view exists.
        assertTrue(settle { web = pay.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull()?.view?.findViewById(R.id.displayWebView); web != null })
        // Only the prefix of the loaded URL is checked, so the rest of the page address may vary.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(server.url + "payment/page/PAY"))
    }

    /**
     * The server's error text must show in an alert while the list stays open.
     */
    @Test
    fun aCodeTheServerDoesNotKnowShowsItsErrorAndStaysOnTheList() {
        val (seating, summary) = summaryForOneSeat()
        val list = applyCode(seating, summary, "XXXX-0000-00000000")
        assertTrue(settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("The code XXXX-0000-00000000 is not valid for Buy 1 Get 1."))
        // Because the list did not finish, applyCode also passed no result to the seating screen.
        assertTrue(!list.isFinishing)
    }
}
