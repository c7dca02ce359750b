/*
 * Handles the error dialog of a failed movie details request: the positive button closes the
 * dialog and then the activity, while negative does nothing.
 */
package com.dalnovex.majorcineplex.features.movie.details

import android.support.v7.app.AlertDialog
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener

class MovieDetailsRequestErrorListener (private val activity: MovieDetailsActivity) : DialogButtonClickListener {
    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
        alertDialog.dismiss()
        activity.finish()

    }
    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {

    }
}
