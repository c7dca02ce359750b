/*
 * Drives the booking flow against the test server. Each test opens a showtime's seating screen
 * through the shared booking steps, taps seats on the hall image, and checks both what the screens
 * show and what the server recorded as held, booked or requested. Two tests leave the UI aside and
 * check a price calculation on the booking model and one snack line of the summary adapter. Server
 * state and stored tickets are read back after the action, so each check waits with settle until
 * the asynchronous calls have landed.
 */
package com.dalnovex.majorcineplex.booking

import android.os.Looper
import android.support.v7.app.AlertDialog
import android.widget.FrameLayout
import android.widget.TextView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.adapter.SnacksSummaryAdapter
import com.dalnovex.majorcineplex.features.seat.TicketPreviewFragment
import com.dalnovex.majorcineplex.features.seat.TicketSummaryFragment
import com.dalnovex.majorcineplex.features.newmyticket.database.MyNewTicketDatabase
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.response.SnackItem
import com.dalnovex.majorcineplex.model.response.TicketType
import com.google.gson.Gson
import com.vicpin.krealmextensions.queryAll
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/** From a showtime's SeatingActivity, pick and hold seats, then reserve and see the ticket. */
class BookingTest : StandInTest() {

    /**
     * The server's id of the show that openSeating opens by default, built from the cinema id,
     * tomorrow's date in yyyyMMdd form and the default time 19:00 written as 1900; isSeatTaken
     * looks seats up under it.
     */
    private val show = "0000RVC1-1-" + LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "-1900"

    @Test
    fun seatsPickedOnThePlanAreHeldAndShownTakenToAnotherSession() {
        val seating = openSeating()
        // holdTwoSeats already asserts the screen side, so here the server must report both seats
        // held for the show.
        holdTwoSeats(seating)
        assertTrue(server.isSeatTaken(show, "C5") && server.isSeatTaken(show, "C6"))

        // A second seating screen for the same show sees the first one's holds: row 3 is C, so the
        // tap on column 5 hits the held C5 and picks nothing, while the free C7 is picked.
        val other = openSeating()
        tapSeat(other, 3, 5)
        assertEquals("", chosen(other))
        tapSeat(other, 3, 7)
        assertEquals("C7", chosen(other))
        tapSeat(other, 3, 8, taps = 2)   // a double tap zooms and picks no seat
        assertEquals("C7", chosen(other))
    }

    @Test
    fun eachStudentTicketIsChargedTheStudentPrice() {
        // The booking's student list and the picked list share area category A, the only code
        // passed as the filter, so two of the three picked tickets count as student tickets.
        val booking = BookingTicketModel()
        booking.mgenStudentTicketType = arrayListOf(TicketType(quantity = 2, priceInCents = 350, areaCategoryCode = "A"))
        val picked = RealmList<TicketType>().apply { add(TicketType(quantity = 3, priceInCents = 500, areaCategoryCode = "A")) }
        // two student tickets at 350 and one normal ticket at 500
        assertEquals(1200, booking.calculateStudentSeatsCostAmount(picked, arrayListOf("A")))
    }

    @Test
    fun aSnackLineOfTheSummaryShowsThePriceOfItsQuantity() {
        val context = RuntimeEnvironment.getApplication()
        // 300 cents times quantity 2 gives 600 cents, which the line must show as $6.
        val snack = Gson().fromJson("""{"Description":"Popcorn (L)","PriceInCents":300,"Quantity":2}""", SnackItem::class.java)
        val adapter = SnacksSummaryAdapter(listOf(snack), context)
        // A FrameLayout parent is enough for the adapter to inflate its row outside any
        // RecyclerView.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("\$6", holder.itemView.findViewById<TextView>(R.id.tv_money_number).text.toString())
    }

