/*
 * Lets the user review the ticket type and price of each selected seat, choose friends to go with,
 * set a student ticket count, and see a running total that includes snacks. onActivityCreated
 * builds the seat, friend and snack lists from the shared booking object and starts the shared
 * countdown. When the student count changes, a student-ticket request runs and reprices each seat.
 * Each path that changes prices ends in handleBottomView, which rebuilds the total. onClick passes
 * the chosen friends and student count on before moving to the next step, and onCancelTicket
 * releases the seats and any promotion.
 */
package com.dalnovex.majorcineplex.features.seat

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.os.SystemClock
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v4.widget.NestedScrollView
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.FriendAvatarAdapter
import com.dalnovex.majorcineplex.adapter.OnContactModelClickListener
import com.dalnovex.majorcineplex.adapter.SeatingTypeAdapter
import com.dalnovex.majorcineplex.adapter.SnacksAdapter
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.ItemDecorationHelpers
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.SnackItemClickedListener
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.SeatingTypeModel
import com.dalnovex.majorcineplex.model.request.CancelAllPromotionRequest
import com.dalnovex.majorcineplex.model.request.CancelSeatRequest
import com.dalnovex.majorcineplex.model.request.StudentTicketRequest
import com.dalnovex.majorcineplex.model.response.CancelSeatResponse
import com.dalnovex.majorcineplex.model.response.SnackItem
import com.dalnovex.majorcineplex.model.response.StudentTicketResponse
import com.dalnovex.majorcineplex.model.response.StudentTicketResult
import com.dalnovex.majorcineplex.model.response.TicketPromotionCancelAll
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.PromotionService
import com.dalnovex.majorcineplex.remote.interfaces.TicketingsService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.extensions.centsToBath
import com.dalnovex.majorcineplex.utils.extensions.loadMovieBlurBackground
import com.dalnovex.majorcineplex.utils.extensions.moneyInBath
import io.reactivex.Single
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_ticket_type.*

class TicketTypeFragment : BaseSeatingFragment(), OnContactModelClickListener, View.OnClickListener {
    // Becomes the user manager's own friend list in loadContactList, so the isSelected flags set
    // here stay on those shared objects.
    private var lstContactModel: ArrayList<MemberProfileModel>? = ArrayList()
    // Friends picked in onItemClick; handed to the booking object on Next. It never holds more
    // than the selected seat count minus one.
    private val selectedContactsList = ArrayList<MemberProfileModel>()
    private var userSessionId: String? = null
    private var showtimeSessionId: String? = null
    private var adapter: FriendAvatarAdapter? = null
    private lateinit var ll_student_edit: LinearLayout
    private lateinit var tvTicketNumber: TextView
    private lateinit var tvDecrease: TextView
    private lateinit var tvIncrease: TextView
    // Student ticket count shown in the counter. It starts at 1, so the first student request asks
    // for one ticket. The buttons keep it between 0 and Constant.ticket_limit.
    private var mNumberOfTicket = 1
    private var seatingTypeAdapter: SeatingTypeAdapter? = null
    // Set to false when a seat cancel starts and to true only in that request's success callback,
    // which canCancelBack() reports.
    private var canCancelBack = false


    private val mTicketsService: TicketingsService? by lazy {
        ServiceFactory.makeService(TicketingsService::class.java,requireActivity())
    }


    private val mPromotionService: PromotionService? by lazy {
        ServiceFactory.makeService(PromotionService::class.java, activity)
    }


    override  fun layoutId(): Int = R.layout.fragment_ticket_type

    // A tap on a selected friend removes them. A tap on an unselected friend adds them only while
    // there is room: with 3 seats, at most 2 friends can be picked, since one seat is the user's.
    // The flag passed to notifyData is true once that limit is reached.
    override fun onItemClick(position: Int, memberModel: MemberProfileModel) {
        if (selectedContactsList.contains(memberModel)) {
            selectedContactsList.remove(memberModel)
            lstContactModel!![position].isSelected = false
            adapter?.notifyData(false)
        } else {
            if (selectedContactsList.size < mBookingObject?.getMSelectedSeatingList()?.size!! - 1) {
                selectedContactsList.add(memberModel)
                lstContactModel!![position].isSelected = true

                if(selectedContactsList.size >= mBookingObject?.getMSelectedSeatingList()?.size!! - 1){
                    adapter?.notifyData(true)
                }else{
                    adapter?.notifyData(false)
                }
            }
        }
    }

