/*
 * Passes the dialog whose negative or positive button was pressed back to the handler.
 */
package com.dalnovex.majorcineplex.listener

import android.support.v7.app.AlertDialog

/**
 * Uses the support-library AlertDialog.
 */
interface DialogButtonClickListener {
    fun onNegativeButtonClicked(alertDialog: AlertDialog)
    fun onPositiveButtonClicked(alertDialog: AlertDialog)
}
