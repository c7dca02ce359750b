/*
 * Dialog handler whose positive button asks the ticketing activity to request the seat plan again
 * for the given booking when the result code is 8, then dismisses the dialog; the negative button
 * does nothing.
 */
package com.dalnovex.majorcineplex.features.seat

import android.support.v7.app.AlertDialog

import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.BookingTicketModel

class RequestSetSeatDialogListener(val resultCode: Int?,
                                   val activity: BaseTicketingActivity,
                                   val bookingObject: BookingTicketModel?) : DialogButtonClickListener {
    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
        // A null or different result code skips the reload but still reaches the dismiss below.
        if (resultCode != null) {
            if (resultCode == 8) {
                // First parameter keeps its default value
                activity.requestSeatsPlanData(bookingObject = bookingObject)
            }
        }
        alertDialog.dismiss()
    }

    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
    }
}
