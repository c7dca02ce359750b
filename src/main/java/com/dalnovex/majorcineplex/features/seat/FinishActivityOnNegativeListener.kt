/*
 * Dialog button handler that closes the given ticketing activity when the negative button is
 * pressed and ignores the positive button.
 */
package com.dalnovex.majorcineplex.features.seat

import android.support.v7.app.AlertDialog

import com.dalnovex.majorcineplex.listener.DialogButtonClickListener

class FinishActivityOnNegativeListener(val activity: BaseTicketingActivity) : DialogButtonClickListener {
    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
        activity.finish()
    }

    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
    }
}
