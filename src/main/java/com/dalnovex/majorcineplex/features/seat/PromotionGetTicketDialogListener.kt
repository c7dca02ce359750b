/*
 * Dialog handler whose positive button tells the host activity to end its countdown timer at once;
 * the safe cast skips this when the fragment is detached or hosted elsewhere, and the negative
 * button does nothing.
 */
package com.dalnovex.majorcineplex.features.seat

import android.support.v7.app.AlertDialog

import com.dalnovex.majorcineplex.listener.DialogButtonClickListener

class PromotionGetTicketDialogListener(val fragment: TicketSummaryFragment) : DialogButtonClickListener {
    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
        (fragment.activity as? SeatingActivity)?.finishLeftTimerCountDownNow()
    }

    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
    }
}
