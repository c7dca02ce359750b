/*
 * Shows a booked ticket by reading the reservation and booking from the launching intent and
 * placing a TicketPreviewFragment in the container. Pressing back starts MainActivity as a fresh
 * task.
 */
package com.dalnovex.majorcineplex.payment

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.google.gson.Gson
import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.features.seat.TicketPreviewFragment
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.response.ReserveResponse

class PreviewTicketActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_ticket)

        // The reservation comes under "CARD_NAME" and the booking comes as JSON under
        // "CARD_NUMBER". A missing reservation gives an empty transNumber.
        val id = intent.getParcelableExtra<ReserveResponse>("CARD_NAME")
        val bookingObjectString = intent.getStringExtra("CARD_NUMBER")
        val bookingObject = Gson().fromJson(bookingObjectString, BookingTicketModel::class.java)
        this.goToPreviewTicket(id?.transNumber ?: "", bookingObject)
    }

    /**
     * The booking is turned back into JSON because the fragment factory takes it as a string.
     */
    fun goToPreviewTicket(transNumber: String, bookingObject: BookingTicketModel) {
        val ft = supportFragmentManager.beginTransaction()
        val fragment = TicketPreviewFragment.newInstanceForActivity(
                transNumber,
                Gson().toJson(bookingObject)
        )
        ft.add(R.id.fl_fragment_container, fragment)

        // commitAllowingStateLoss lets the add go through even after the activity state was saved.
        ft.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK drops the whole current task, so back from MainActivity cannot
        // return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
