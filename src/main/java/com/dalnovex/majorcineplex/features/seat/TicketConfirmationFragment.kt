/*
 * Shows the confirmation screen after a seat booking, or for a saved ticket, and fills one layout
 * from two sources: the CompleteSeatsBookingModel passed in the arguments and the base class's
 * mBookingObject. A companion newInstance packs the booking model into the argument bundle.
 * onActivityCreated unpacks it before initView reads it. initView then fills the movie, cinema,
 * seat, time, price, tax and QR views, picks which of the reservation, MGen or non-MGen sections
 * stay visible, may show a notice dialog, and hands off to manageBanner for the promotion slider.
 * onResume and onPause switch the window's brightness and fullscreen state while the screen is in
 * front.
 */
package com.dalnovex.majorcineplex.features.seat

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.denzcoskun.imageslider.ImageSlider
import com.denzcoskun.imageslider.interfaces.ItemClickListener
import com.denzcoskun.imageslider.models.SlideModel
import com.google.zxing.BarcodeFormat
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingModel
import com.dalnovex.majorcineplex.model.response.FriendGoWith
import com.dalnovex.majorcineplex.model.response.MyRewardModel
import com.dalnovex.majorcineplex.model.response.MyTicketModel
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.FormatUtils
import com.dalnovex.majorcineplex.utils.QrCodeUtils
import com.dalnovex.majorcineplex.utils.RoundImageHelper
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.commaInMoney
import com.dalnovex.majorcineplex.utils.extensions.loadMovieBlurBackground
import com.dalnovex.majorcineplex.utils.extensions.loadMovieThumbnail
import com.dalnovex.majorcineplex.utils.extensions.setWindowBrightness
import com.vicpin.krealmextensions.queryFirst
import java.text.SimpleDateFormat
import java.util.ArrayList
import view.CountdownChronometer

class TicketConfirmationFragment : BaseSeatingFragment() {

    /**
     * Set only in onActivityCreated from the argument bundle, so initView must run after that
     * assignment or this lateinit throws on first read.
     */
    private lateinit var completeSeatsBookingModel: CompleteSeatsBookingModel

    /**
     * Seat text from the saved-ticket path. When present, initView shows it in place of the seats
     * derived from mBookingObject.
     */
    private var seatSelected: String? = null
    /**
     * When true, initView's when block shows the reservation section; this check runs before the
     * MGen membership check.
     */
    private var isReservation: Boolean = false

    private var mFriendsGoWithList: ArrayList<FriendGoWith>? = null
    private var mVistaBookingNumber: String? = null
    private var mOrderID: String? = null

    /**
     * Forces full brightness, for reading the QR code, and logs a screen name chosen by login
     * state. It also stops the activity's left_chronometer countdown so no timer keeps running on
     * the confirmation screen, and hides the action bar to go fullscreen.
     */
    override fun onResume() {
        super.onResume()
        mActivity?.setWindowBrightness(1f)
        if (mActivity?.mIsLoggedIn == true) {
            MajorApplication.trackScreenView(requireActivity(), "confirmation_login")
        } else {
            MajorApplication.trackScreenView(requireActivity(), "confirmation_no_login")
        }
        mActivity?.findViewById<CountdownChronometer>(R.id.left_chronometer)?.stop()
        mActivity?.mActionBar?.hide()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Pairs with onResume: the 1f brightness set there is replaced with -1f whenever the fragment
     * leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        mActivity?.setWindowBrightness(-1f)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {

            // The parcelable put in by newInstance must be present; the !! throws if the bundle
            // lacks it.
            completeSeatsBookingModel = it.getParcelable<CompleteSeatsBookingModel>("BOOKING_TICKET_OBJECT_BUNDLE_KEY")!!
            it.getString("seating_plan")?.let { seat -> seatSelected = seat }
        }

        // Runs here rather than in onCreate because initView relies on requireView(), which only
        // returns once the view exists.
        initView()
    }

