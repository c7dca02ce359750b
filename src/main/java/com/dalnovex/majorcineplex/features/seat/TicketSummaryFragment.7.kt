package com.dalnovex.majorcineplex.features.seat

import android.view.View
import com.dalnovex.majorcineplex.adapter.TicketPromotionAdapter
import com.dalnovex.majorcineplex.helpers.ErrorEntity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.SeatingTypeModel
import com.dalnovex.majorcineplex.model.request.CancelSeatRequest
import com.dalnovex.majorcineplex.model.response.CancelSeatResponse
import com.dalnovex.majorcineplex.model.response.UsedTicketPromotion
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import io.reactivex.functions.Consumer

class TicketSummaryFragment : BaseSeatingFragment(), View.OnClickListener, TicketPromotionAdapter.OnTicketPromotionCallback {

    private var canCancelBack: Boolean = false
    private var userSessionId: String? = null

    private fun verifyPromotion(promotion: UsedTicketPromotion, seatingType: SeatingTypeModel) {
        // Seat key is the marker prefix plus id, e.g. marker "A" and id 12 give "A12"; a null
        // marker adds nothing. Comparisons against it ignore case.
        val tempNumber = (seatingType.marker ?: "") + seatingType.id
        if (SharedPreferenceHelper.getInstance(activity!!).isUsedProBank) {
            if (!promotion.result?.seats.isNullOrEmpty()) {
                // With several promotion seats, only the first seat whose number matches this seat
                // sets its name; no price is adjusted here.
                val seats = promotion.result?.seats?.filter { x -> x.newseat?.seatNumber?.toLowerCase() == tempNumber.toLowerCase() }
                if (!seats.isNullOrEmpty()) {
                    seatingType.seatName = seats[0].newseat?.ticketName
                    // The M-Gen normal ticket discount is cleared only for M-Gen members whose
                    // profile is not a student type; an unknown profile skips it.
                    if (mActivity?.mUserManager?.isMGenMember == true && mActivity?.mUserManager?.mMemberProfile?.isStudentType == false) {
                        replacePromotionMgenNormalTicket(seats[0].newseat?.seatNumber ?: "")
                    }
                }

            } else {
                if (promotion.result?.newseat?.seatNumber?.toLowerCase() == tempNumber.toLowerCase()) {
                    // A null seat list means a single-seat promotion, so other stored promotions
                    // sharing this seat are checked for a price change first.
                    if (promotion.result?.seats == null)
                        checkAlreadySeatUsePromotion(promotion)

                    val promtionSeatNumber = promotion.result?.newseat?.seatNumber
                    val ticketName = promotion.result?.newseat?.ticketName
                    val price = promotion.result?.newseat?.price ?: 0
                    // Repeats the match above with a null check so the seat number can be passed
                    // on as a non-null String.
                    if (promtionSeatNumber != null && promtionSeatNumber.toLowerCase() == tempNumber.toLowerCase()) {
                        seatingType.seatName = ticketName
                        if (mActivity?.mUserManager?.isMGenMember == true && mActivity?.mUserManager?.mMemberProfile?.isStudentType == false) {
                            replacePromotionMgenNormalTicket(promtionSeatNumber)
                        }
                    }
                }
            }
        } else {
            if (promotion.result?.newseat?.seatNumber?.toLowerCase() == tempNumber.toLowerCase()) {
                if (promotion.result?.seats == null)
                    checkAlreadySeatUsePromotion(promotion)

                val promtionSeatNumber = promotion.result?.newseat?.seatNumber
                val ticketName = promotion.result?.newseat?.ticketName
                val price = promotion.result?.newseat?.price ?: 0
                if (promtionSeatNumber != null && promtionSeatNumber.toLowerCase() == tempNumber.toLowerCase()) {
                    seatingType.seatName = ticketName
                    if (mActivity?.mUserManager?.isMGenMember == true && mActivity?.mUserManager?.mMemberProfile?.isStudentType == false) {
                        replacePromotionMgenNormalTicket(promtionSeatNumber)
                    }
                }
            }
        }
    }

