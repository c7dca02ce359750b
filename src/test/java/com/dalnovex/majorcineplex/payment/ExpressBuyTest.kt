/*
 * Drives the express purchase screen end to end against the test server: a logged-in member or a
 * guest opens it for m1 at 0000RVC1, taps seats on the drawn seat plan and pays, and each test
 * checks where that leads. A rule shifts the default time zone so the local clock reads 08:xx,
 * which puts all three of the day's showtimes ahead. When a member is needed, login runs before
 * openExpress, and plan must hold a drawable before any seat tap. show asks the server for the
 * recommended session only when it is first read.
 */
package com.dalnovex.majorcineplex.payment

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.booking.get
import com.dalnovex.majorcineplex.booking.storeCinema
import com.dalnovex.majorcineplex.booking.tapSeat
import com.dalnovex.majorcineplex.features.express.ExpressActivity
import com.dalnovex.majorcineplex.features.express.SeatplanExpressFragment
import com.dalnovex.majorcineplex.features.login.LoginActivity
import com.dalnovex.majorcineplex.features.seat.TicketConfirmationFragment
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import view.ZoomableImageView
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Express buy on one screen — showtime, seats and the member's saved KBank card. */
class ExpressBuyTest : StandInTest() {

    /** The screen sells only today's sessions from the next one on (m1 at 0000RVC1: 10:30, 13:45, 19:00), so the phone
     *  (and the stand-in, which starts after this) runs in a time zone where it is now 08:xx: 10:30 is ahead at any hour. */
    @get:Rule
    val morning = object : ExternalResource() {
        // Read when the test instance is built, before before() changes the default, so after()
        // can put it back for later tests.
        private val was = TimeZone.getDefault()
        // The offset is floorMod(8 − UTC hour + 12, 24) − 12, which always falls in −12..+11, so
        // UTC hour + offset is 8 modulo 24. At 22:xx UTC: 8 − 22 + 12 = −2, floorMod gives 22,
        // minus 12 is +10, and 22 + 10 = 32, which reads 08:xx. At 03:xx UTC the offset is +5,
        // which also gives 08:xx. Minutes are unchanged.
        override fun before() = TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(8 - ZonedDateTime.now(ZoneOffset.UTC).hour + 12, 24) - 12)))
        override fun after() = TimeZone.setDefault(was)
    }

    /** The session the screen recommends: today's next showtime of m1 at 0000RVC1 (10:30, see [morning]). */
    private val show by lazy {
        // Lazy, so the GET runs on first read inside a test, against that run's server URL. The id
        // is read from result.recommend_information.id, and a missing member or a null body
        // throws.
        com.google.gson.JsonParser().parse(okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.url + "ticket/expressshowtime?cinema_id=0000RVC1&film_id=m1").build())
                .execute().body()!!.string()).asJsonObject["result"].asJsonObject["recommend_information"].asJsonObject["id"].asString
    }

    /**
     * The login activity is only created, not resumed. The assertion needs both the logged-in flag
     * and a loaded member profile before the member's saved card can be used.
     */
    private fun login() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).create().get()
        login.login("dara@example.com", "secret123")
        assertTrue(settle { login.mUserManager.mIsLoggedIn && login.mUserManager.mMemberProfile != null })
    }

    /** ExpressActivity as the movie card's express button starts it for m1, at the member's most used cinema 0000RVC1. */
    private fun openExpress(): ExpressActivity {
        // The cinema is stored and also made the most-clicked one in shared preferences before the
        // activity is built, so the screen opens on 0000RVC1.
        storeCinema("0000RVC1")
        SharedPreferenceHelper.getInstance(RuntimeEnvironment.application).countMostClickCinema = "0000RVC1"
        val intent = Intent(RuntimeEnvironment.application, ExpressActivity::class.java)
                .putExtra("MOVIE_ID", "m1").putExtra("MOVIE_NAME", "The River Kingdom").putExtra("MOVIE_THUMBNAIL", "").putExtra("MOVIE_GENRES", "")
        // setup() takes the activity through create, start and resume.
        val express = Robolectric.buildActivity(ExpressActivity::class.java, intent).setup().get()
        // Seat taps need the drawn plan, so this waits until the zoomable image has a drawable. A
        // plan that is still null counts as not ready.
        assertTrue(settle { plan(express)?.drawable != null })
        return express
    }

    /**
     * Searches the top-level fragments and one level of their child fragments; deeper nesting is
     * not searched. Returns null while no SeatplanExpressFragment or view exists.
     */
    private fun plan(express: ExpressActivity) = express.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<SeatplanExpressFragment>().firstOrNull()?.view?.findViewById<ZoomableImageView>(R.id.zoomable_image)

    /**
     * Hands the plan view to the booking package's tapSeat. The !! throws if the plan is not shown
     * yet.
     */
    private fun tapSeat(express: ExpressActivity, row: Int, column: Int) = tapSeat(plan(express)!!, row, column)

    /** The showtime slots' times, in the order they show. */
    private fun slots(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { slots(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.takeIf { it.id == R.id.tv_item_movie_time }?.text?.toString())

    /**
     * Only top-level fragments are checked here, unlike plan. Null means no confirmation has been
     * added yet.
     */
    private fun confirmation(express: ExpressActivity) = express.supportFragmentManager.fragments.filterIsInstance<TicketConfirmationFragment>().firstOrNull()

    /**
     * Checks the order of start-up requests, and that the fast-buy button on Night Shift's card
     * starts the express screen for m2.
     */
    @Test
    fun theStartEnablesTheExpressButtonOfANowShowingMovie() {
        val main = startMain()
        // Drains every request the server recorded. takeRequest with a zero timeout returns null
        // once the queue is empty, which ends the sequence. Query strings are cut off so paths can
        // be compared by suffix.
        val paths = generateSequence { server.server.takeRequest(0, TimeUnit.SECONDS)?.path?.substringBefore('?') }.toList()
        assertEquals(1, paths.count { it.endsWith("/app/init") })
        // app/init must come after the later of the first movies/list and first cinema/list
        // requests. For example, if those sit at positions 0 and 2, the max is 2: init at 3 passes
        // and init at 1 fails.
        assertTrue(paths.indexOfFirst { it.endsWith("/app/init") } > listOf("/movies/list", "/cinema/list").maxOf { p -> paths.indexOfFirst { it.endsWith(p) } })
        // Walks up from a view until its parent is the RecyclerView, and returns that list item,
        // which is the movie card.
        fun card(v: View): View = (v.parent as View).let { if (it is RecyclerView) v else card(it) }
        // Pre-order search of the whole window for every view with the fast-buy id.
        fun buttons(v: View): List<View> = listOf(v).filter { it.id == R.id.ll_item_movie_fast_buy } +
                if (v is ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else emptyList()
        // Only buttons that are shown count, and the card's title is matched ignoring case.
        val button = buttons(main.window.decorView).first { it.isShown && texts(card(it)).any { t -> t.equals("Night Shift", ignoreCase = true) } }
        button.performClick()
        // next gives back the intent the main screen started; m2 must be the id carried by Night
        // Shift's button.
        assertEquals("m2", next(main, ExpressActivity::class.java).getStringExtra("MOVIE_ID"))
    }

    /**
     * Two seats are paid with the saved card. Every created payment is recorded and marked paid as
     * soon as it is made, so both the card payment and its charge succeed.
     */
    @Test
    fun aSeatPaidWithTheSavedCardEndsOnTheConfirmation() {
        login()
        val refs = ArrayList<String>()
        server.onPaymentCreated = { refs.add(it); server.markPaid(it) }
        val express = openExpress()
        // slots collects depth-first, so this list follows the order of the layout.
        assertEquals(listOf("10:30", "13:45", "19:00"), slots(express.window.decorView))
        // Row 3, columns 5 and 6 are the seats checked later as C5 and C6.
        tapSeat(express, 3, 5)
        tapSeat(express, 3, 6)
        // The two seats total 10 Baht, which the server holds as 1000 per reference at the end.
        assertEquals(listOf("Riverside Central", "10 Baht"), listOf(R.id.tv_cinema_name, R.id.tv_total).map { express.findViewById<TextView>(it).text.toString() })
        express.findViewById<TextView>(R.id.tv_payment).performClick()
        assertTrue(settle(20) { confirmation(express)?.view != null })
        // Reading show here fires its lazy request for the session id.
        assertTrue(server.isSeatTaken(show, "C5") && server.isSeatTaken(show, "C6"))
        // The date is formatted with the default locale's month names, unlike the Locale.US
        // pattern used in OnlinePaymentTest.
        assertEquals(listOf(LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy")), "10:30"),
                listOf(R.id.tv_showtime_date, R.id.tv_showtime_time).map { confirmation(express)!!.view!!.findViewById<TextView>(it).text.toString() })
        // Formatting the invoice string with an empty argument yields its fixed text. Removing
        // that prefix leaves only the transaction number, which is used for the order lookup.
        val trans = confirmation(express)!!.view!!.findViewById<TextView>(R.id.tv_tax_inv).text.removePrefix(express.getString(R.string.tax_inv_format, "")).toString()
        assertEquals(10.0, get("api/order/$trans")["price"].asDouble, 0.0)
        // Each reference carries 1000, the 10 Baht total in hundredths, matching the price × 100
        // check in OnlinePaymentTest.
        assertEquals(listOf(1000, 1000), refs.map { server.amountOf(it) })   // the card payment and its charge
    }

    /**
     * No onPaymentCreated hook is set here, so the charge stays unpaid. settle(5) only lets time
     * pass before checking that no confirmation appeared.
     */
    @Test
    fun aSeatPaidWithAnUnpaidCardChargeGivesNoTicket() {
        login()
        val express = openExpress()
        tapSeat(express, 3, 5)
        express.findViewById<TextView>(R.id.tv_payment).performClick()
        settle(5)
        assertTrue(confirmation(express) == null)
        assertTrue(server.isSeatTaken(show, "C5"))   // held for the session, not sold
    }

    /**
     * Without a login there is no saved card. Email and mobile are filled in, so the payment tap
     * leads to the card web page instead.
     */
    @Test
    fun aGuestWithoutASavedCardIsSentToTheCardPaymentPage() {
        val express = openExpress()
        express.findViewById<EditText>(R.id.et_email).setText("sok@example.com")
        express.findViewById<EditText>(R.id.et_mobile).setText("012345678")
        tapSeat(express, 3, 5)
        express.findViewById<TextView>(R.id.tv_payment).performClick()
        next(express, CreditCardPaymentWebViewActivity::class.java)
    }
}
