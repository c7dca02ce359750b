/*
 * The positive callback dismisses the dialog first and then calls finish on the activity given at
 * construction, so no dialog is left over the closing screen.
 */
package com.dalnovex.majorcineplex.features.seat

import android.support.v7.app.AlertDialog

import com.dalnovex.majorcineplex.listener.DialogButtonClickListener

/**
 * Listener of the seat-plan error dialog. Without a seat plan there is nothing to book, so the
 * positive button closes the ticketing screen; the negative button does nothing.
 */
class SeatsPlanErrorListener(val activity: BaseTicketingActivity) : DialogButtonClickListener {
    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
        alertDialog.dismiss()
        activity.finish()
    }

    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
    }
}
