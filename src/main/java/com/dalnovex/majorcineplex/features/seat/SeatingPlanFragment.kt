/*
 * Connects the hall drawing to the booking model that SeatingActivity owns. onActivityCreated asks
 * the activity to build a HallScheme on the zoomable image for mBookingObject. It then registers a
 * SeatListener whose select and unselect events both go through updateSelectedSeatsList, and wires
 * "next" to requestSetSeat. Every change ends in updateSelectionInfo, so the seat text, the total
 * and the button always follow the booking's selected list. The fragment keeps no seat list of its
 * own; mBookingObject and mSeatingActivity come from BaseSeatingFragment.
 */
package com.dalnovex.majorcineplex.features.seat

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.SeatingTypeModel
import com.dalnovex.majorcineplex.utils.DialogUtils

import hall.HallScheme
import hall.SeatListener
import hall.SeatScheme

import view.ZoomableImageView

/**
 * Seat-plan step of SeatingActivity. It draws the hall of the plan the activity loaded from
 * `seat/seat-plan`, keeps the booking's selected seats in step with the seats the user taps, and
 * on "next" asks the activity to hold them with `seat/setseat`. The activity checks the
 * selection against its seat rules before sending, and on success opens the ticket summary.
 */
class SeatingPlanFragment : BaseSeatingFragment() {

    private var mHallScheme: HallScheme? = null

    override fun layoutId(): Int = R.layout.fragment_seating_plan

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(activity as Activity, "seat_plan")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The base fills the movie and cinema header.
        super.onActivityCreated(savedInstanceState)

        // Without the image view the early return skips everything below. The scheme is then never
        // built, seat taps never reach this fragment, and "next" is never wired.
        val zoomableImageView = view?.findViewById<ZoomableImageView>(R.id.zoomable_image) ?: return
        mHallScheme = mSeatingActivity?.initHallScheme(zoomableImageView, mBookingObject)
        mHallScheme?.setSeatListener(object : SeatListener {
            override fun selectSeat(seat: SeatScheme, shouldUpdateTicketType: Boolean) {
                updateSelectedSeatsList(seat, false, shouldUpdateTicketType)
            }

            override fun unSelectSeat(seat: SeatScheme, shouldUpdateTicketType: Boolean) {
                updateSelectedSeatsList(seat, true, shouldUpdateTicketType)
            }
        })

        view?.findViewById<View>(R.id.tv_seating_plan_next)?.setOnClickListener {
            if (!isMultiClicked()) requestSetSeat()
        }
        // Called once during setup, so a booking that already holds selected seats shows them and
        // enables "next" before any tap.
        updateSelectionInfo()
    }

    /**
     * Adds the tapped seat to the booking, priced by the seat type of its area, or removes it. A
     * seat whose area has a package ticket as well gets the package price as its second price.
     */
    private fun updateSelectedSeatsList(seat: SeatScheme, shouldRemove: Boolean, shouldUpdateTicketType: Boolean) {
        val bookingObject = mBookingObject ?: return
        val seatingActivity = mSeatingActivity ?: return
        // Events are dropped while the activity is not running, so a selection change made then is
        // not recorded in the booking.
        if (!seatingActivity.mIsActivityRunning) return
        // This may be null. It is passed unchanged to the booking's addSeat and removeSeat.
        val ticketTypes = seatingActivity.mSeatingPlanModel?.ticketTypes

        if (shouldRemove) {
            // removeSeat takes the position in the list sorted by area, then row.
            val sortedSeats = bookingObject.getMSelectedSeatingList()
                    ?.sortedWith(compareBy({ it.areaNumber }, { it.rowIndex })) ?: return
            // The match uses row and column only, comparing the scheme's row and col with the
            // model's rowIndex and columnIndex. A seat not found in the list makes the tap a
            // no-op.
            val index = sortedSeats.indexOfFirst { it.rowIndex == seat.row && it.columnIndex == seat.col }
            if (index < 0) return
            bookingObject.removeSeat(sortedSeats[index], index, ticketTypes, shouldUpdateTicketType)
        } else {
            // Takes the first default seat type with the same area category. If none matches, null
            // goes to initDataWith.
            val seatType = seatingActivity.mSeatingTypeDefaultList.firstOrNull { it.areaCategoryCode == seat.areaCategoryCode }
            val seatingTypeModel = SeatingTypeModel().initDataWith(seatType)

            var ticketTypeCount = 0
            var packagePrice: Double? = null
            // Counts every ticket type in the seat's area. The package price comes from the last
            // package type found, as priceInCents divided by 100: for example, 25000 gives 250.0,
            // and a null price gives 0.0.
            ticketTypes?.forEach {
                if (it.areaCategoryCode == seat.areaCategoryCode) {
                    if (it.isPackageTicket) {
                        packagePrice = (it.priceInCents ?: 0) / 100.0
                    }
                    ticketTypeCount++
                }
            }
            seatingTypeModel.initWith(seat)
            seatingTypeModel.totalRow = seatingActivity.mSeatingPlanModel?.totalRow ?: 0
            seatingTypeModel.totalColumn = seatingActivity.mSeatingPlanModel?.totalColumn ?: 0
            // A seat gets a package choice only when its area has more than one ticket type. For
            // example, an area with just one package type gives a count of 1, so trueFalsePackage
            // is false and secondPrice is null.
            seatingTypeModel.trueFalsePackage = ticketTypeCount > 1
            seatingTypeModel.secondPrice = if (ticketTypeCount > 1) packagePrice else null

            bookingObject.addSeat(seatingTypeModel, ticketTypes, shouldUpdateTicketType)
        }
        updateSelectionInfo()
    }

    /**
     * Shows the chosen seats and their price, and enables "next" only when a seat is chosen.
     */
    private fun updateSelectionInfo() {
        // Comparing with == true makes a null booking or a null list count as no seats.
        val hasSeats = mBookingObject?.getMSelectedSeatingList()?.isNotEmpty() == true
        view?.findViewById<TextView>(R.id.tv_seating_plan_selected_seats)?.text =
                if (hasSeats) mBookingObject?.getSelectedSeatsText() ?: "" else ""
        // The cost is in cents. For example, 32000 shows as "320.00", and 125000 shows as
        // "1,250.00" with the grouping and decimal marks of the default locale.
        val costInCents = if (hasSeats) mBookingObject?.getSeatsCostAmount() ?: 0 else 0
        view?.findViewById<TextView>(R.id.tv_seating_plan_total_price)?.text = String.format("%,.2f", costInCents / 100.0)
        view?.findViewById<View>(R.id.tv_seating_plan_next)?.isEnabled = hasSeats
    }

    private fun requestSetSeat() {
        if (mBookingObject?.getMSelectedSeatingList().isNullOrEmpty()) {
            DialogUtils.createDialogError(mActivity, "Alert", getString(R.string.invalid_seat_selection_error_message))
            return
        }
        // A null consumer lets the activity open the ticket summary once the seats are held.
        mSeatingActivity?.requestSetSeat(null, false, mBookingObject)
    }
}
