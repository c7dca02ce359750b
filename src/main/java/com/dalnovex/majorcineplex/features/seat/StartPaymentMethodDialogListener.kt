/*
 * Dialog handler that only dismisses the dialog on the positive button and ignores the negative
 * button.
 */
package com.dalnovex.majorcineplex.features.seat

import android.support.v7.app.AlertDialog

import com.dalnovex.majorcineplex.listener.DialogButtonClickListener

class StartPaymentMethodDialogListener : DialogButtonClickListener {
    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
        alertDialog.dismiss()
    }

    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
    }
}
