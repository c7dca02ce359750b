/*
 * The action depends on the resultCode captured when the listener was built. Any non-null code
 * reloads the seat plan through requestSeatsPlanData for the same bookingObject, and null only
 * dismisses the dialog. bookingObject may be null and is passed on as it is. The negative callback
 * is empty.
 */
package com.dalnovex.majorcineplex.features.seat

import android.support.v7.app.AlertDialog

import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.BookingTicketModel

/**
 * Listener of the set-seat error dialog. When the server answered with a result code the seats
 * could not be held (taken meanwhile, invalid choice), so the positive button reloads the seat
 * plan for a fresh selection; without a result code it only closes the dialog.
 */
class SetSeatErrorListener(val resultCode: Int?,
                           val activity: BaseTicketingActivity,
                           val bookingObject: BookingTicketModel?) : DialogButtonClickListener {
    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
        alertDialog.dismiss()
        if (resultCode != null) {
            activity.requestSeatsPlanData(bookingObject = bookingObject)
        }
    }

    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
    }
}
