package com.dalnovex.majorcineplex.features.seat

import android.app.Dialog
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.SeatingTypeAdapter
import com.dalnovex.majorcineplex.adapter.TicketPromotionAdapter
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.features.ticket.TicketPaymentActivity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.PaymentMethodItem
import com.dalnovex.majorcineplex.model.PaymentMethodTypeCode
import com.dalnovex.majorcineplex.model.SeatingTypeModel
import com.dalnovex.majorcineplex.model.request.StudentTicketRequest
import com.dalnovex.majorcineplex.model.response.Ticket
import com.dalnovex.majorcineplex.model.response.UsedTicketPromotion
import com.dalnovex.majorcineplex.model.response.UsedTicketPromotionResult
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.extensions.centsToBathDouble
import com.dalnovex.majorcineplex.utils.extensions.commaInMoney

import kotlinx.android.synthetic.main.fragment_ticket_summary.*

// Ticket summary screen: cancel checks, left countdown timer, student ticket refresh,
// promotion handling and payment creation.
class TicketSummaryFragment : BaseSeatingFragment(), View.OnClickListener,
    TicketPromotionAdapter.OnTicketPromotionCallback {
    private var tempBookingSeatList: ArrayList<SeatingTypeModel>? = ArrayList()
    private var progressDialog: Dialog? = null
    private lateinit var tvTotalAmount: TextView
    private var totalAmount: Double? = null
    private var seatingTypeAdapter: SeatingTypeAdapter? = null
    private var isFromFastBuy = false
    private var showtimeSessionId: String? = null
    private var userSessionId: String? = null

    fun canCancelBack() = canCancelBack
    private var canCancelBack = false
    private var canCancelPromotionBack = false

    fun canCancelPromotionBack(): Boolean {
        // Going back is allowed when no promotion QR code is held (a null list counts as zero), or
        // when the flag is set.
        return (mBookingObject?.mPromotionQRCode?.size ?: 0) == 0 || canCancelPromotionBack
    }

    override fun onPromotionCancel(position: Int, usedTicketPromotion: UsedTicketPromotion?) {
        (activity as? SeatingActivity)?.let {
            it.finishLeftTimerCountDownNow()
        }
    }

    private fun resetBookingObject() {
        // Copies the saved price and seat name back onto the selected seats. This undoes what
        // updateStudentTicket wrote into the same seat objects.
        if (!Constant.orgSeatList.isNullOrEmpty()) {
            Constant.orgSeatList?.forEach { objectServer ->
                mBookingObject?.selectedSeatsFilteredPair?.forEach {
                    // Seats are matched on marker plus id, ignoring case. A null marker counts as
                    // empty, so seat "a" with id 5 matches "A5".
                    if ("${it.marker ?: ""}${it.id}".lowercase() == "${objectServer.marker ?: ""}${objectServer.id}".lowercase()) {
                        it.price = objectServer.price
                        it.seatName = objectServer.seatName
                    }
                }
            }
        }
    }

    private fun handleLeftCountDown() {
        // Starts a new countdown only when the shared deadline is unset (zero or below). A running
        // deadline is reused, so reopening this screen keeps the time already spent. The deadline
        // is measured on the elapsedRealtime clock.
        if (BaseActivity.TIME_COUNT_DOWN_IN_SECOND <= 0) {
            BaseActivity.TIME_COUNT_DOWN_IN_SECOND =
            SystemClock.elapsedRealtime() + Constant.COUNT_DOWN_MINUTES
        }
        // The chronometer base must be on the elapsedRealtime clock, the same clock used to set
        // TIME_COUNT_DOWN_IN_SECOND.
        left_chronometer.base = BaseActivity.TIME_COUNT_DOWN_IN_SECOND
        left_chronometer.start()
        left_chronometer.onCompleteListener = {
        }
        left_chronometer.onStopListener = {
        }
    }

    private fun updateStudentTicket() {
        updateTotalAmount()

        // Clears the previous promotions and student state first, so a failed or empty response
        // leaves no stale student discount behind.
        mBookingObject?.mUsedTicketPromotionModel?.clear()
        mBookingObject?.studentTickeInside = false
        mBookingObject?.studentTicket = ArrayList()
        progressDialog = DialogUtils.progressDialog(mSeatingActivity, false)!!
        progressDialog!!.show()
        val body = RequestHelper.getRequestBodyInRaw(
            StudentTicketRequest(
                mBookingObject?.cinemaId, showtimeSessionId, userSessionId, Constant.numberOfStudentTcket
            )
        )
        val request = mTicketsService?.getStudentTicket(body)
        RestHelper.makeRequest(
            activity, request, true, {
                // Each callback dismisses the dialog created above, so exactly one dialog is open
                // per request.
                progressDialog!!.dismiss()
                it?.let {
                    if (!it.result.isNullOrEmpty()) {
                        mBookingObject?.studentTickeInside = true

                        // orgSeatList is rebuilt to hold only the seats matched in this response.
                        // resetBookingObject reads it to restore prices later.
                        Constant.orgSeatList.clear()

                        // sum of the student ticket prices for the matched seats
                        var discount = 0
                        it.result?.forEach { result ->
                            tempBookingSeatList?.forEach { book ->
                                if ("${book.marker ?: ""}${book.id}".lowercase() == result.seatNumber?.lowercase()) {
                                    Constant.orgSeatList.add(book)
                                    // book.price is multiplied by 100, which implies it is in baht
                                    // and totalAmount is in cents. For example, a 220 seat takes
                                    // 22000 off the total. This throws if a matched seat has no
                                    // price.
                                    totalAmount = totalAmount?.minus(book.price!! * 100)
                                    book.seatName = result.ticketName
                                    // A result with no price adds 0 to the discount.
                                    discount += result.price ?: 0
                                    val discountPrice = book.price?.toDouble() ?: 0.0
                                    val promotions = mBookingObject?.mUsedTicketPromotionModel ?: return@forEach
                                    val isExist = promotions.filter { promotion ->
                                        promotion.result?.promotionName == result.ticketName
                                    }.isNotEmpty()
                                }
                            }
                        }
                        if (it.result!!.isNotEmpty()) {

                            // The student prices are added back in place of the removed full
                            // prices. For example, 44000 - 22000 + 16000 gives 38000.
                            totalAmount = totalAmount?.plus(discount)

                            tvTotalAmount.text =
                                totalAmount.centsToBathDouble().commaInMoney().toString()
                            val strTotal = getString(
                                R.string.thai_money_number,
                                totalAmount.centsToBathDouble().commaInMoney()
                            )
                            view?.findViewById<TextView>(R.id.tv_total)?.setText(strTotal)
                            // totalAmount is stored in baht, converted from cents.
                            mBookingObject!!.studentTotal = totalAmount.centsToBathDouble()
                        }
                    } else {
                        // With an empty or null result, the normal total is shown again.
                        updateTotalAmount()
                    }
                } ?: kotlin.run {
                    updateTotalAmount()
                }
                seatingTypeAdapter?.setItems(tempBookingSeatList)
                seatingTypeAdapter?.notifyDataSetChanged()
            }, {
                progressDialog!!.dismiss()
            }, {
                progressDialog!!.dismiss()
            }, false
        )
        val price = mBookingObject?.totalAmount ?: 0
    }

    private fun updatePromotionMgenNormal() {
        //        mgen_normal_ticket
        var mgenDiscount = 0
        if (!mBookingObject?.nomalTicketType.isNullOrEmpty()) {
            tempBookingSeatList?.forEach { book ->
                val currentBookCompaire = "${book.marker ?: ""}${book.id}"
                val book1 = book.secondSeatName
                var filterSeat: List<Ticket>? = null
                // A package seat counts when its key appears anywhere in seatData. A single seat
                // must match seatData exactly. Any other combination gets no discount.
                if (book.isPackageType && !book1.isNullOrEmpty()) {
                    filterSeat = mBookingObject?.mgenNomalTicket?.filter { (it.seatData ?: "").contains(currentBookCompaire) }
                } else if (!book.isPackageType && book1.isNullOrEmpty()) {
                    filterSeat = mBookingObject?.mgenNomalTicket?.filter { it.seatData == currentBookCompaire }
                } else {
                    filterSeat = listOf()
                }
                // Only the first matching ticket's discount is used. A null discount on that
                // ticket throws.
                if (!filterSeat.isNullOrEmpty() && filterSeat[0].discount!! != 0) {
                    //discount mgen normal
                    mgenDiscount += filterSeat[0].discount ?: 0
                }
            }
            // A promotion entry is added only when a total discount is nonzero. Since
            // updateStudentTicket clears the list, this must run after it or the entry is lost.
            if (mgenDiscount != 0) {
                val price = mBookingObject?.totalAmount

                val usedTicketPromotionResult = UsedTicketPromotionResult(
                    null,
                    null,
                    price,
                    mgenDiscount,
                    getString(R.string.promotion_mgen),
                    generateProductId = false,
                    discountProduct = true
                )
                val promotion = UsedTicketPromotion().apply {
                    this.result = usedTicketPromotionResult
                }
                mBookingObject?.mUsedTicketPromotionModel?.add(promotion)

            }
        }

    }

    //    payment
    private fun createPayment(paymentMethodTypeCode: PaymentMethodTypeCode, panInfo: String? = null) {
        mBookingObject?.run {
            val selectedItem = PaymentMethodItem(null, null, null, false, null, paymentMethodTypeCode)
            // The result comes back to onActivityResult with request code 547. A null user session
            // is sent as an empty string.
            startActivityForResult(TicketPaymentActivity.ticketCreatePaymentNewIntent(mActivity, this, this@TicketSummaryFragment.userSessionId
                    ?: "", selectedItem, panInfo), 547)
        }
    }

    override fun layoutId(): Int = R.layout.fragment_ticket_summary

    companion object {
        /**
         * The flag is set directly on the new instance, not through arguments, so it is lost if
         * the system recreates the fragment.
         */
        fun newInstance(isFromFastBuy: Boolean): TicketSummaryFragment {
            return TicketSummaryFragment().also {
                it.isFromFastBuy = isFromFastBuy
            }
        }
    }

}
