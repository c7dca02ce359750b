/*
 * Shows a booking confirmation as a full-screen ticket and saves it to local storage once its QR
 * code is known. Arguments carry the transaction number and a JSON booking model, which
 * onActivityCreated turns back into bookingModel before initView and initListener run. initView
 * fills the views from that model and a local cinema record, then asks the ticket service for
 * booking details. When those details include a QR path, the QR image is loaded into img_qr and
 * insertOrUpdateDB stores a ticket built from the text then on screen.
 */
package com.dalnovex.majorcineplex.features.seat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.dialog.PopupQRDialog
import com.dalnovex.majorcineplex.features.newmyticket.database.MyNewTicketDatabase
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.TicketingsService
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.centsToBath
import com.dalnovex.majorcineplex.utils.extensions.commaInMoney
import com.dalnovex.majorcineplex.utils.extensions.loadMovieBlurBackground
import com.dalnovex.majorcineplex.utils.extensions.loadMovieThumbnail
import com.dalnovex.majorcineplex.utils.extensions.setWindowBrightness
import com.dalnovex.majorcineplex.utils.extensions.stringWithFormat
import com.dalnovex.majorcineplex.utils.extensions.toDate
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_preview_ticket.*
import view.CountdownChronometer
import java.util.Calendar

class TicketPreviewFragment : BaseSeatingFragment() {

    companion object {
        /**
         * Serializes the model with Gson. A null model becomes the JSON text null, which
         * onActivityCreated parses back to null.
         */
        fun newInstance(
            transNumber: String,
            bookingTicket: BookingTicketModel?
        ): TicketPreviewFragment {
            return TicketPreviewFragment().apply {
                arguments = Bundle().apply {
                    // The transaction number is stored under this key despite its name, and
                    // onActivityCreated reads it back from the same key.
                    putString("bookingTicketModelJson", transNumber)
                    putString(
                        "BOOKING_TICKET_OBJECT_BUNDLE_KEY",
                        Gson().toJson(bookingTicket)
                    )
                }
            }
        }

        /**
         * Takes the booking as a JSON string that is already serialized, under a different key;
         * onActivityCreated uses key presence to tell the two factories apart.
         */
        fun newInstanceForActivity(
            transNumber: String,
            bookingTicket: String?
        ): TicketPreviewFragment {
            return TicketPreviewFragment().apply {
                arguments = Bundle().apply {
                    putString("bookingTicketModelJson", transNumber)
                    putString("completeSeatsBookingModel", bookingTicket)
                }
            }
        }
    }

    var bookingModel: BookingTicketModel? = null

    /**
     * Lazy, so the service is built on first use in callBookingInformationAPI, when the fragment
     * already has a context.
     */
    private val mTicketsService by lazy {
        ServiceFactory.makeService(TicketingsService::class.java, context)
    }

    var transNumber: String? = ""
    var thumbnailUrl = ""
    /**
     * Stays empty until the booking response arrives, so a QR tap before then passes an empty path
     * to the dialog.
     */
    var qrPath = ""


    override fun layoutId(): Int = R.layout.fragment_preview_ticket