    // Screen tracking uses a different name for logged-in and guest users. The action bar is set
    // up again on every resume.
    override fun onResume() {
        super.onResume()
        if (mActivity?.mIsLoggedIn == true) {
            MajorApplication.trackScreenView(activity as Activity, "ticket_type_login")
        } else {
            MajorApplication.trackScreenView(activity as Activity, "ticket_type_no_login")
        }
        val ticketType = getString(R.string.ticket_type)
        setTitle(ticketType)
        showActionBarLeft(true,false)
        showActionBarRight(false)
        showLeftTimerLayout(true)

    }

    // The deadline is stored in BaseActivity and is only set when it is not positive, so a
    // countdown already running is kept rather than restarted.
    private fun handleLeftCountDown() {
        if (BaseActivity.TIME_COUNT_DOWN_IN_SECOND <= 0L) {
            BaseActivity.TIME_COUNT_DOWN_IN_SECOND = SystemClock.elapsedRealtime() + Constant.COUNT_DOWN_MINUTES
        }
        left_chronometer.base = BaseActivity.TIME_COUNT_DOWN_IN_SECOND
        left_chronometer.start()
        left_chronometer.setOnCompleteListener {
        }
        left_chronometer.setOnStopListener {
        }
    }

    // ll_student_edit and tvTicketNumber are lateinit. They must be found before
    // handleSeatInfoList and updateStudentTicket run, because both use them.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val movieModel = (requireActivity() as SeatingActivity).mMovieModel

        iv_bg_movie.loadMovieBlurBackground(activity, movieModel?.thumbnail ?: "")
        iv_bg_movie_detail.loadMovieBlurBackground(activity, movieModel?.thumbnail ?: "")
        tv_movie_name.text = movieModel?.name ?: ""
        img_close.setOnClickListener { activity?.onBackPressed() }
        handleLeftCountDown()

        ll_student_edit = requireView().findViewById(R.id.ll_student_edit)
        tvTicketNumber = requireView().findViewById(R.id.tv_number_increase_decrease)
        tvTicketNumber.text = mNumberOfTicket.toString()
        tvDecrease = requireView().findViewById(R.id.actv_number_decrease_button)
        tvIncrease = requireView().findViewById(R.id.actv_number_increase_button)

        userSessionId = arguments?.getString("userSessionId")
        showtimeSessionId = arguments?.getString("showtimeSessionId")

        // Cleared here and again on Next, so the flag starts false each time this screen is built.
        mBookingObject?.studentTickeInside = false

        // Prices and pair names are filled in before the friend and snack lists, and the student
        // request reads the same seat objects.
        handleSeatInfoList()

        if (mActivity?.mIsLoggedIn == true) {
            loadContactList()
        }
        loadSnackList()

        // Student repricing only starts for a student member when a limit exists. Otherwise the
        // total is shown at normal prices.
        val isStudent = mActivity?.mUserManager?.mMemberProfile?.isStudentType() == true

        if (isStudent && Constant.ticket_limit > 0){
            updateStudentTicket()
        }else {
            handleBottomView(false)
        }

        tv_payment.text = getString(R.string.next)
        total_view.visibility = View.VISIBLE
        tv_reserve.visibility = View.GONE
        tv_payment.setOnClickListener(this)

        tv_payment.paintFlags = tv_payment.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        //Click Decrease ticket.
        tvDecrease.setOnClickListener {
            // Stops at 0. Sending 0 clears the student area codes, so the total falls back to
            // normal pricing.
            if (mNumberOfTicket > 0){
                mNumberOfTicket--
                updateStudentTicket()
            }
        }

