package com.dalnovex.majorcineplex.features.seat

import android.content.Context
import android.view.View
import android.support.v7.widget.RecyclerView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.SeatingTypeAdapter
import com.dalnovex.majorcineplex.adapter.TicketPromotionAdapter
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.ErrorEntity
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.GuestTicketItem
import com.dalnovex.majorcineplex.model.SeatingTypeModel
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingModel
import com.dalnovex.majorcineplex.model.response.CreatePaymentResponse
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.vicpin.krealmextensions.queryFirst

class TicketSummaryFragment : BaseSeatingFragment(), View.OnClickListener,
    TicketPromotionAdapter.OnTicketPromotionCallback {

    companion object {
        fun newInstance(isFromFastBuy: Boolean) = TicketSummaryFragment().apply {
            this.isFromFastBuy = isFromFastBuy
        }
    }

    private var seatingTypeAdapter: SeatingTypeAdapter? = null
    private var tempBookingSeatList: ArrayList<SeatingTypeModel>? = arrayListOf()

    private fun onPromotionGetTicketSuccess(
        promotionResponse: CreatePaymentResponse,
        response: CompleteSeatsBookingModel
    ) {
        // Only an explicit false takes the guest path; a null activity skips it but still goes on
        // to the confirmation page.
        if (mActivity?.mIsLoggedIn == false) {
            // guest booking: keep the ticket locally and register the guest automatically
            var vistaBookingNumber: String = response.vistaBookingNumber ?: ""
            val paymentOrderId: String = promotionResponse.result?.orderId ?: ""
            storeGuestTicket(vistaBookingNumber, paymentOrderId)
            mActivity?.mUserManager?.requestAutoRegister(
                activity as BaseActivity,
                mBookingObject?.mUserPhone ?: "",
                mBookingObject?.mUserEmail ?: ""
            )
        }
        mSeatingActivity?.goToTicketConfirmationPage(response)
    }

    private fun onPromotionGetTicketError(errorMessage: String) {
        DialogUtils.createDialogError(
            mActivity,
            message = errorMessage,
            listener = PromotionGetTicketListener(this@TicketSummaryFragment)
        )
    }

    private fun onPromotionGetTicketFailure(error: ErrorEntity) {
        DialogUtils.showToastDialog(activity, error.message)
    }

    /**
     * Guest User only
     * Creates the need data for handling guest ticket
     * Stores them inside SharedPreference
     */
    private fun storeGuestTicket(vistaBookingNumber: String, paymentOrderId: String) {

        var seats = ""
        var separator = ""

        // Seats are joined as marker followed by id, comma-separated with no trailing comma; two
        // seats A with ids 5 and 6 give "A5,A6". The !! throws if the booking object or its
        // selected seat list is null.
        for (seat in mBookingObject?.mSelectedSeatingList!!) {
            seats += separator + seat.marker + seat.id
            separator = ","
        }

        // The list is read, appended to and written back as a whole, so the new item is added
        // after every ticket already stored.
        val guestTicketList = SharedPreferenceHelper.getInstance(activity as Context).guestTicketList
        val guestTicketItem =
            GuestTicketItem(
                paymentOrderId,
                mBookingObject?.mMovieModel?.nameAlt ?: mBookingObject?.mMovieModel?.name,
                mBookingObject?.movieId,
                CinemaModel().queryFirst<CinemaModel>() {
                    equalTo(
                        "id",
                        mBookingObject?.cinemaId
                    )
                }?.name,
                mBookingObject?.cinemaId,
                mBookingObject?.mCinemaModel?.operatorCode,
                mBookingObject?.mMovieModel?.thumbnail ?: "",
                mBookingObject?.mShowtimeModel?.getDateString("yyyy-MM-dd HH:mm:ss"),
                vistaBookingNumber,
                seats,
                mBookingObject?.mShowtimeModel?.sessionId
                    ?: mBookingObject?.mShowtimeModel?.spotLightSessionId ?: "",
                mBookingObject?.mCinemaModel?.name,
                mBookingObject?.mShowtimeModel?.languages,
                guestTicketList.size
            )
        guestTicketList.add(guestTicketItem)
        SharedPreferenceHelper.getInstance(activity as Context).guestTicketList = guestTicketList

    }


    private fun updatePromotionInfo() {
        // Nothing is refreshed, not even the total, when there are no temporary booking seats.
        if (!tempBookingSeatList.isNullOrEmpty()) {

            // Applies only to M-Gen members whose profile is explicitly not the student type; the
            // matching update further down uses the same test.
            if (mActivity?.mUserManager?.isMGenMember == true && mActivity?.mUserManager?.mMemberProfile?.isStudentType == false) {
                removePromotionMgenNormalTicket()
            }

            // Becomes true once any selected seat's name matches a student ticket name, ignoring
            // case; after that the check is no longer run.
            var hasStudent = false

            for (seat in tempBookingSeatList.orEmpty()) {
                // Seats are checked only while promotions are in use, so with none hasStudent
                // stays false and the student promotion is removed below.
                if (mBookingObject?.mUsedTicketPromotionModel?.isNotEmpty() == true) {
                    mBookingObject?.mUsedTicketPromotionModel?.forEach {
                        verifyPromotion(it, seat)
                    }
                    if (mBookingObject?.studentTickeInside == true &&
                        mBookingObject?.studentTicket?.isNotEmpty() == true &&
                        !hasStudent
                    ) {
                        hasStudent = mBookingObject?.studentTicket?.filter {
                            it.ticketName?.toLowerCase() == seat.seatName?.toLowerCase()
                        }?.isNotEmpty() == true
                    }
                }
            }
            if (!hasStudent) removePromotionStudentTicket()

            if (mActivity?.mUserManager?.isMGenMember == true && mActivity?.mUserManager?.mMemberProfile?.isStudentType == false)
                updatePromotionMgenNormal()

            // The promotion list is shown only when it has entries and is hidden otherwise. The
            // view!! calls throw if this runs before the fragment's view exists or after it is
            // gone.
            if (!mBookingObject?.mUsedTicketPromotionModel.isNullOrEmpty()) {
                val promotions = mBookingObject?.mUsedTicketPromotionModel!!
                val rvTicketPromotion = view!!.findViewById<RecyclerView>(R.id.rvTicketPromotion)
                rvTicketPromotion.adapter = TicketPromotionAdapter(promotions, this@TicketSummaryFragment)
                rvTicketPromotion.adapter?.notifyDataSetChanged()
                rvTicketPromotion.visibility = View.VISIBLE
            } else
                view!!.findViewById<RecyclerView>(R.id.rvTicketPromotion).visibility = View.GONE

            seatingTypeAdapter?.setItems(tempBookingSeatList)
            seatingTypeAdapter?.notifyDataSetChanged()
            updateTotalAmount()
        }
    }
}
