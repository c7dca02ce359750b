/*
 * Keeps a ticket booked as a guest by building a GuestTicketItem from the booking model and its
 * selected seats, movie, cinema and showtime. The whole stored list is read from
 * SharedPreferenceHelper, one item is appended, and the list is written back.
 */
package com.dalnovex.majorcineplex.utils

import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.GuestTicketItem
import com.vicpin.krealmextensions.queryFirst

/**
 * Ticket helpers shared by the booking flows.
 */
object TicketUtils {

    /**
     * Keeps a ticket bought without logging in, so "My ticket" can list it later. The item is
     * appended after the tickets already stored, with its position as seq.
     */
    fun storeGuestTicket(sharedPreference: SharedPreferenceHelper?, bookingObject: BookingTicketModel,
                         orderId: String?, vistaBookingNumber: String?, showtimeSessionId: String?) {
        // Without a preference helper, nothing is stored.
        val preference = sharedPreference ?: return

        // Seats are written as marker + id, comma separated: "A5,A6".
        val seats = bookingObject.getMSelectedSeatingList()
                ?.joinToString(",") { "${it.marker ?: ""}${it.id ?: ""}" } ?: ""

        // The cinema name comes from the locally stored CinemaModel with the booking's cinema id.
        // When no such record exists, it falls back to the name on the booking's own cinema model.
        val cinemaName = CinemaModel().queryFirst<CinemaModel> {
            equalTo("id", bookingObject.cinemaId)
        }?.name ?: bookingObject.mCinemaModel?.name

        val guestTicketList = preference.guestTicketList
        // The last argument is the list size before appending, so seq runs 0, 1, 2…; with two
        // tickets already stored, the new one gets 2.
        guestTicketList.add(GuestTicketItem(
                orderId,
                bookingObject.mMovieModel?.nameAlt ?: bookingObject.mMovieModel?.name,
                bookingObject.movieId,
                cinemaName,
                bookingObject.cinemaId,
                bookingObject.mCinemaModel?.operatorCode,
                bookingObject.mMovieModel?.thumbnail ?: "",
                bookingObject.mShowtimeModel?.getDateString("yyyy-MM-dd HH:mm:ss"),
                vistaBookingNumber,
                seats,
                showtimeSessionId,
                bookingObject.mCinemaModel?.name,
                bookingObject.mShowtimeModel?.languagesList?.joinToString(", "),
                guestTicketList.size
        ))
        // The appended item is saved when the list is assigned back through the property setter.
        preference.guestTicketList = guestTicketList
    }
}
