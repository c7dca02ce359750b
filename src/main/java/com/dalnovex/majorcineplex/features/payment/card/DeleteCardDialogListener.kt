/*
 * Handles the buttons of the confirmation dialog for deleting a card: positive asks the owning
 * PaymentCardListActivity to delete the held card, then closes the dialog, and negative only
 * closes it.
 */
package com.dalnovex.majorcineplex.features.payment.card

import android.support.v7.app.AlertDialog
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.response.PaymentCardModel

class DeleteCardDialogListener(private val activity: PaymentCardListActivity, private val item: PaymentCardModel?) : DialogButtonClickListener {
    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
        activity.requestDeleteCard(item)
        alertDialog.dismiss()
    }

    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
        alertDialog.dismiss()
    }
}
