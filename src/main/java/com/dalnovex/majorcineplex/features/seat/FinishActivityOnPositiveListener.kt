/*
 * Dialog button handler that closes the given ticketing activity when the positive button is
 * pressed and ignores the negative button.
 */
package com.dalnovex.majorcineplex.features.seat

import android.support.v7.app.AlertDialog

import com.dalnovex.majorcineplex.listener.DialogButtonClickListener

class FinishActivityOnPositiveListener(val activity: BaseTicketingActivity) : DialogButtonClickListener {
    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
        activity.finish()
    }

    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
    }
}