        //Click Increase ticket.
        tvIncrease.setOnClickListener {
            if (mNumberOfTicket < Constant.ticket_limit){
                mNumberOfTicket++
                updateStudentTicket()
            }
        }

    }


    // Used when snack counts change, so the total keeps student pricing only while the member is a
    // student and at least one student ticket is chosen.
    private fun isShowMGenStudentPrice(): Boolean {
        return mActivity?.mUserManager?.mMemberProfile?.isStudentType() == true && mNumberOfTicket > 0
    }


    private fun updateStudentTicket(){
        tvTicketNumber.text = mNumberOfTicket.toString()
        updateStudentTicket(mNumberOfTicket)
    }

    // Sends the requested student ticket count for this cinema, showtime and session, then
    // reprices every seat from the reply.
    private fun updateStudentTicket(number: Int){
        val requestBody = RequestHelper.getRequestBodyInRaw(
            StudentTicketRequest(
                mBookingObject?.cinemaId,
                showtime_session_id = showtimeSessionId,
                user_session_id = userSessionId,
                ticket_no = number
            )
        )

        // The list is cleared before the request, so a count of 0 leaves no student area codes for
        // getStudentSeatsCostAmount.
        if (number == 0) {
            studentTicketTypeList?.clear()
        }

        val studentObservable: Single<StudentTicketResponse>? = mTicketsService?.getStudentTicket(requestBody)
        RestHelper.makeRequest(
            activity, studentObservable, true,
            Consumer { ticketResponse ->
                if (ticketResponse.isSuccess(mActivity) && !ticketResponse.result.isNullOrEmpty()){
                    // Matching compares the seat marker and id with the seat number, ignoring
                    // case. For marker "A" and id "5", "A5" matches "a5". A matched seat takes the
                    // student price and name, and while premium its area code is added once. An
                    // unmatched seat falls back to the normal ticket type for its area category.
                    val premium = number > 0

                    mBookingObject?.getSelectedSeatsFilteredPair()?.forEach { seatModel ->
                        val seatId = "${seatModel.marker ?: ""}${seatModel.id}"
                        var price: Double?
                        var seatName: String?
                        var areaCatCode: String?

                        val ticket: StudentTicketResult? = ticketResponse.result?.firstOrNull{it.seatNumber?.toLowerCase() == seatId.toLowerCase()}
                        ticket?.let {
                            price = centsToBath(it.price)
                            seatName = it.ticketName
                            areaCatCode = it.seatAreaCatCode

                            seatModel.price = price
                            seatModel.seatName = seatName
                            seatModel.description = seatName

                            if (premium && studentTicketTypeList?.contains(areaCatCode ?: "") == false) {
                                studentTicketTypeList?.add(areaCatCode ?: "")
                            }

                        } ?: run {
                            val ticketType = mBookingObject?.nomalTicketType?.firstOrNull{ it.areaCategoryCode == seatModel.areaCategoryCode }
                            price = centsToBath(ticketType?.priceInCents)
                            seatName = ticketType?.description
                            areaCatCode = ticketType?.areaCategoryCode

                            seatModel.price = price
                            seatModel.seatName = seatName
                            seatModel.description = seatName
                        }

                    }

                    updateSeatingTypeAdapter(premium)
                } else {
                    // On a failed reply or an empty result, every selected seat is reset to its
                    // normal ticket type price, and the total is shown without student pricing.
                    mBookingObject?.getMSelectedSeatingList()?.forEach { seatModel ->
                        val ticketType = mBookingObject?.nomalTicketType?.firstOrNull{ it.areaCategoryCode == seatModel.areaCategoryCode }
                        val price = centsToBath(ticketType?.priceInCents)
                        val seatName = ticketType?.description

                        seatModel.price = price
                        seatModel.seatName = seatName
                        seatModel.description = seatName
                    }
                    updateSeatingTypeAdapter(false)

                }
            },
            Consumer { updateSeatingTypeAdapter(false) },
            Consumer {},
            true
        )
    }

    // Gives the adapter the booking's filtered seat list again, so changes made to the seat
    // objects show, then recomputes the total.
    private fun updateSeatingTypeAdapter(isMGenStudentPrice: Boolean) {
        seatingTypeAdapter?.items = mBookingObject?.getSelectedSeatsFilteredPair()
        seatingTypeAdapter?.notifyDataSetChanged()
        handleBottomView(isMGenStudentPrice)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_payment -> {
                // The student count is stored globally and the friends are stored on the booking
                // before the activity moves to the next step.
                Constant.numberOfStudentTcket = mNumberOfTicket
                mBookingObject?.studentTickeInside = false

                mBookingObject?.mFriendsGoWithList = selectedContactsList
                mSeatingActivity?.handleTicketTypeNext()
            }
        }
    }

    // Builds pair labels and package descriptions for each seat entry, then binds the list and
    // sets whether the student counter shows.
    private fun handleSeatInfoList() {
        val layoutManagerSeats = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val lstSeatType: List<SeatingTypeModel> = mBookingObject?.getSelectedSeatsFilteredPair()!!

        if (lstSeatType.isNotEmpty()) {
            for (i in lstSeatType.indices) {
                // For a paired entry, a lone entry names itself (marker plus id). Otherwise the
                // previous entry gets "+id". The first entry instead labels the next one. For
                // entries [A5, A6 paired], A5 gets "+6".
                if (lstSeatType[i].paired == 1) {
                    if (lstSeatType.size <= 1) {
                        lstSeatType[i].secondSeatName = "${lstSeatType[i].marker ?: ""}${lstSeatType[i].id}"
                    } else if (i > 0) {
                        lstSeatType[i - 1].secondSeatName = "+${lstSeatType[i].id}"
                    } else if ((i+1) < lstSeatType.size) {
                        lstSeatType[i + 1].secondSeatName = "+" + lstSeatType[i].id
                    }
                }

                // This runs after the pairing step for the same index, so the previous entry's
                // label set just above is already there when checked.
                setDescriptionTicket(lstSeatType, i)
            }
        }
        seatingTypeAdapter = SeatingTypeAdapter(requireActivity(), mSeatingActivity?.mUserManager?.mMemberProfile?.mMGenCard?.getMCardType() ?: "", lstSeatType, ticketType = true)
        recycler_view_seats.layoutManager = layoutManagerSeats
        recycler_view_seats.isDrawingCacheEnabled = true
        recycler_view_seats.adapter = seatingTypeAdapter
        recycler_view_seats.isNestedScrollingEnabled = false

        // The student counter only shows when the limit is exactly 1. Otherwise the stored student
        // count is reset to 0.
        if (Constant.ticket_limit == 1){
            ll_student_edit.visibility = View.VISIBLE
        } else{
            ll_student_edit.visibility = View.GONE
            Constant.numberOfStudentTcket = 0
        }
    }


    // Gives two entries the first package ticket description for their area category when they
    // share a package. This needs the entry to be a package seat with a positive second price, not
    // first in the list, and its id to appear in the previous entry's pair label. Both the
    // previous entry and this one are renamed.
    private fun setDescriptionTicket(lists: List<SeatingTypeModel>, position: Int) {

        val variantType = mBookingObject?.nomalTicketType
            ?.filter { it.areaCategoryCode == lists[position].areaCategoryCode && it.isPackageTicket }

        val isCanSharePackage = lists[position].trueFalsePackage && (lists[position].secondPrice ?: 0.0) > 0.0 && lists.size > 1
                && position > 0 && null != lists[position - 1].secondSeatName && lists[position - 1].secondSeatName?.contains(lists[position].id ?: "") == true


        if (isCanSharePackage && lists.size > 1 && position > 0) {
            variantType?.takeIf { it.isNotEmpty() }?.let {
                lists[position - 1].seatName = it[0].description
                lists[position - 1].description = it[0].description

                lists[position].seatName = it[0].description
                lists[position].description = it[0].description
            }
        }
    }


    // Friends are only offered when the list is non-empty and more than one seat is chosen. With
    // one seat, onItemClick would allow no friends.
    private fun loadContactList() {
        lstContactModel = mActivity?.mUserManager?.mFriendList
        if (lstContactModel != null && lstContactModel!!.isNotEmpty() &&
                (mBookingObject?.getMSelectedSeatingList()?.size ?: 0) > 1
        ) {
            // Clears selections left on the shared friend objects from an earlier visit, to match
            // the empty selectedContactsList.
            lstContactModel?.forEach { it.isSelected = false }

            recycler_view_contacts.visibility = View.VISIBLE
            val layoutManagerContacts = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            recycler_view_contacts.layoutManager = layoutManagerContacts
            recycler_view_contacts.isDrawingCacheEnabled = true
            recycler_view_contacts.isNestedScrollingEnabled = false

            adapter = FriendAvatarAdapter(lstContactModel!!, true, true, true, this)
            recycler_view_contacts.adapter = adapter
            if (adapter == null || adapter!!.itemCount != 0) {
                tv_who_go_with_you.visibility = View.VISIBLE
            }

            //set avatar list spacing
            recycler_view_contacts.addItemDecoration(
                ItemDecorationHelpers.ItemDecoratorRight(32)
            )
        }
    }

    // Changing a snack count recomputes the total, keeping student pricing under the same rule as
    // isShowMGenStudentPrice.
    private fun loadSnackList() {
        recycler_view_snacks.visibility = View.VISIBLE
        val layoutManagerSnacks = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        recycler_view_snacks.layoutManager = layoutManagerSnacks
        recycler_view_snacks.isDrawingCacheEnabled = true
        val snacksAdapter = SnacksAdapter(mBookingObject?.getMSelectedSnacksList(), requireActivity(),
                object : SnackItemClickedListener {
                    override fun onDecrease(snackItem: SnackItem?) {
                        handleBottomView(isShowMGenStudentPrice())
                    }

                    override fun onIncrease(snackItem: SnackItem?) {
                        handleBottomView(isShowMGenStudentPrice())
                    }
        })
        recycler_view_snacks.adapter = snacksAdapter
        recycler_view_snacks.isNestedScrollingEnabled = false
        // The snack list scrolls on its own only once the outer scroll view is at the bottom, and
        // loses that on any upward scroll. The bottom is reached when scrollY equals the content
        // height minus the viewport height.
        nsvContainer.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            Log.w(TAG, "Scroll scrollX: $scrollX, scrollY: $scrollY")
            if (scrollY > oldScrollY) {
                Log.i(TAG, "Scroll DOWN")
            }
            if (scrollY < oldScrollY) {
                Log.i(TAG, "Scroll UP")
                recycler_view_snacks.isNestedScrollingEnabled = false
            }
            if (scrollY == 0) {
                Log.i(TAG, "TOP SCROLL")
            }
            if (v != null && scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                Log.i(TAG, "BOTTOM SCROLL")
                recycler_view_snacks.isNestedScrollingEnabled = true
            }
        }

        // The snack heading shows only when the booking has snacks.
        if ((mBookingObject?.getMSelectedSnacksList()?.size ?: 0) > 0) {
            tv_snackk.visibility = View.VISIBLE
        } else {
            tv_snackk.visibility = View.GONE
        }
    }

    // The seat part uses the student seat cost for the collected area codes when isMGen is true,
    // and the plain seat cost otherwise. A snack cost above zero is appended after " + ". With no
    // snacks, only the seat amount is shown.
    private fun handleBottomView(isMGen: Boolean) {
        val cinemaMGenCredit = mBookingObject?.let { moneyInBath(it.getSeatsCostAmount()) }

        var totalPrice = if (isMGen) {
            getString(R.string.thai_money_number, moneyInBath(mBookingObject?.getStudentSeatsCostAmount(studentTicketTypeList)))
        } else {
            getString(R.string.thai_money_number,cinemaMGenCredit)
        }

        val snackPrice = centsToBath(mBookingObject?.getSnacksCostAmount())
        if (snackPrice > 0) {
            totalPrice += " + " + getString(R.string.thai_money_number,snackPrice.toString())
        }
        tv_total.text = totalPrice
    }


    // Starts the seat cancel, the promotion cancel and the seat-plan reload without waiting.
    // canCancelBack stays false until the seat cancel succeeds.
    fun onCancelTicket(){
        canCancelBack = false
        val request = CancelSeatRequest(user_session_id = userSessionId)
        val body = RequestHelper.getRequestBodyInRaw(request)
        val cancelSeatObservable: Single<CancelSeatResponse>? = mTicketsService?.cancelSeat(body)
        RestHelper.makeRequest(requireActivity(), cancelSeatObservable, false,
            Consumer {
                canCancelBack = true
            },
            Consumer {
            },
            Consumer {
            }, false)

        // Promotions are only cancelled when a promotion code is held. Used promotions and the
        // code are cleared only when the reply code is 200.
        if (!mBookingObject?.mPromotionQRCode.isNullOrEmpty()) {
            val observableHomeList: Single<TicketPromotionCancelAll>? = mPromotionService?.let { service ->
                val requestHomeList = CancelAllPromotionRequest(
                    cinema_id = mBookingObject?.cinemaId,
                    showtime_session_id = showtimeSessionId,
                    user_session_id = userSessionId,
                    code = mBookingObject?.mPromotionQRCode
                )
                service.cancelAllPromotions(RequestHelper.getRequestBodyInRaw(requestHomeList))
            }

            RestHelper.makeRequest(activity, observableHomeList, false,
                Consumer { ticketPromotion ->
                    if(ticketPromotion.code == 200){
                        mBookingObject?.mUsedTicketPromotionModel?.clear()
                        mBookingObject?.mPromotionQRCode?.clear()
                    }

                },
                Consumer {
                },
                Consumer {})
        }
        // This is called right away, not after either cancel reply.
        mSeatingActivity?.requestSeatsPlanData(null, null)
    }

    // Callers can check this to learn whether the last seat cancel has succeeded. It stays false
    // while the request is in flight and if it fails.
    fun canCancelBack():Boolean = canCancelBack

}
