/*
 * Shows a full-screen dialog with an image taken from a PopupResponse stored in the fragment
 * arguments. newInstance puts the model into the arguments, onCreate reads it back, and
 * onViewCreated then binds the image and click handlers. If the dialog is built without
 * newInstance, the model stays null. Tapping the image opens its link, and closing with the
 * checkbox ticked saves the start of the current day and a check flag through
 * SharedPreferenceHelper.
 */
package com.dalnovex.majorcineplex.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.AppCompatCheckBox
import android.support.v7.widget.AppCompatImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.response.PopupResponse
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.extensions.loadImageUrl

import java.util.Calendar

class PopupDialog : DialogFragment() {

    companion object {

        fun newInstance(model: PopupResponse): PopupDialog {
            val popup = PopupDialog()
            val bundle = Bundle()
            // Kept in the arguments so the model is restored when the fragment is recreated; the
            // key must match the one read in onCreate.
            bundle.putParcelable("model", model)
            popup.arguments = bundle
            return popup
        }
    }

    var model: PopupResponse? = null

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_popup, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes the window to fill the screen and clears its background, so only the layout's own
        // content shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setStyle(DialogFragment.STYLE_NO_INPUT, android.R.style.Theme)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        view.findViewById<AppCompatImageView>(R.id.popup_close_iv).setOnClickListener {
            // The preferences are written only when the checkbox is ticked; a plain close just
            // dismisses.
            if (view.findViewById<AppCompatCheckBox>(R.id.popup_cb).isChecked) {
                setPopupDate()
                context?.let {
                    SharedPreferenceHelper.getInstance(it).setCheckPopup(true)
                }
            }
            dismiss()
        }

        val imageUrl = model?.imageMobile ?: ""
        val image = view.findViewById<ImageView>(R.id.popup_iv)
        image.loadImageUrl(context, imageUrl)

        view.findViewById<AppCompatImageView>(R.id.popup_iv).setOnClickListener {
            val url = model?.link ?: ""
            // An absent or empty link makes the tap do nothing instead of starting an activity
            // with an empty URI.
            if (url.isEmpty()) return@setOnClickListener
            val uri = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = arguments?.getParcelable("model")
    }

    /**
     * Truncates the current time to local midnight, so a close at 15:42 on any day stores that
     * day's 00:00:00.000 in milliseconds.
     */
    fun setPopupDate() {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        context?.let {
            SharedPreferenceHelper.getInstance(it).setPopupTimeInMilli(calendar.timeInMillis)
        }
    }
}
