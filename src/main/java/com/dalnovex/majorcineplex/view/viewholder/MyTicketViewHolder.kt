/*
 * Binds a ticket model into one RecyclerView row whose layout depends on filterType. Value 0 fills
 * a compact text row, and value 2 fills a full code ticket with QR code, seats, extra purchases,
 * scaling and a share button; any other value only gets the thumbnail. After the branch, bindView
 * always wires the row click and loads the movie thumbnail with Glide, and onClick hands the
 * stored item to the listener. showDimBackground and hideDimeBackground fade an overlay that is
 * found only during a filterType 2 bind, so they must not be called before such a bind.
 */
package com.dalnovex.majorcineplex.view.viewholder

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.zxing.BarcodeFormat
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.response.MyTicketModel
import com.dalnovex.majorcineplex.utils.FormatUtils
import com.dalnovex.majorcineplex.utils.QrCodeUtils
import com.dalnovex.majorcineplex.utils.Utils

/**
 * isShouldScale picks, in the filterType 2 branch, between a shrunken card with edge margins and
 * an unscaled card with small start and top offsets.
 */
class MyTicketViewHolder(
    private var isShouldScale: Boolean = true,
    var view: View,
    private var filterType: Int,
    var listener: OnClickTicketListener,
    private var categoryTicket: Int
) : RecyclerView.ViewHolder(view),
    View.OnClickListener {

    /**
     * Starts as the generic thumbnail; the filterType 2 branch points it at the code-ticket
     * thumbnail so the final Glide load fills the view of the bound layout.
     */
    private var ivThumbnail = view.findViewById<AppCompatImageView>(R.id.iv_thumbnail)

    /**
     * Receives the row click listener; the filterType 2 branch swaps it for the code-ticket
     * container before the listener is attached.
     */
    private var llMyTicket = view.findViewById<LinearLayout>(R.id.ll_my_ticket)

    // For my code ticket
    private lateinit var viewGroupMyTicket: RelativeLayout
    /**
     * Assigned only in the filterType 2 branch, so the dim methods throw
     * UninitializedPropertyAccessException if called earlier.
     */
    private lateinit var dimBackground: View
    /**
     * Per holder, so the first-item dim check runs only on this holder's first filterType 2 bind
     * and not on later rebinds after recycling.
     */
    private var isFirstBind = true

    /**
     * Kept for onClick; a click before bindView would hit the uninitialized lateinit and throw.
     */
    private lateinit var item: MyTicketModel
    private lateinit var imv_qr_code: ImageView

    fun bindView(item: MyTicketModel, position: Int, isLastItem: Boolean) {
        this.item = item


        when (filterType) {
            0 -> {
                val tvCinemaName =
                    view.findViewById<AppCompatTextView>(R.id.tv_cinema_name_my_code_ticket)
                val tvMovieName =
                    view.findViewById<AppCompatTextView>(th.co.invp.majorcineplexcambodia.R.id.tv_movie_name)
                val tvMyTicketCode = view.findViewById<AppCompatTextView>(R.id.tv_my_ticket_code)
                val tvItemMovieTime = view.findViewById<AppCompatTextView>(R.id.tv_item_movie_time)

                // Cinema and theatre share one line joined by " : ", and the time line joins the
                // formatted date and hour with a space.
                tvCinemaName.text = "${item.cinemaName} : ${item.theatreName}"
                tvMovieName.text = item.movie?.name
                tvItemMovieTime.text = FormatUtils.getDate(item.showtime, "dd/MM/yyyy") + " " +
                        FormatUtils.getDate(item.showtime, "yyyy-MM-dd HH:mm", "HH:mm")
                tvMyTicketCode.text = "#${item.vistaBookingNumber}"
            }

            2 -> {
                viewGroupMyTicket = view.findViewById(R.id.rlv_my_code_ticket)
                dimBackground = view.findViewById(R.id.dim_view_my_code_ticket)
                ivThumbnail = view.findViewById(R.id.img_movie_thumbnail_my_code_ticket)

                // The QR bitmap encodes the booking number at 300 by 300 pixels.
                imv_qr_code = view.findViewById(R.id.imv_qr_code)

                val tvCinemaName =
                    view.findViewById<AppCompatTextView>(R.id.tv_cinema_name_my_code_ticket)
                val tvMovieName =
                    view.findViewById<AppCompatTextView>(R.id.tv_movie_name_my_code_ticket)
                val tvSeatName =
                    view.findViewById<AppCompatTextView>(R.id.tv_seat_name_my_code_ticket)
                val tvDate = view.findViewById<AppCompatTextView>(R.id.tv_date_my_code_ticket)
                val tvHour = view.findViewById<AppCompatTextView>(R.id.tv_hour_my_code_ticket)
                val imgShare = view.findViewById<AppCompatImageView>(R.id.img_share_my_code_ticket)
                val imgMyTicketHeader = view.findViewById<AppCompatImageView>(R.id.img_my_ticket_header)
                val llMyCodeTicketBottom = view.findViewById<LinearLayout>(R.id.ll_my_code_ticket_bottom)
                val llMyCodeTicket = view.findViewById<LinearLayout>(R.id.ll_my_code_ticket)
                val tvOtherPurchasedTitle =
                    view.findViewById<AppCompatTextView>(R.id.tv_other_purchased_title_my_code_ticket)

                val tvOtherPurchase =
                    view.findViewById<AppCompatTextView>(R.id.tv_other_purchase_my_code_ticket)
                val tvSeatTheatre =
                    view.findViewById<AppCompatTextView>(R.id.tv_seat_theatre_my_code_ticket)
                tvSeatTheatre.text = String.format(
                    view.context.getString(R.string.my_code_ticket_seat),
                    item.theatreName
                )

                // Each extra purchase becomes "description x quantity", and entries are joined
                // with newlines, so two entries give two lines and none give empty text.
                val otherPurchase = ArrayList<String>()
                if (!item.snack_or_others.isNullOrEmpty()) {
                    item.snack_or_others?.forEach { snackOrOther ->
                        otherPurchase.add("${snackOrOther.description} x ${snackOrOther.quantity}")
                    }

                }

                tvOtherPurchase.text = TextUtils.join("\n", otherPurchase)

                ivThumbnail =
                    view.findViewById(R.id.img_movie_thumbnail_my_code_ticket) as AppCompatImageView

                val barcode = QrCodeUtils.encodeAsBitmap(
                    item.vistaBookingNumber,
                    BarcodeFormat.QR_CODE, 300, 300
                )
                imv_qr_code.setImageBitmap(barcode)

                val flRoot = view.findViewById<FrameLayout>(R.id.fl_root_my_code_ticket)
                val scrollView = view.findViewById<ScrollView>(R.id.scrollView_my_code_ticket)

                // pivotY 0 keeps the card's top edge fixed while it shrinks to 98% width and 88%
                // height. The first item gets a leading margin, the last item a trailing margin
                // and a shifted horizontal pivot, and every item a fixed scroll width.
                if (isShouldScale) {
                    flRoot.pivotY = 0f
                    flRoot.scaleX = 0.98f
                    flRoot.scaleY = 0.88f

                    if (position == 0) {
                        (scrollView.layoutParams as RecyclerView.LayoutParams).marginStart =
                            view.context.resources.getDimensionPixelOffset((R.dimen._20sdp))
                    }

                    if (isLastItem) {
                        flRoot.pivotX = viewGroupMyTicket.height.toFloat()
                        (viewGroupMyTicket.layoutParams as FrameLayout.LayoutParams).marginEnd =
                            view.context.resources.getDimensionPixelOffset((R.dimen._10sdp))
                    }
                    (scrollView.layoutParams as RecyclerView.LayoutParams).width =
                        view.context.resources.getDimensionPixelOffset((R.dimen._260sdp))
                } else {
                    (viewGroupMyTicket.layoutParams as FrameLayout.LayoutParams).marginStart =
                        view.context.resources.getDimensionPixelOffset((R.dimen._5sdp))
                    (viewGroupMyTicket.layoutParams as FrameLayout.LayoutParams).topMargin =
                        view.context.resources.getDimensionPixelOffset((R.dimen._15sdp))
                }

                flRoot.isEnabled = false
                val strBuilder = StringBuilder()
                // Seats are joined with ", " and no trailing separator, e.g. A1, A2, A3 gives "A1,
                // A2, A3"; a null list leaves the seat text unchanged.
                if (item.seatsInTicketModel != null) {
                    for (i in 0 until item.seatsInTicketModel!!.size) {
                        val seat = item.seatsInTicketModel!![i]

                        if (i == item.seatsInTicketModel!!.size - 1) {
                            strBuilder.append("${seat?.seatNumber}")
                        } else {
                            strBuilder.append("${seat?.seatNumber}, ")
                        }
                    }
                    tvSeatName.text = strBuilder.toString()
                }

                // Builds the cinema label string, then " - ", then the cinema name.
                tvCinemaName.text =
                    StringBuilder(view.context.getString(R.string.title_cinemas)).append(" - ")
                        .append(item.cinemaName).toString()
                tvMovieName.text = item.movie?.name
                tvDate.text = FormatUtils.getDate(item.showtime, "yyyy/MM/dd")
                tvHour.text = FormatUtils.getDate(item.showtime, "yyyy-MM-dd HH:mm", "HH:mm")


                // On this holder's first bind only, position 0 clears the overlay, so the first
                // ticket starts undimmed.
                if (isFirstBind) {
                    if (position == 0) {
                        hideDimeBackground()
                    }
                    isFirstBind = false
                }

                llMyTicket = view.findViewById(R.id.ll_my_code_ticket)
                // The share link carries cinema id, showtime session id and movie id as query
                // parameters; Utils.doShare turns it into the intent that is started.
                imgShare.setOnClickListener {
                    view.context.startActivity(
                        Utils.doShare(
                            "http://ticket-links.example/share?" + "cinema_id="
                                    + item.cinemaId + "&showtime_session_id="
                                    + item.showtimeSessionId + "&movie_Id="
                                    + item.movie?.id
                        )
                    )

                }
            }
        }
        // The default drawable shows while the thumbnail loads and when the load fails.
        val options =
            RequestOptions()
                .placeholder(R.drawable.icon_major_default)
                .error(R.drawable.icon_major_default)
        // Attached for every filterType, after the branch may have replaced llMyTicket.
        llMyTicket.setOnClickListener(this)

        Glide.with(view.context)
            .load(item.movie?.thumbnail)
            .apply(options)
            .into(ivThumbnail)
    }

    override fun onClick(v: View?) {
        // Passes the item stored by the latest bindView to the listener.
        item.let {
            listener.onClickedItem(it)
        }
    }

    fun showDimBackground() {
        // The visibility check makes repeated calls do nothing. The fade-in lasts 300 ms after a
        // 300 ms delay, while the overlay becomes visible at once.
        if (dimBackground.visibility != View.VISIBLE) {
            val fadeInAnimation = AlphaAnimation(0f, 1f).apply {
                duration = 300
                startOffset = 300
            }
            dimBackground.startAnimation(fadeInAnimation)
            dimBackground.visibility = View.VISIBLE
        }
    }

    fun hideDimeBackground() {
        // Returns early if the overlay is already gone; otherwise it fades out over 300 ms with no
        // delay.
        if (dimBackground.visibility != View.GONE) {
            val fadeInAnimation = AlphaAnimation(1f, 0f).apply {
                duration = 300
                startOffset = 0
            }
            dimBackground.startAnimation(fadeInAnimation)
            dimBackground.visibility = View.GONE
        }
    }
}
