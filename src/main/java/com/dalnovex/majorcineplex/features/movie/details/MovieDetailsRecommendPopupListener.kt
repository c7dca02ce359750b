/*
 * Dialog button listener for the recommendation popup; both handlers are empty, so neither button
 * runs any code here.
 */
package com.dalnovex.majorcineplex.features.movie.details

import android.support.v7.app.AlertDialog
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener

class MovieDetailsRecommendPopupListener : DialogButtonClickListener {
    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {

    }
    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {

    }
}
