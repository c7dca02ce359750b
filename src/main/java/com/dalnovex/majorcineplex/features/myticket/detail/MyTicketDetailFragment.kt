/*
 * Shows one booked ticket: a header with poster, movie name, showtime, theatre, joined seat
 * numbers and friend avatars, then a QR code of the booking number, a total in cents of seats plus
 * snacks, a seat price list and a snack summary. newInstance stores the ticket on the instance
 * before any view exists, and onViewCreated runs initView, setUpHeaderData and setUpContainerData
 * in that order, since the latter two read the lateinit views bound first. While resumed the
 * window is forced to full brightness, which onPause hands back to the system.
 */
package com.dalnovex.majorcineplex.features.myticket.detail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.SeatingTicketDetailAdapter
import com.dalnovex.majorcineplex.adapter.SnacksSummaryAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.myticket.GuestTicketListFragment
import com.dalnovex.majorcineplex.features.myticket.MyTicketActivity
import com.dalnovex.majorcineplex.features.myticket.MyTicketFragment
import com.dalnovex.majorcineplex.features.myticket.promotion.PromotionFragment
import com.dalnovex.majorcineplex.model.response.FriendGoWith
import com.dalnovex.majorcineplex.model.response.MyTicketModel
import com.dalnovex.majorcineplex.utils.FormatUtils
import com.dalnovex.majorcineplex.utils.QrCodeUtils
import com.dalnovex.majorcineplex.utils.RoundImageHelper
import com.dalnovex.majorcineplex.utils.extensions.centsToBath
import com.dalnovex.majorcineplex.utils.extensions.setWindowBrightness
import com.dalnovex.majorcineplex.utils.extensions.showFriendsAvatar
import kotlinx.android.synthetic.main.fragment_my_ticket_detail.*

class MyTicketDetailFragment : BaseFragment() {

    companion object {
        /**
         * Fields are assigned directly on the new instance, and mOrderID is copied from order_id
         * so onViewCreated can print it; isChangeTitle defaults to true, letting callers keep the
         * host's current title by passing false.
         */
        fun newInstance(myTicketModel: MyTicketModel, isChangeTitle: Boolean = true): MyTicketDetailFragment =
                MyTicketDetailFragment()
                        .apply {
                            this.myTicketModel = myTicketModel
                            this.isChangeTitle = isChangeTitle
                            this.mOrderID = myTicketModel.order_id
                        }

    }

    private lateinit var acimvMovieAvatar: ImageView
    private lateinit var actvMovieName: TextView
    private lateinit var tvCinemaName: TextView
    private lateinit var actvMovieShowtime: TextView
    private lateinit var actvMovieTypeLanguage: TextView
    private lateinit var rlSelectedSeatsContainers: RelativeLayout
    private lateinit var llFriendsList: LinearLayout
    private lateinit var llTicketHeader: LinearLayout
    private lateinit var llAvatarLogo: LinearLayout
    private lateinit var llCinemaIconContainer: LinearLayout
    private lateinit var acimvCinemaIcon: ImageView
    // Filled in setUpHeaderData from the ticket's friendGoWithList, then handed with its size to
    // showFriendsAvatar.
    private val friendGoWithList = ArrayList<FriendGoWith>()
    private lateinit var tvSeatList: AppCompatTextView
    private lateinit var seatingAdapter: SeatingTicketDetailAdapter
    private lateinit var rvPaymentList: RecyclerView
    private lateinit var tvMoneyTotal: AppCompatTextView
    private lateinit var tvPrivacy: AppCompatTextView
    private lateinit var llRelatedPromotion: LinearLayout
    private lateinit var img_qr: ImageView
    private var myTicketModel: MyTicketModel? = null
    private var isChangeTitle = true
    // Evaluated once; it is null when the host is not a MyTicketActivity, and the promotion click
    // then does nothing.
    private val myTicketActivity: MyTicketActivity? by lazy {
        mActivity as? MyTicketActivity
    }
    // A null order_id prints as "Order ID null", because Kotlin string templates render null as
    // the text null.
    var mOrderID: String? = null

