/*
 * Receives seat selection changes; the ticket-type update flag defaults to true.
 */
package hall

interface SeatListener {

    fun selectSeat(seat: SeatScheme, shouldUpdateTicketType: Boolean = true)

    fun unSelectSeat(seat: SeatScheme, shouldUpdateTicketType: Boolean = true)

}
