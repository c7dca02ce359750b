/*
 * Tests the saved-tickets screen against rows written directly to the Realm store. store saves one
 * ticket row. bookAtStandIn makes a real booking over HTTP to get a trans number. openSavedTickets
 * opens the screen from the Movies tab. The tests count the pager's pages and read the movie names
 * and booking numbers shown; for pending rows they read Realm again to see what the screen wrote
 * back.
 */
package com.dalnovex.majorcineplex.tickets

import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.dialog.PopupQRDialog
import com.dalnovex.majorcineplex.features.newmyticket.NewMyTicketActivity
import com.dalnovex.majorcineplex.features.newmyticket.adapter.NewMyTicketFragment
import com.dalnovex.majorcineplex.features.newmyticket.database.MyNewTicketDatabase
import com.dalnovex.majorcineplex.tabbar.TabMoviesFragment
import com.google.gson.JsonParser
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date

/** The device's saved tickets, opened from the Movies tab's ticket icon. */
class SavedTicketsTest : StandInTest() {

    /**
     * A Base64 string stored as the qrPath of each non-pending row.
     */
    private val qrPng = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="

    /**
     * Saves one row through Realm. createdDate is set minutesAgo before now, so 60 means one hour
     * back, and this gives the newest-first order the tests expect.
     */
    private fun store(trans: String, movie: String, minutesAgo: Long, pending: Boolean = false, number: String? = null) =
            MyNewTicketDatabase().apply {
                transNumber = trans; name = movie; cinemaName = "Stand-in Mall"; bookingNumber = number
                // A pending row has isPayment set to true and no qrPath, while a paid row gets
                // qrPng.
                qrPath = if (pending) null else qrPng; isPayment = pending
                createdDate = Date(System.currentTimeMillis() - minutesAgo * 60_000)
            }.save()

    /** Books a seat at the stand-in as the booking screen does; returns the order's trans number. */
    private fun bookAtStandIn(col: Int): String {
        // The session id puts tomorrow's date, as yyyyMMdd, between a fixed prefix and a fixed
        // suffix, so the id changes each day the test runs.
        val show = "0000RVC1-1-" + LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "-1030"
        // Books one seat, row 1 at column col; the test books columns 3 and 4, so the two orders
        // ask for different seats.
        val body = """{"session_id":"$show","customer_tel":"012345678","paymentOption":"cards","seats":[{"row_index":"1","column_index":"$col"}]}"""
        val call = OkHttpClient().newCall(Request.Builder().url(server.url + "api/booking/v2")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build())
        // execute() blocks until the response arrives, and use closes the response afterwards. A
        // missing body or a missing trans_number field throws and fails the test.
        return call.execute().use { JsonParser().parse(it.body()!!.string()).asJsonObject.get("trans_number").asString }
    }

    private fun openSavedTickets(): NewMyTicketActivity {
        val main = startMain()
        val movies = main.supportFragmentManager.fragments.filterIsInstance<TabMoviesFragment>().single()
        // The right action-bar icon of the Movies tab opens the screen; the started activity is
        // then built from next, because Robolectric does not launch it.
        movies.view!!.findViewById<View>(R.id.img_action_bar_right).performClick()
        return Robolectric.buildActivity(NewMyTicketActivity::class.java, next(main, NewMyTicketActivity::class.java)).setup().get()
    }

    private fun pages(activity: NewMyTicketActivity) =
            activity.supportFragmentManager.fragments.filterIsInstance<NewMyTicketFragment>().filter { it.view != null }

    private fun movieName(page: NewMyTicketFragment) = page.view!!.findViewById<TextView>(R.id.actv_seating_plan_movie_name).text.toString()

    @Test
    fun twoSavedTicketsShowAsTwoPagesAndTheQrOpensFullScreen() {
        store("T1", "Night Shift", 5, number = "00001111")
        store("T2", "The River Kingdom", 60, number = "00002222")
        val activity = openSavedTickets()
        val pager = activity.findViewById<ViewPager>(R.id.ticket_viewpager)
        assertTrue(settle { pages(activity).size == 2 })
        assertEquals(2, pager.adapter!!.count)
        // newest first: the page in view is the later one
        assertEquals("Night Shift", movieName(pages(activity).first { it.view!!.left == pager.scrollX }))
        assertEquals(setOf("Night Shift", "The River Kingdom"), pages(activity).map { movieName(it) }.toSet())

        val first = pages(activity).first { movieName(it) == "Night Shift" }
        first.view!!.findViewById<View>(R.id.img_qr).performClick()
        assertTrue(settle { first.childFragmentManager.findFragmentByTag("popup_info")?.view != null })
        val popup = first.childFragmentManager.findFragmentByTag("popup_info") as PopupQRDialog
        // The popup shows only the booking number of the ticket that was clicked.
        assertEquals(listOf("00001111"), texts(popup.view!!))
    }

    @Test
    fun aPendingTicketIsPromotedOnlyWhenTheStandInReportsItPaid() {
        val paid = bookAtStandIn(3)
        val unpaid = bookAtStandIn(4)
        assertTrue(server.markPaid(paid))
        store("T1", "Night Shift", 60, number = "00001111")
        store(paid, "The River Kingdom", 5, pending = true)
        // The pending rows carry the server's trans numbers, and the unpaid one is the newest of
        // the three rows.
        store(unpaid, "Little Tuk-Tuk", 1, pending = true)

        val activity = openSavedTickets()
        val pager = activity.findViewById<ViewPager>(R.id.ticket_viewpager)
        // Two pages are expected, the paid ticket and T1, because the unpaid ticket is not shown.
        assertTrue(settle { pager.adapter?.count == 2 && pages(activity).size == 2 })
        // the paid one, the newest shown, is the first page, with the booking number from the server
        val promoted = MyNewTicketDatabase().queryAll().first { it.transNumber == paid }
        assertFalse(promoted.isPayment)
        // qrPath was null while the ticket was pending and is now an https URL ending in
        // /qr/<trans>.png.
        assertTrue(promoted.qrPath!!.startsWith("https://") && promoted.qrPath!!.endsWith("/qr/$paid.png"))
        assertTrue(settle { pages(activity).map { movieName(it) }.toSet() == setOf("The River Kingdom", "Night Shift") })
        val page = pages(activity).first { movieName(it) == "The River Kingdom" }
        assertEquals(promoted.bookingNumber, page.view!!.findViewById<TextView>(R.id.tv_qr_number).text.toString())
        // the unpaid one stays pending and hidden
        assertTrue(MyNewTicketDatabase().queryAll().first { it.transNumber == unpaid }.isPayment)
    }

    @Test
    fun noSavedTicketShowsTheEmptyState() {
        val activity = openSavedTickets()
        settle(2)
        assertEquals(0, activity.findViewById<ViewPager>(R.id.ticket_viewpager).adapter!!.count)
        // Nothing is stored in this test, so the pager is empty and the empty-state string is
        // shown.
        assertTrue(texts(activity).contains(activity.getString(R.string.new_my_ticket_empty)))
    }
}