    override fun layoutId() = R.layout.fragment_my_ticket_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setUpHeaderData()
        setUpContainerData()
        if (isChangeTitle)
            // The title is the resource text plus " #" and the booking number; onResume sets it
            // again.
            setTitle("${getString(R.string.my_ticket_detail_order_title)} #${myTicketModel?.vistaBookingNumber}")
        order_id.text = "Order ID $mOrderID"
    }

    private fun initView() {
        // Safe to force view here, because initView is only called from onViewCreated, after the
        // view has been created.
        tvSeatList = view!!.findViewById(R.id.actv_seating_plain_selected_seats)
        acimvMovieAvatar = view!!.findViewById(R.id.acimv_seating_plan_movie_avatar)
        llCinemaIconContainer = view!!.findViewById(R.id.ll_seating_plan_cinema_icon_container)
        acimvCinemaIcon = view!!.findViewById(R.id.acimv_seating_plan_cinema_screen_icon)
        actvMovieName = view!!.findViewById(R.id.actv_seating_plan_movie_name)
        tvCinemaName = view!!.findViewById(R.id.tv_cinema_name)
        actvMovieShowtime = view!!.findViewById(R.id.actv_seating_plain_movie_show_time)
        actvMovieTypeLanguage = view!!.findViewById(R.id.actv_seating_plan_movie_type_language)
        rlSelectedSeatsContainers = view!!.findViewById(R.id.rl_seating_plan_selected_seats_and_friends)
        llFriendsList = view!!.findViewById(R.id.ll_friends_recommended_avatar_list)
        llTicketHeader = view!!.findViewById(R.id.ll_ticketing_header_container)
        llAvatarLogo = view!!.findViewById(R.id.ll_seating_plan_cinema_icon_container)
        img_qr = view!!.findViewById(R.id.img_qr)
        (llTicketHeader.layoutParams as LinearLayout.LayoutParams).topMargin = 0
        llAvatarLogo.visibility = View.GONE
        llTicketHeader.background = ContextCompat.getDrawable(context!!, R.color.black_30)
        llFriendsList.removeAllViews()

        tvMoneyTotal = view!!.findViewById(R.id.tv_money_total)
        tvPrivacy = view!!.findViewById(R.id.tv_privacy)
        rvPaymentList = view!!.findViewById(R.id.rv_payment_list)
        llRelatedPromotion = view!!.findViewById(R.id.ll_related_promotion)

        // Rows for each seat's price, filled by SeatingTicketDetailAdapter in setUpContainerData.
        rvPaymentList.layoutManager = LinearLayoutManager(context)

        // Opens PromotionFragment for this ticket in fl_fragment_container; it needs both a
        // non-null ticket and a MyTicketActivity host.
        llRelatedPromotion.setOnClickListener {
            myTicketModel?.let {
                myTicketActivity?.addFragmentWithAnimation(R.id.fl_fragment_container, PromotionFragment.newInstance(it))
            }
        }
    }

    private fun setUpHeaderData() {
        context?.let {
            Glide.with(it).load(myTicketModel?.movie?.thumbnail).into(acimvMovieAvatar)
        }
        // Missing theatre or language parts appear as the text null, by the same template rule.
        actvMovieTypeLanguage.text = "${myTicketModel?.theatreName} , ${myTicketModel?.movie?.language}"
        actvMovieName.text = myTicketModel?.movie?.name

        tvCinemaName.text = "${myTicketModel?.cinemaName} : ${myTicketModel?.theatreName}"
        actvMovieShowtime.text = StringBuilder().apply {
            // Date as yyyy/MM/dd, then a space, then the time from FormatUtils.getTime.
            append("${FormatUtils.getDate(myTicketModel?.showtime, "yyyy/MM/dd")} ")
            append(FormatUtils.getTime(myTicketModel?.showtime))
        }.toString()
        // Joins seat numbers with ", " and no separator after the last: seats A1, A2, A3 give "A1,
        // A2, A3"; an empty list gives empty text, and a null list leaves the view untouched.
        myTicketModel?.seatsInTicketModel?.let {
            val seatBuilder = StringBuilder()
            (0 until it.size).forEach { index ->
                val seat = it[index]
                seatBuilder.apply {
                    if (index == it.size - 1) append("${seat?.seatNumber}")
                    else append("${seat?.seatNumber}, ")
                }
            }
            tvSeatList.text = seatBuilder.toString()
        }

        myTicketModel?.friendGoWithList?.let {
            for (element in it) {
                friendGoWithList.add(element)
            }
        }

        // The count passed is always the full list size, since every friend is copied in above.
        llFriendsList.showFriendsAvatar(friendGoWithList.size, friendGoWithList)
    }

    private fun setUpContainerData() {
        // Encodes the booking number as a 300 by 300 QR bitmap with corners rounded by 8; if
        // encoding returns null the image view keeps its layout image.
        val bitmap = QrCodeUtils.encodeAsBitmap(myTicketModel?.vistaBookingNumber, BarcodeFormat.QR_CODE, 300, 300)
        bitmap?.let { img_qr.setImageBitmap(RoundImageHelper.getRoundedCornerBitmap(bitmap, 8)) }

        // Seat total plus snack total, converted from cents by centsToBath. Example: two seats at
        // 12000 and two snacks at 5000 give 24000 + 10000 = 34000. With no seat list the text
        // becomes null even if snacks exist, and a missing snack list counts as 0.
        tvMoneyTotal.text = getTotalMoney()?.let {
            (it + (getTotalSnackMoney()?: 0L)).toInt().centsToBath().toString()
        }
        tvPrivacy.text = getString(R.string.my_ticket_detail_privacy)
        // The adapter is only built when seats exist; otherwise the seat list stays empty and
        // seatingAdapter is never initialised.
        if (myTicketModel?.seatsInTicketModel?.isNotEmpty() == true) {
            seatingAdapter = SeatingTicketDetailAdapter(ArrayList(myTicketModel?.seatsInTicketModel!!))
            rvPaymentList.adapter = seatingAdapter
        }

        handleSummarySnackList()
    }

    // Returns null only when the ticket or its seat list is null; an empty list gives 0, and a
    // seat with a null price adds 0.
    private fun getTotalMoney(): Long? {
        return myTicketModel?.seatsInTicketModel?.let { seating ->
            seating.fold(0L) { total, seat ->
                (seat.price ?: 0L) + total
            }
        }
    }

    // Each snack adds price times quantity, with a null price counting as 0; a null snack list
    // returns null.
    private fun getTotalSnackMoney(): Long? {
        return myTicketModel?.snack_or_others?.let { snacks ->
            snacks.fold(0L) { total, snack ->
                (snack.priceInCents ?: 0)*(snack.quantity) + total
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen is counted again.
        MajorApplication.trackScreenView(activity as Activity, "ticket_detail")
        if (isChangeTitle)
            setTitle("${getString(R.string.my_ticket_detail_order_title)} #${myTicketModel?.vistaBookingNumber}")
        // Full brightness while the ticket is on screen
        mActivity?.setWindowBrightness(1.0f)
    }

    override fun onPause() {
        super.onPause()
        // Back to the system brightness
        mActivity?.setWindowBrightness((-1).toFloat())
    }

    override fun onDestroyView() {
        // Both list screens are named, so whichever one opened this detail can refresh its title.
        reUpdatePreviousFragmentTitle(MyTicketFragment::class.java.simpleName)
        reUpdatePreviousFragmentTitle(GuestTicketListFragment::class.java.simpleName)

        super.onDestroyView()
    }

    private fun handleSummarySnackList() {
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Only snacks with a positive quantity are listed; a null snack list is passed on as null.
        val adapter = SnacksSummaryAdapter(myTicketModel?.snack_or_others?.filter { it.quantity > 0 }, activity as Context)

        recycler_view_snacks.layoutManager = mLayoutManager
        recycler_view_snacks.isDrawingCacheEnabled = true
        recycler_view_snacks.adapter = adapter
        // Turning nested scrolling off leaves scrolling to the enclosing scroll container, so this
        // list scrolls with the page.
        recycler_view_snacks.isNestedScrollingEnabled = false
    }
}
