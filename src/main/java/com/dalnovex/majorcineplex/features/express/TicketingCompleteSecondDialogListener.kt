/*
 * The positive button finishes the host activity of the given fragment, doing nothing once it is
 * detached, and the negative button is ignored.
 */
package com.dalnovex.majorcineplex.features.express

import android.support.v7.app.AlertDialog

import com.dalnovex.majorcineplex.listener.DialogButtonClickListener

internal class TicketingCompleteSecondDialogListener(private val fragment: MainExpressFragment) : DialogButtonClickListener {

    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {}
    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
        fragment.activity?.finish()
    }
}
