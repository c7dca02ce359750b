/*
 * Holds the parsed areas of a seat layout and rewrites each seat position in them, in place, into
 * coordinates counted from the opposite corner. manageSeatData walks area, then row, then seat. It
 * saves each original index in the real fields of SeatPosition and mirrors the shown indexes
 * against the area's row and column counts. In package-ticket areas it also pairs a lone seat with
 * its neighbour. Run it once per parsed response: a second run would mirror the indexes back and
 * overwrite the saved real indexes with mirrored ones.
 */
package com.dalnovex.majorcineplex.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * totalRow and totalColumn have no JSON mapping; manageSeatData sets them from each area in turn,
 * so afterwards they hold the last area's counts.
 */
class SeatLayoutData(
    @SerializedName("areas")
    @Expose val areasList: ArrayList<SeatArea>? = null,
    var totalRow: Int? = null,
    var totalColumn: Int? = null
) {
    /**
     * nomalTicketType is searched, for each seat, for the first entry whose areaCategoryCode
     * matches the seat's area; a null list or one with no match means no seat is treated as a
     * package.
     */
    fun manageSeatData(nomalTicketType: ArrayList<TicketType>?) {
        areasList?.forEach {
            // The counts are reset for each area before its seats are mirrored, so each area flips
            // against its own size; a missing count becomes 0, which turns index 3 into -3.
            totalRow = it.rowCount ?: 0
            totalColumn = it.columnCount ?: 0

            it.seatRows?.forEach { row ->
                row.seatsList?.map { seat ->
                    val currentTicketType = nomalTicketType?.find { ticketType ->
                        ticketType.areaCategoryCode == it.categoryCode
                    }

                    // A seat becomes a package pair only if it has a position, its area's ticket
                    // type is a package ticket, and it has fewer than two grouped positions; seats
                    // already grouped with two or more keep their group.
                    if (seat.seatPosition != null && (currentTicketType != null && currentTicketType.isPackageTicket) && (seat.seatsInGroup == null || seat.seatsInGroup?.size!! < 2)) { // seat is package
                        val packageSeat = SeatPosition().apply {
                            this.setAreaNumber(seat.seatPosition?.getAreaNumber())
                            this.setColumnIndex(seat.seatPosition?.getColumnIndex())
                            this.setRowIndex(seat.seatPosition?.getRowIndex())
                        }
                        // The group is rebuilt from scratch, so a single earlier entry is replaced
                        // by this seat and its partner.
                        seat.seatsInGroup = arrayListOf()
                        seat.seatsInGroup?.add(packageSeat)

                        // the paired seat sits left of odd ids and right of even ids
                        val currID = seat.id ?: "0"
                        // A null id counts as 0 and is therefore even. Example: id 5 at column 4
                        // is odd, so the partner is at column 3; id 6 at column 4 gets column 5.
                        val isOdd = (currID.toInt() % 2) == 1
                        val targetColumnIndex = if (isOdd) (seat.seatPosition?.getColumnIndex() ?: 0) - 1
                                                else (seat.seatPosition?.getColumnIndex() ?: 0) + 1

                        val packageSeat2 = SeatPosition().apply {
                            this.setAreaNumber(seat.seatPosition?.getAreaNumber())
                            this.setColumnIndex(targetColumnIndex)
                            this.setRowIndex(seat.seatPosition?.getRowIndex())
                        }
                        seat.seatsInGroup?.add(packageSeat2)

                        // keep the original indexes, then count rows and columns from the opposite edge
                        seat.seatPosition?.setRealRowIndex(seat.seatPosition?.getRowIndex())
                        seat.seatPosition?.setRealColumnIndex(seat.seatPosition?.getColumnIndex())
                        // Example: with totalRow 10 and totalColumn 12, row 3 column 4 becomes row
                        // 7 column 8.
                        seat.seatPosition?.setRowIndex(totalRow?.minus(seat.seatPosition?.getRowIndex() ?: 0))
                        seat.seatPosition?.setColumnIndex(totalColumn?.minus(seat.seatPosition?.getColumnIndex() ?: 0))
                        // The grouped positions were built from the unmirrored indexes, so they
                        // are mirrored the same way to stay aligned with the seat; a partner at
                        // column 3 becomes 9.
                        seat.seatsInGroup?.map { seatInGroup ->
                            seatInGroup.setRowIndex(totalRow?.minus(seatInGroup.getRowIndex() ?: 0))
                            seatInGroup.setColumnIndex(totalColumn?.minus(seatInGroup.getColumnIndex() ?: 0))
                        }
                    } else {
                        // Non-package seats get the same save-and-mirror steps, including any
                        // group they already carry.
                        seat.seatPosition?.setRealRowIndex(seat.seatPosition?.getRowIndex())
                        seat.seatPosition?.setRealColumnIndex(seat.seatPosition?.getColumnIndex())
                        seat.seatPosition?.setRowIndex(totalRow?.minus(seat.seatPosition?.getRowIndex() ?: 0))
                        seat.seatPosition?.setColumnIndex(totalColumn?.minus(seat.seatPosition?.getColumnIndex() ?: 0))
                        seat.seatsInGroup?.map { seatInGroup ->
                            seatInGroup.setRowIndex(totalRow?.minus(seatInGroup.getRowIndex() ?: 0))
                            seatInGroup.setColumnIndex(totalColumn?.minus(seatInGroup.getColumnIndex() ?: 0))
                        }
                    }

                }
            }
        }
    }
}