    private fun checkAlreadySeatUsePromotion(promotion: UsedTicketPromotion) {
        mBookingObject?.mUsedTicketPromotionModel?.forEach { itemPromotion ->
            val promotionObject = itemPromotion.result?.seats?.filter { it.newseat?.seatNumber == promotion.result?.newseat?.seatNumber }
            if (!promotionObject.isNullOrEmpty()) {
                val promotioExists = itemPromotion.result?.seats?.filter { it.newseat?.ticketTypeCode == promotion.result?.oldseat?.ticketTypeCode }
                // The change value is adjusted only when more than one seat in that promotion
                // carries the old ticket type code; the !! throws if that promotion has no seat
                // list.
                if (promotioExists?.size!!.toInt() > 1) {
                    itemPromotion.result?.changeValueCents =
                            itemPromotion.result?.changeValueCents?.let { it + ((promotionObject[0].oldseat?.price ?: 0) - (promotionObject[0].newseat?.price ?: 0)) }
                }
            }
        }
    }

    private fun removePromotionStudentTicket() {
        if (mBookingObject?.studentTickeInside == true && !mBookingObject?.studentTicket.isNullOrEmpty() && !mBookingObject?.mUsedTicketPromotionModel.isNullOrEmpty()) {
            mBookingObject?.studentTicket?.forEach { itemTicket ->
                val promotionStudentTicket = mBookingObject?.mUsedTicketPromotionModel?.filter { it.result?.promotionName == itemTicket.ticketName }
                //remove promotion student ticket
                if (!promotionStudentTicket.isNullOrEmpty()) {
                    // Only the first promotion named after each student ticket is removed, and the
                    // whole student ticket list is cleared on the first match.
                    mBookingObject?.mUsedTicketPromotionModel?.remove(promotionStudentTicket[0])
                    //remove ticket student ticket
                    mBookingObject?.studentTicket = ArrayList()
                }
            }
        }
    }

    private fun removePromotionMgenNormalTicket() {
        if (!mBookingObject?.nomalTicketType.isNullOrEmpty() && !mBookingObject?.mUsedTicketPromotionModel.isNullOrEmpty()) {
            val promotionMgenNormalTicket = mBookingObject?.mUsedTicketPromotionModel?.filter { it.result?.isMgenNomalTicket == true }
            //remove promotion Mgen Normal Ticket
            if (!promotionMgenNormalTicket.isNullOrEmpty()) {
                // Only the first M-Gen normal promotion is removed, even if several exist.
                mBookingObject?.mUsedTicketPromotionModel?.remove(promotionMgenNormalTicket[0])
            }
        }
    }

    private fun replacePromotionMgenNormalTicket(promtionSeatNumber: String) {
        if (!mBookingObject?.mgenNomalTicket.isNullOrEmpty()) {
            if (mBookingObject?.mUsedTicketPromotionModel != null) {
                val ticket = mBookingObject?.mgenNomalTicket?.filter { x -> x.seatData == promtionSeatNumber }
                if (ticket != null) {
                    if (!ticket.isNullOrEmpty()) {
                        // Only the first M-Gen normal ticket booked on the seat loses its
                        // discount; others on the same seat keep theirs.
                        val discount = ticket[0].discount
                        if (discount != 0) {
                            ticket[0].discount = 0
                        }
                    }
                }
            }
        }
    }

    fun onCancelTicket() {
        // Reset so a failed or pending cancel does not count as allowed; set true only once the
        // server confirms the release.
        canCancelBack = false
        RestHelper.makeRequest(activity!!, getMTicketsService()?.cancelSeat(RequestHelper.getRequestBodyInRaw(CancelSeatRequest(userSessionId))), true,
                Consumer<CancelSeatResponse> {
                    canCancelBack = true
                    // Back is pressed only after the seat cancel succeeds; errors leave the user
                    // on this screen.
                    activity?.onBackPressed()
                },
                Consumer<ErrorEntity> { },
                Consumer<Unit> { }, true
        )
    }

    fun onCancelPromotion() {
        (activity as? SeatingActivity)?.finishLeftTimerCountDownNow()
    }

    companion object {
        /**
         * Fragments are rebuilt through the no-argument constructor, so the flag is assigned after
         * construction instead of passed in.
         */
        fun newInstance(isFromFastBuy: Boolean): TicketSummaryFragment {
            val instance = TicketSummaryFragment()
            instance.isFromFastBuy = isFromFastBuy
            return instance
        }
    }
}
