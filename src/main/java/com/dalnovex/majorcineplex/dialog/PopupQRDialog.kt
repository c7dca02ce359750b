/*
 * Shows a full-screen dialog with a QR code image and a number below it. newInstance stores both
 * strings in the arguments, onCreate reads them back with empty-string defaults, and onViewCreated
 * draws the code. The QR value is treated either as an image URL or as Base64 image data,
 * depending on whether it contains an http or https scheme.
 */
package com.dalnovex.majorcineplex.dialog

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.utils.extensions.loadImageUrl

class PopupQRDialog : DialogFragment() {
    companion object {
        fun newInstance(qrPath: String?, numberId: String?): PopupQRDialog {
            val popup = PopupQRDialog()
            val bundle = Bundle()
            // Null values are accepted here; onCreate turns them into empty strings.
            bundle.putString("qr", qrPath)
            bundle.putString("number_id", numberId)
            popup.arguments = bundle
            return popup
        }
    }

    var qrPath: String = ""
    var numberId: String = ""

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_popup_qr, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setStyle(DialogFragment.STYLE_NO_INPUT, android.R.style.Theme)

        // The QR code comes either as an image URL or as Base64-encoded image data
        if (qrPath.contains("http://") || qrPath.contains("https://")) {
            val imageView = view.findViewById<ImageView>(R.id.popup_qr_code_iv)
            imageView.loadImageUrl(context, qrPath)
        } else {
            // Input that is not valid Base64 makes decode throw IllegalArgumentException.
            val decodedString = Base64.decode(qrPath, Base64.DEFAULT)
            // decodeByteArray returns null when the bytes are not a supported image, which leaves
            // the image view empty.
            val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            view.findViewById<AppCompatImageView>(R.id.popup_qr_code_iv).setImageBitmap(decodedByte)
        }
        // Shown as given, so an empty string leaves the text view blank.
        view.findViewById<AppCompatTextView>(R.id.popup_qr_number_tv).text = numberId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        qrPath = arguments?.getString("qr") ?: ""
        numberId = arguments?.getString("number_id") ?: ""
    }

}