    @Test
    fun aChoiceLeavingOneEmptySeatBetweenIsRefusedAndNothingIsHeld() {
        val seating = openSeating()
        // C4 and C6 leave C5 as a single empty seat between them, the case the next tap must
        // refuse.
        tapSeat(seating, 3, 4)
        tapSeat(seating, 3, 6)
        tap(seating.findViewById(R.id.tv_seating_plan_next))
        assertTrue(settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(seating.getString(R.string.invalid_seat_selection_error_message)))
        // settle(2) gives any hold request the refused choice could have sent time to reach the
        // server before the server is asked.
        settle(2)
        assertFalse(server.isSeatTaken(show, "C5") || server.isSeatTaken(show, "C4"))
    }

    @Test
    fun theCountdownsEndReleasesTheSeats() {
        val seating = openSeating()
        holdTwoSeats(seating)
        // Advancing the main looper's clock by 11 minutes runs the hold countdown to its end
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))
        // The release at the server and the expiry dialog are each waited for separately.
        assertTrue(settle { !server.isSeatTaken(show, "C5") && !server.isSeatTaken(show, "C6") })
        assertTrue(settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(seating.getString(R.string.expired_session_message)))
    }

    @Test
    fun aReserveWithValidDetailsEndsOnThePreviewWithAStoredTicket() {
        val seating = openSeating()
        val day = LocalDate.now().plusDays(1)
        // The plan spells the month out (dd MMMM yyyy), while the preview and the stored ticket
        // below use the short month (dd MMM yyyy).
        assertEquals(day.format(DateTimeFormatter.ofPattern("dd MMMM yyyy")), seating.findViewById<TextView>(R.id.actv_seating_plain_movie_show_time).text.toString())
        val summary = holdTwoSeats(seating)
        assertTrue(texts(summary.view!!).contains("Baht 10"))
        fill(summary, "sok@example.com")
        tap(summary.view!!.findViewById(R.id.tv_reserve))
        var preview: TicketPreviewFragment? = null
        // The lambda looks the preview up on every round, so preview holds the fragment found on
        // the round where a ticket first appears in the local database; a longer settle(20) is
        // given here.
        assertTrue(settle(20) { preview = seating.supportFragmentManager.fragments.filterIsInstance<TicketPreviewFragment>().firstOrNull(); MyNewTicketDatabase().queryAll().isNotEmpty() })
        // single() also asserts that exactly one ticket was stored.
        val ticket = MyNewTicketDatabase().queryAll().single()
        // The server's order record, found by the stored ticket's transaction number, is what the
        // preview and the ticket are checked against.
        val order = get("api/order/${ticket.transNumber}")
        assertEquals(listOf("C5", "C6"), order["seat"].asString.split(", ").sorted())   // the held seats, booked
        assertEquals(order["bookingNumber"].asString, preview!!.view!!.findViewById<TextView>(R.id.tv_qr_number).text.toString())
        assertEquals(order["bookingNumber"].asString, ticket.bookingNumber)
        assertEquals(10.0, order["price"].asDouble, 0.0)
        assertEquals(listOf("$10", day.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))), listOf(R.id.tv_price, R.id.tv_showtime_date).map { preview!!.view!!.findViewById<TextView>(it).text.toString() })
        assertEquals(listOf("$10", day.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))), listOf(ticket.price, ticket.movieDate))
    }

    @Test
    fun anEmptyEmailShowsItsMessageAndTheReserveSendsNothing() {
        val seating = openSeating()
        val summary = holdTwoSeats(seating)
        fill(summary, "")
        assertEquals(seating.getString(R.string.invalid_email_error_message),
                summary.view!!.findViewById<android.support.design.widget.TextInputLayout>(R.id.tl_email).error.toString())
        tap(summary.view!!.findViewById(R.id.tv_reserve))
        settle(3)
        // A reserve tap while the email error shows must not move on, so the summary stays the
        // last fragment.
        assertTrue(seating.supportFragmentManager.fragments.last() is TicketSummaryFragment)
        // takeRequest with a zero timeout returns null once the recorded requests run out, which
        // ends the sequence, so every request made so far is checked for /api/booking.
        assertTrue(generateSequence { server.server.takeRequest(0, TimeUnit.SECONDS) }.none { it.path.contains("/api/booking") })
    }
}