    override fun onResume() {
        super.onResume()
        // Full brightness for this screen; onPause passes -1f, so the change lasts only while the
        // fragment is resumed.
        mActivity?.let {
            (it as Activity).setWindowBrightness(1f)
        }
        val chronometerCountDown =
            (mActivity?.findViewById(R.id.left_chronometer) as CountdownChronometer?)
        // Stops the host activity's countdown, if that view exists, since booking is finished once
        // this screen shows.
        chronometerCountDown?.stop()
        mActivity?.mActionBar?.hide()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onPause() {
        super.onPause()
        mActivity?.let {
            (it as Activity).setWindowBrightness(-1f)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // Both factories write the transaction number under this key.
            transNumber = it.getString("bookingTicketModelJson")

            // The object key is checked first; if it is absent, the JSON string from
            // newInstanceForActivity is parsed instead.
            bookingModel =
                if (it.containsKey("BOOKING_TICKET_OBJECT_BUNDLE_KEY")) {
                    Gson().fromJson(arguments?.getString(
                        "BOOKING_TICKET_OBJECT_BUNDLE_KEY"
                    ), BookingTicketModel::class.java)
                } else {
                    Gson().fromJson(arguments?.getString(
                        "completeSeatsBookingModel"
                    ), BookingTicketModel::class.java)
                }


        }
        // initView must run after bookingModel is set, as it reads the model and starts the
        // booking request.
        initView()
        initListener()

    }

    /**
     * Builds the stored ticket from the current view text rather than from bookingModel. It must
     * therefore run after initView and after the booking response has filled tv_vista_id and
     * tv_qr_number. createdDate is the time of saving.
     */
    fun insertOrUpdateDB(qrPathBase64: String?) {
        Log.d("TESTXXX", "insertOrUpdateDB : ")
        var myTicket = MyNewTicketDatabase()
        myTicket.qrPath = qrPathBase64
        myTicket.name = actv_seating_plan_movie_name.text.toString()
        myTicket.language = tv_language.text.toString()
        myTicket.rating = tv_rating.text.toString()
        myTicket.cinemaName = tv_cinema_name.text.toString()
        myTicket.thumbnails = thumbnailUrl
        myTicket.seatSelected = tv_seat_selected.text.toString()
        myTicket.movieDate = tv_showtime_date.text.toString()
        myTicket.movieTime = tv_showtime_time.text.toString()
        myTicket.price = tv_price.text.toString()
        myTicket.screenName = tv_theatre_name.text.toString()
        myTicket.bookingId = tv_vista_id.text.toString()
        myTicket.transNumber = transNumber
        myTicket.bookingNumber = tv_qr_number.text.toString()
        myTicket.createdDate = Calendar.getInstance().time
        myTicket.save()

        Log.d("TESTXXX", "save price : " + tv_price.text)
    }

    private fun initView() {
        val showtimeModel = bookingModel?.mShowtimeModel
        val cinemaModel = bookingModel?.mCinemaModel


        // The cinema name comes from the local record matching both id and operatorCode; when none
        // matches, the name view is left empty.
        val mCinemaModel = CinemaModel()
            .queryFirst {
                equalTo("id", cinemaModel?.id).and()
                    .equalTo("operatorCode", cinemaModel?.operatorCode)
            } as CinemaModel?



        val mMovieModel = bookingModel?.mMovieModel
        val thumbnail = mMovieModel?.thumbnail ?: ""

        // Kept in a field so insertOrUpdateDB can store the thumbnail URL with the ticket.
        thumbnailUrl = thumbnail

        acimv_bg_blur.loadMovieBlurBackground(activity, thumbnail)
        acimv_seating_plan_movie_avatar.loadMovieThumbnail(
            activity,
            thumbnail
        )
        actv_seating_plan_movie_name.text = mMovieModel?.name ?: ""
        tv_language.text = showtimeModel?.getLanguages()
        tv_rating.text = mMovieModel?.rating ?: ""
        tv_cinema_name.text = mCinemaModel?.name ?: ""
        tv_seat_selected.text = bookingModel?.getSelectedSeatsText() ?: ""
        showtimeModel?.spotLightShowTime?.toDate("yyyy-MM-dd")
            .stringWithFormat("dd MMM yyyy")
        // Parses the showtime as yyyy-MM-dd and shows it as day, short month name and year.
        tv_showtime_date.text = showtimeModel?.spotLightShowTime?.toDate("yyyy-MM-dd")
            .stringWithFormat("dd MMM yyyy")
        tv_showtime_time.text = showtimeModel?.mTime

        val screenName = bookingModel?.mScreenModel?.getScreenName()
        screenName?.let {
            tv_theatre_name.text =
                getString(R.string.space_comma, it)
        }
        // The total is passed through centsToBath and then commaInMoney before being placed in the
        // thai_money_number string.
        tv_price.text = getString(
            R.string.thai_money_number,
            bookingModel?.getTotalAmount().centsToBath().commaInMoney()
        )

        // This check is case-sensitive, and a null screen name falls through to the grey colour.
        if (screenName?.contains("IMAX") == true) {
            tv_theatre_name.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.sky_dark
                )
            )
        } else {
            tv_theatre_name.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.grey_trans_80
                )
            )
        }
        // Runs after the fields above are filled, because the response handler overwrites the
        // rating and insertOrUpdateDB reads all of these views.
        callBookingInformationAPI()

        tv_close.paintFlags = tv_close.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        tv_close.setOnClickListener {
            val intent = Intent(context, MainActivity::class.java)
            // Starts MainActivity as a new task and clears the old one, so Back cannot return to
            // this booking flow.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    private fun initListener() {
        img_qr.setOnClickListener {
            PopupQRDialog.newInstance(qrPath, tv_qr_number.text.toString())
                .show(childFragmentManager, "popup_info")
        }
    }


    fun callBookingInformationAPI() {
        // A null transaction number is sent as an empty string.
        val single = mTicketsService?.getBookingInformation(transNumber ?: "")
        RestHelper.makeRequest(
            context, single, true,
            Consumer {
                // Drops the response if the fragment no longer has a context, for example once it
                // is detached.
                val ctx = context ?: return@Consumer
                // Views and storage are updated only when a QR path is returned; otherwise the
                // screen keeps the model's values and nothing is saved.
                if (!it.qrPath.isNullOrEmpty()) {
                    tv_vista_id.text = it.bookingId
                    tv_qr_number.text = it.bookingNumber
                    tv_rating.text = it.rating
                    // The relative path is joined to the fixed host; both the dialog and the Glide
                    // request use the result.
                    qrPath = "https://tickets.example" + it.qrPath
                    Log.d("TEST", "QR PATH:" + "https://tickets.example" + it.qrPath)
                    Glide.with(ctx)
                        .asBitmap()
                        .load("https://tickets.example" + it.qrPath)
                        .listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // As the ticket link does (MainActivity), a QR that could not be
                                // loaded is stored by its remote URL instead of Base64 data.
                                insertOrUpdateDB(qrPath)
                                // Returning false lets Glide go on with its default failure
                                // handling for img_qr.
                                return false
                            }

                            // Store the ticket locally together with the loaded QR image
                            override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Encodes the loaded QR at JPEG quality 100, and that Base64 text
                                // is stored in place of the URL.
                                val qrPathBase64 = Utils.encodeToBase64(
                                    resource!!,
                                    Bitmap.CompressFormat.JPEG,
                                    100
                                )

                                insertOrUpdateDB(qrPathBase64)
                                // Returning false lets Glide still place the bitmap into img_qr.
                                return false
                            }
                        })
                        .into(img_qr)
                }
            })
    }
}
