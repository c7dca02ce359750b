/*
 * Shows one booked ticket as a page. newInstance stores the ticket in the arguments bundle under
 * "CINEMA_OBJECT", and onActivityCreated reads it back, copies each text field into its view,
 * renders the QR image and colours the screen name. The QR source is kept in qrPath so that the
 * listener set up last by initListener can hand it to PopupQRDialog, together with the booking
 * number on screen. Every view lookup is forced non-null, so the layout must contain all the
 * listed ids and the view must exist when onActivityCreated runs.
 */
package com.dalnovex.majorcineplex.features.newmyticket.adapter

import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.dialog.PopupQRDialog
import com.dalnovex.majorcineplex.features.newmyticket.database.MyNewTicketDatabase
import com.dalnovex.majorcineplex.utils.extensions.loadImageUrl
import com.dalnovex.majorcineplex.utils.extensions.loadMovieThumbnail

class NewMyTicketFragment : BaseFragment() {
    companion object {
        /**
         * The ticket is stored as a Parcelable under the same key that onActivityCreated reads, so
         * it passes through MyNewTicketDatabase's CREATOR whenever the bundle is parcelled.
         */
        fun newInstance(myTicket: MyNewTicketDatabase): NewMyTicketFragment {
            return NewMyTicketFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("CINEMA_OBJECT", myTicket)
                }
            }
        }
    }

    override fun layoutId() = R.layout.fragment_new_my_ticket

    /**
     * Holds the QR source that the click listener passes to the popup.
     */
    var qrPath: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing argument gives null, and each myTicket?. below then sets the text to null,
        // which a TextView shows as empty.
        val myTicket = arguments?.getParcelable("CINEMA_OBJECT") as MyNewTicketDatabase?
        view?.findViewById<ImageView>(R.id.acimv_seating_plan_movie_avatar)!!.loadMovieThumbnail(activity,myTicket?.thumbnails)
        view?.findViewById<TextView>(R.id.actv_seating_plan_movie_name)!!.text=myTicket?.name
        view?.findViewById<TextView>(R.id.tv_language)!!.text=myTicket?.language
        view?.findViewById<AppCompatTextView>(R.id.tv_rating)!!.text=myTicket?.rating
        view?.findViewById<TextView>(R.id.tv_cinema_name)!!.text=myTicket?.cinemaName
        view?.findViewById<AppCompatTextView>(R.id.tv_seat_selected)!!.text=myTicket?.seatSelected
        view?.findViewById<TextView>(R.id.tv_showtime_date)!!.text=myTicket?.movieDate
        view?.findViewById<TextView>(R.id.tv_showtime_time)!!.text=myTicket?.movieTime
        view?.findViewById<TextView>(R.id.tv_theatre_name)!!.text=myTicket?.screenName
        view?.findViewById<TextView>(R.id.tv_price)!!.text=myTicket?.price
        view?.findViewById<TextView>(R.id.tv_qr_number)!!.text=myTicket?.bookingNumber
        view?.findViewById<TextView>(R.id.tv_vista_id)!!.text=myTicket?.bookingId

        // A URL is loaded as an image, anything else is treated as a Base64-encoded bitmap
        qrPath = myTicket?.qrPath ?: ""
        // The scheme may appear anywhere in the value, not only at its start; a Base64 string has
        // no scheme and goes to the decode branch.
        if(qrPath.contains("http://") || qrPath.contains("https://")){
            view?.findViewById<ImageView>(R.id.img_qr)!!.loadImageUrl(context, qrPath)
        }else{
            qrPath = myTicket?.qrPath ?: ""
            // An empty source leaves the image view untouched, and nothing is decoded.
            if(qrPath !="") {
                // Base64.decode throws IllegalArgumentException on malformed input, and
                // decodeByteArray returns null for bytes that are not an image, which clears the
                // view.
                val bytes = Base64.decode(qrPath, Base64.DEFAULT);
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                view?.findViewById<AppCompatImageView>(R.id.img_qr)!!.setImageBitmap(bitmap)
            }
        }
        // qrPath ends up as the raw stored value, either a URL or Base64, and that is what the
        // popup receives.
        qrPath= myTicket?.qrPath ?: ""

        // The match is case-sensitive, so only a name containing "IMAX" gets sky_dark; "Imax" or a
        // null name falls to grey_trans_80.
        val isImax = myTicket?.screenName?.contains("IMAX") ?: false
        if(isImax){
            view?.findViewById<TextView>(R.id.tv_theatre_name)!!.setTextColor(ContextCompat.getColor(context!!,R.color.sky_dark))
        }else{
            view?.findViewById<TextView>(R.id.tv_theatre_name)!!.setTextColor(ContextCompat.getColor(context!!,R.color.grey_trans_80))
        }

        initListener()

    }

    fun initListener() {
        view?.findViewById<AppCompatImageView>(R.id.img_qr)!!.setOnClickListener {
            // qrPath and tv_qr_number are read when the QR image is clicked, not when the listener
            // is set, so the popup gets whatever they hold at that moment.
            PopupQRDialog.newInstance(qrPath, view?.findViewById<TextView>(R.id.tv_qr_number)!!.text.toString()).show(childFragmentManager, "popup_info")

        }
    }
}
