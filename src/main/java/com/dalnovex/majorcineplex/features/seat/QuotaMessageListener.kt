/*
 * The positive callback dismisses only the dialog it receives, so the activity's state and the
 * current seat selection are left untouched. The negative callback does nothing.
 */
package com.dalnovex.majorcineplex.features.seat

import android.support.v7.app.AlertDialog

import com.dalnovex.majorcineplex.listener.DialogButtonClickListener

/**
 * Listener of the student out-of-quota message. The message only informs: the booking goes on
 * with the normal ticket types, so the positive button just closes the dialog and leaves the
 * seat plan on screen.
 */
class QuotaMessageListener(val activity: BaseTicketingActivity) : DialogButtonClickListener {
    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
        alertDialog.dismiss()
    }

    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
    }
}