    /**
     * Fills every view in one pass. Optional values fall back to blank text, or leave the view
     * untouched, instead of failing.
     */
    @SuppressLint("SetTextI18n", "RestrictedApi", "SimpleDateFormat")
    private fun initView() {

        val showtimeModel = mBookingObject?.mShowtimeModel
        val cinemaModel = mBookingObject?.mCinemaModel
        // Looks up the cached cinema row matching both id and operatorCode. If none matches, the
        // cinema name shows blank and the tax-id fields keep their layout text.
        val mCinema = CinemaModel().queryFirst {
            equalTo("id", cinemaModel?.id)
                    .and()
                    .equalTo("operatorCode", cinemaModel?.operatorCode)
        }

        val movieModel = mBookingObject?.mMovieModel

        // The show's date and time: spotLightShowTime on the seat-plan path, mTime on express. A
        // null date skips both the date and time fields.
        val date = FormatUtils.toDate(
            showtimeModel?.spotLightShowTime ?: showtimeModel?.mTime ?: "",
            "yyyy-MM-dd HH:mm", false
        )

        // Movie info
        val posterUrl = movieModel?.thumbnail ?: ""
        requireView().findViewById<ImageView>(R.id.acimv_bg_blur)
            .loadMovieBlurBackground(activity, posterUrl)

        requireView().findViewById<ImageView>(R.id.acimv_seating_plan_movie_avatar)
            .loadMovieThumbnail(activity, posterUrl)

        requireView().findViewById<TextView>(R.id.actv_seating_plan_movie_name).text = movieModel?.name ?: ""
        requireView().findViewById<TextView>(R.id.tv_language).text = showtimeModel?.getLanguages()
        requireView().findViewById<AppCompatTextView>(R.id.tv_rating).text = movieModel?.rating ?: ""
        //Cinema
        requireView().findViewById<TextView>(R.id.tv_cinema_name).text = mCinema?.name ?: ""
        //Seat
        requireView().findViewById<AppCompatTextView>(R.id.tv_seat_selected).text = seatSelected
            ?: mBookingObject?.getSelectedSeatsText()
                    ?: ""
        //Date And Time
        date?.let {
            requireView().findViewById<TextView>(R.id.tv_showtime_date).text =
                    SimpleDateFormat("dd MMM yyyy").format(it)
            requireView().findViewById<TextView>(R.id.tv_showtime_time).text =
                    SimpleDateFormat("HH:mm").format(it)
        }
        //theatre
        mBookingObject?.mScreenModel?.getScreenName()?.let { nameScreen ->
            requireView().findViewById<TextView>(R.id.tv_theatre_name).text =
                    getString(R.string.space_comma, nameScreen)
        }
        //Price
        val price = getString(R.string.price_format, ((mBookingObject?.getTotalAmount() ?: 0) / 100).commaInMoney())
        // The total amount above is divided by 100 before commaInMoney formats it, so a total of
        // 25000 is shown as 250. A missing booking object gives 0.
        requireView().findViewById<TextView>(R.id.tv_price).text = price
        //Tax Inv
        completeSeatsBookingModel.vistaTransNumber?.let {
            // The same invoice number is written into the normal, MGen and reservation copies of
            // the field, so whichever section initView leaves visible shows it.
            requireView().findViewById<TextView>(R.id.tv_tax_inv).text =
                    getString(R.string.tax_inv_format, it)
            requireView().findViewById<TextView>(R.id.tv_tax_inv_mgen).text =
                    getString(R.string.tax_inv_format, it)
            requireView().findViewById<TextView>(R.id.tv_tax_inv_reservation).text =
                    getString(R.string.tax_inv_format, it)
        }

        mCinema?.cinemaTaxId?.let {
            requireView().findViewById<TextView>(R.id.tv_tax_id).text =
                    getString(R.string.tax_id_format, it)
            requireView().findViewById<TextView>(R.id.tv_tax_id_mgen).text =
                    getString(R.string.tax_id_format, it)
            requireView().findViewById<TextView>(R.id.tv_tax_id_reservation).text =
                    getString(R.string.tax_id_format, it)
        }

        //qrCode
        completeSeatsBookingModel.vistaBookingNumber?.let {
            // The QR image is requested at 300 by 300 from the booking number. If encoding returns
            // null, the image view is left unset, but the number text is still shown.
            val bitmap: Bitmap? = QrCodeUtils.encodeAsBitmap(
                it,
                BarcodeFormat.QR_CODE,
                300,
                300
            )
            requireView().findViewById<TextView>(R.id.tv_qr_number).text = it

            bitmap?.let {
                requireView().findViewById<AppCompatImageView>(R.id.img_qr)
                    .setImageBitmap(RoundImageHelper.getRoundedCornerBitmap(bitmap, 0))
            }

            // Formats the points with one decimal place, so 12.345 shows as 12.3. The points
            // labels are only set when a booking number exists.
            val point = String.format("%.1f", mBookingObject?.getPlusPoint())

            requireView().findViewById<TextView>(R.id.tv_mgen_point).text =
                getString(R.string.plus_mgen_point, point)
            requireView().findViewById<TextView>(R.id.tv_point).text =
                getString(R.string.before_mgen, point)
        }

        // The match is case-sensitive: a screen name such as "IMAX Laser" gets the sky_dark
        // colour, while "Imax" falls back to grey.
        val isIMAX =
            (mBookingObject?.mScreenModel?.getScreenName() != null && (mBookingObject!!.mScreenModel?.getScreenName()!!.contains(
                "IMAX"
            )))

        if (isIMAX) {
            requireView().findViewById<TextView>(R.id.tv_theatre_name)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.sky_dark))
        } else {
            requireView().findViewById<TextView>(R.id.tv_theatre_name)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_trans_80))
        }

        // Finishes the whole hosting activity rather than popping just this fragment.
        requireView().findViewById<TextView>(R.id.tv_close).apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }.setOnClickListener {
           activity?.finish()
        }

        requireView().findViewById<TextView>(R.id.tv_cancel_reservation).apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }.setOnClickListener {

        }

        requireView().findViewById<Button>(R.id.btn_pay_now_reservation).setOnClickListener {

        }

        when {
            // Only the first true branch runs. Reservation hides both member sections along with
            // the tax fields and QR code. MGen members hide the non-MGen and reservation sections
            // plus the plain tax fields, since their section carries its own copies. Everyone else
            // keeps only the non-MGen section.
            isReservation -> {
                //Hidden Mgen & Non Mgen
                requireView().findViewById<Button>(R.id.btn_pay_now_reservation).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_non_mgen).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_mgen).visibility = View.GONE

                requireView().findViewById<TextView>(R.id.tv_tax_id).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_tax_inv).visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.img_qr).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_qr_number).visibility = View.GONE
            }
            isMGenMember() -> {
                //Hidden Non Mgen & Reservation
                requireView().findViewById<LinearLayout>(R.id.ll_non_mgen).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_reservation).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_tax_id).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_tax_inv).visibility = View.GONE
            }
            else -> {
                //Hidden Mgen Reservation
                requireView().findViewById<LinearLayout>(R.id.ll_mgen).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_reservation).visibility = View.GONE
            }
        }

        val noticePopup = completeSeatsBookingModel.noticePopup
        // The dialog appears only when the server sends an enabled notice and the activity is
        // still attached.
        if (noticePopup != null && noticePopup.enable) {
            val mContext = mActivity
            if (mContext != null) {
                // Any language setting other than "en", including an unset one, selects the Thai
                // message.
                val message = if (SharedPreferenceHelper.getInstance(mContext).currentLang == "en") {
                    noticePopup.msgEn
                } else {
                    noticePopup.msgTh
                }

                showPopup(message ?: "", noticePopup.externalLink)
            }
        }

        manageBanner()
    }

    /**
     * Close is the negative button and does nothing beyond the dialog's own handling. The second
     * button's label is blank when there is no link, and tapping it opens the browser only when a
     * link exists.
     */
    private fun showPopup(message: String, externalLink: String? = "") {
        DialogUtils.showMessageMessageTwoButton(mActivity, message,
                object : DialogButtonClickListener {
                    override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                        if (!externalLink.isNullOrEmpty()) {
                            Utils.openBrowser(requireActivity(), externalLink)
                        }
                    }

                    override fun onNegativeButtonClicked(alertDialog: AlertDialog) {

                    }
                }, getString(R.string.close_action),
                if (!externalLink.isNullOrEmpty())
                    getString(R.string.open_web_action)
                else "", false
        )
    }

    /**
     * A null or empty banner list hides the slider entirely. Otherwise it feeds the slider and
     * wires taps to each banner's url.
     */
    private fun manageBanner() {
        if (!completeSeatsBookingModel.bannerList.isNullOrEmpty()) {

            val imageList = ArrayList<SlideModel>()
            // Banners shown in the slider, in slide order
            val shownBanners = ArrayList<MyRewardModel>()
            // Banners without a strRewardImage2 are skipped. shownBanners is filled in step with
            // imageList so a slide position indexes the right banner: for banners [A without
            // image, B, C], the slides are B and C, and tapping position 1 opens C.
            completeSeatsBookingModel.bannerList?.forEach {
                if (!it.strRewardImage2.isNullOrEmpty()) {
                    imageList.add(SlideModel(it.strRewardImage2 ?: "", true))
                    shownBanners.add(it)
                }
            }

            view?.findViewById<ImageSlider>(R.id.image_slider)?.setImageList(imageList)

            // The ImageSlider period is in milliseconds, so each slide changes every 20 seconds.
            view?.findViewById<ImageSlider>(R.id.image_slider)?.startSliding(20000)

            view?.findViewById<ImageSlider>(R.id.image_slider)?.setItemClickListener(object : ItemClickListener {
                // A tap halts the auto-sliding before opening the banner's url. getOrNull ignores
                // a position with no matching banner.
                override fun onItemSelected(position: Int) {
                    view?.findViewById<ImageSlider>(R.id.image_slider)?.stopSliding()
                    shownBanners.getOrNull(position)?.let { promotion ->
                        Utils.openBrowser(mActivity, promotion.url)
                    }
                }
            })

        } else {
            view?.findViewById<ImageSlider>(R.id.image_slider)?.visibility = View.GONE
        }
    }

    /**
     * Reports false when the activity or its user manager is absent.
     */
    private fun isMGenMember(): Boolean {

        var isMEmber = false
        mActivity?.let {
            isMEmber = it.mUserManager?.isMGenMember ?: false
        }
        return isMEmber
    }

    /**
     * A null model is ignored, keeping whatever bookingTicketModelExtenal already held.
     */
    fun setBookingTicketModel(bookingTicketModel: BookingTicketModel?) {
        bookingTicketModel?.let {
            bookingTicketModelExtenal = it
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_new_ticket_confirm_summary
    }

    companion object {

        /**
         * args must be non-null: otherwise nothing is stored in arguments, onActivityCreated skips
         * the unpacking, and initView's read of the lateinit model fails.
         */
        fun newInstance(
            args: Bundle?,
            completeSeatsBookingModel: CompleteSeatsBookingModel?
        ): TicketConfirmationFragment {
            return TicketConfirmationFragment().apply {
                // Stored under the same key that onActivityCreated reads back with getParcelable.
                args?.putParcelable("BOOKING_TICKET_OBJECT_BUNDLE_KEY", completeSeatsBookingModel)

                arguments = args
                mFriendsGoWithList = completeSeatsBookingModel?.friendGoWithList
                mVistaBookingNumber = completeSeatsBookingModel?.vistaBookingNumber
                mOrderID = completeSeatsBookingModel?.order_id
            }
        }

        /**
         * Builds the screen for an existing ticket by converting it into the same booking models
         * used after a fresh purchase.
         */
        fun newInstance(args: Bundle, myTicketModel: MyTicketModel): TicketConfirmationFragment {

            // Goes into the bundle under seating_plan so initView shows the ticket's stored seat
            // text instead of computing seats from the booking object.
            args.putString("seating_plan", myTicketModel.strSelectedSeat)
            val fragment = newInstance(
                args,
                myTicketModel.convertCompleteTicket()
            )

            fragment.setBookingTicketModel(myTicketModel.convertBookingTicket())
            return fragment
        }
    }
}
