/*
 * Shows the saved tickets in a full-screen pager, with a banner pager fetched from the server. On
 * create it shows the records not marked isPayment, newest first, and checks each isPayment record
 * against the booking API. A check that returns bookingMode 0 and status 0 copies the QR path,
 * booking id, booking number and rating into the stored record. It then clears isPayment, saves
 * the record, reloads the list and rebuilds the pager. Screen brightness is forced to full on
 * resume and released on pause.
 */
package com.dalnovex.majorcineplex.features.newmyticket

import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.features.banner.BannerAdapter
import com.dalnovex.majorcineplex.features.newmyticket.adapter.NewMyTicketPagerAdapter
import com.dalnovex.majorcineplex.features.newmyticket.database.MyNewTicketDatabase
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.response.BannerList
import com.dalnovex.majorcineplex.model.response.TicketPreviewResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.BannerService
import com.dalnovex.majorcineplex.remote.interfaces.TicketingsService
import com.dalnovex.majorcineplex.utils.extensions.setWindowBrightness
import com.vicpin.krealmextensions.createOrUpdate
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_new_my_ticket.*

class NewMyTicketActivity : BaseActivity() {

    // Holds the displayed tickets, rebuilt in onCreate and after each confirmed check, then handed
    // to the pager adapter.
    var ticketList: List<MyNewTicketDatabase>? = null

    private val mCinemasService by lazy { ServiceFactory.makeService(BannerService::class.java, this) }
    private val mTicketsService by lazy { ServiceFactory.makeService(TicketingsService::class.java, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_my_ticket)

        // For example, tickets created at 3, 1 and 2 are shown in the order 3, 2, 1.
        ticketList = MyNewTicketDatabase().queryAll().filter {
            !it.isPayment
        }.sortedByDescending {
            it.createdDate
        }

        // Sends one request per pending ticket, with a null transNumber sent as an empty string.
        for (ticket in MyNewTicketDatabase().queryAll().filter { it.isPayment }) {
            checkTicketAPI(ticket.transNumber ?: "")
        }

        initAdapter()
        initBannerAdapter()
    }

    private fun checkTicketAPI(transNumber: String) {

        RestHelper.makeRequest(this, mTicketsService?.getBookingInformation(transNumber), true, Consumer<TicketPreviewResponse> {
            // Any other mode or status leaves the stored record unchanged and still marked
            // isPayment.
            if (it.bookingMode == 0 && it.status == 0) {
                val length = it.qrPath?.length
                val bookingId = it.bookingId
                val bookingNumber = it.bookingNumber
                val rating = it.rating

                Log.d("TEST", "RESPONSE QR PATH")

                // If no record matches the transNumber, the safe calls below skip every update and
                // the save.
                val currentTicket = MyNewTicketDatabase().queryFirst {
                    equalTo("transNumber", transNumber)
                }

                // qrPath is a path on the ticket host (as stored by MainActivity's ticket link).
                currentTicket?.qrPath = "https://ticket-site.example${it.qrPath}"
                currentTicket?.bookingId = bookingId
                currentTicket?.bookingNumber = bookingNumber
                currentTicket?.rating = rating
                // Clearing the flag moves the ticket into the displayed set and keeps later
                // launches from checking it again.
                currentTicket?.isPayment = false

                currentTicket?.createOrUpdate()

                // Refreshed with the same filter as onCreate, so the just-confirmed ticket joins the list.
                ticketList = MyNewTicketDatabase().queryAll().filter {
                    !it.isPayment
                }.sortedByDescending {
                    it.createdDate
                }

                // Each confirmed check replaces the whole pager adapter and reattaches the close
                // listener.
                initAdapter()

            }
        })
    }

    private fun initAdapter() {
        ticket_viewpager.adapter = NewMyTicketPagerAdapter(supportFragmentManager).also {
            it.ticketList = ticketList
        }

        // The OR adds underlining while keeping the view's other paint flags.
        ticket_close_tv.paintFlags = ticket_close_tv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        ticket_close_tv.setOnClickListener { finish() }
    }

    private fun initBannerAdapter() {
        RestHelper.makeRequest(this, mCinemasService?.getBannerHomePage(), true, Consumer<BannerList> {
            // Only a successful response replaces the banner adapter; a null bannerList in a
            // successful response throws.
            if (it.isSuccess(this)) {
                banner_ticket_viewpager.adapter = BannerAdapter(supportFragmentManager).also { adapter ->
                    adapter.bannerList = it.bannerList!!
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so full brightness lasts only while this screen is in the
        // foreground.
        setWindowBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL)
        mActionBar?.hide()
        // The fullscreen flag is added on every resume, and onPause never removes it.
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onPause() {
        super.onPause()
        // Returns brightness control to the system setting when the screen leaves the foreground.
        setWindowBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
    }
}
