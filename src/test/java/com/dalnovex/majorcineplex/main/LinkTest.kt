/*
 * Covers three kinds of link, each opened on SplashActivity and passed on to MainActivity through
 * open, then checked by the intent of the screen it opens. A movie link passes its movie id to the
 * details screen. A seat link passes a booking JSON to the seating screen. The ticket tests first
 * book directly on the test server over HTTP, then open the link with its transaction number. A
 * paid booking (booking_mode 1) is stored in the local ticket database and opens My Tickets; an
 * unpaid one (booking_mode 0, paid by cards) stores nothing.
 */
package com.dalnovex.majorcineplex.main

import android.content.Intent
import android.net.Uri
import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.SplashActivity
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.features.movie.details.refactor.NewMovieDetailsActivity
import com.dalnovex.majorcineplex.features.newmyticket.NewMyTicketActivity
import com.dalnovex.majorcineplex.features.newmyticket.database.MyNewTicketDatabase
import com.dalnovex.majorcineplex.features.seat.SeatingActivity
import com.vicpin.krealmextensions.queryAll
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** A link opens the app on the splash, which hands it to the main screen, which opens the link's screen. */
class LinkTest : StandInTest() {

    /** Opens [link] on the launcher and returns the main screen it forwards to. */
    private fun open(link: String): MainActivity {
        // The ACTION_VIEW intent carries the link into the splash. The intent that next returns
        // for MainActivity is then used to build the main screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, next(splash, MainActivity::class.java)).setup().get()
    }

    /**
     * Cinema id, then -1-, then tomorrow's date as eight digits (BASIC_ISO_DATE), then 1900.
     * Tomorrow keeps the showtime from lying in the past on whatever day the test runs.
     */
    private val tomorrowShow = "0000RVC1-1-" + LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "-1900"

    @Test
    fun movieLinkOpensTheMovieDetails() {
        val details = next(open("http://app-share.example/share?code=m4"), NewMovieDetailsActivity::class.java)
        assertEquals("m4", details.getStringExtra("MOVIE_ID_BUNDLE_KEY"))
    }

    @Test
    fun seatLinkOpensTheSeatPlanOfThatShow() {
        // The link's cinema_id and movie_Id (spelled with a capital I) must come out as cinemaId
        // and movieId in the booking JSON.
        val seating = next(open("http://share.cinema.example/share?cinema_id=0000RVC1&showtime_session_id=$tomorrowShow&movie_Id=m1"), SeatingActivity::class.java)
        assertTrue(seating.getBooleanExtra("fromDeepLink", false))
        val booking = JSONObject(seating.getStringExtra("BOOKING_TICKET_OBJECT_BUNDLE_KEY"))
        assertEquals("0000RVC1", booking.getString("cinemaId"))
        assertEquals("m1", booking.getString("movieId"))
    }

    @Test
    fun ticketLinkStoresTheBookedTicketAndOpensMyTickets() {
        // A reservation made elsewhere (another device) whose link is then opened here.
        val body = """{"booking_mode":"1","session_id":"$tomorrowShow","customer_tel":"012345678","seats":[{"row_index":"1","column_index":"2"}]}"""
        // The booking is posted to api/booking/v2 with a bare OkHttp client, outside the app. The
        // trans_number in the answer is what the link carries.
        val answer = OkHttpClient().newCall(Request.Builder().url(server.url + "api/booking/v2")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().body()!!.string()
        val trans = JSONObject(answer).getString("trans_number")

        next(open("http://ticket-links.example/share?transNumber=$trans"), NewMyTicketActivity::class.java)
        // single() requires exactly one stored ticket. Its name must be the title the server holds
        // for this show, and its QR path must be filled.
        val ticket = MyNewTicketDatabase().queryAll().single()
        assertEquals(trans, ticket.transNumber)
        assertEquals("The River Kingdom", ticket.name)
        assertTrue(ticket.qrPath!!.isNotEmpty())
    }

    @Test
    fun ticketLinkOfAnUnpaidBookingStoresNothing() {
        // Unpaid booking: mode 0 with card payment, on seat column 3 so it does not clash with the
        // paid test's column 2.
        val body = """{"booking_mode":"0","paymentOption":"cards","session_id":"$tomorrowShow","customer_tel":"012345678","seats":[{"row_index":"1","column_index":"3"}]}"""
        val answer = OkHttpClient().newCall(Request.Builder().url(server.url + "api/booking/v2")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().body()!!.string()
        val main = open("http://ticket-links.example/share?transNumber=" + JSONObject(answer).getString("trans_number"))
        // Gives the link lookup time to finish before checking that nothing was stored.
        settle(3)
        assertTrue(MyNewTicketDatabase().queryAll().isEmpty())
        // Drains every activity the main screen started; none of them may be My Tickets.
        assertTrue(generateSequence { org.robolectric.Shadows.shadowOf(main).nextStartedActivity }.none { it.component?.className == NewMyTicketActivity::class.java.name })
    }
}
