/*
 * Builds a seat-setting request from cinema, showtime and session ids plus the chosen ticket types
 * and seats. Callers construct it and then call initWith, which fills the seat list and the ticket
 * types and returns the same object, so the two calls can be chained.
 */
package com.dalnovex.majorcineplex.model.request

import com.dalnovex.majorcineplex.model.SeatingTypeModel
import com.dalnovex.majorcineplex.model.response.TicketType

import io.realm.RealmList

class SetSeatRequest(val cinema_id: String,
                     val showtime_session_id: String,
                     val user_session_id: String,
                     val vista_session_id: String,
                     val visible_to_fd: Boolean = false,
                     val card_number: String = "",
                     val os: String = "Android") {

    var ticket_selected: RealmList<TicketType>? = null
    private var seat_selected: ArrayList<SeatSelected> = arrayListOf()

    /**
     * Appends to seat_selected rather than replacing it, so a second call keeps the earlier seats.
     * A null list adds nothing. It copies realRowIndex and realColumnIndex.
     */
    fun initWith(ticketTypes: RealmList<TicketType>?, selectedSeats: ArrayList<SeatingTypeModel>?): SetSeatRequest {
        selectedSeats?.forEach {
            val seatSelected = SeatSelected(it.areaCategoryCode,
                    it.areaNumber,
                    it.realRowIndex,
                    it.realColumnIndex)
            seat_selected.add(seatSelected)
        }
        ticket_selected = ticketTypes
        return this
    }
}
